/*
 * Starts WeChat and Alipay payments from order data issued by the server. The WeChat path saves
 * the purchase type and then sends a signed request through the WeChat API. The Alipay path runs
 * the blocking SDK call on a new thread. When the result is success, it posts a PayZfbSuccessEvent
 * carrying the type on the main thread.
 */
package com.alletia.engagement.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.alletia.engagement.application.MyApplication;
import com.alletia.engagement.bean.response.WxPayBean;
import com.alletia.engagement.config.Config;
import com.alletia.engagement.event.PayZfbSuccessEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Function: 微信、支付宝支付。type 为 "coin"（购买金币）或 "vip"（开通会员），支付成功后随事件发出
 */
public class PayUtil {

    private static PayUtil payUtil;

    public static synchronized PayUtil getInstance() {
        if (payUtil == null) {
            payUtil = new PayUtil();
        }
        return payUtil;
    }

    /**
     * 微信支付：结果回到 wxapi.WXPayEntryActivity，由它按 SP payType 发出 PayWxSuccessEvent
     */
    public void payWX(WxPayBean bean, String type) {
        // The type is written before sendReq so it is stored by the time a result is handled. A
        // later payWX call overwrites it, so only the latest type is kept.
        SPUtils.getInstance().put("payType", type);
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), Config.WXAPPID);
        api.registerApp(Config.WXAPPID);
        PayReq req = new PayReq();
        // Each PayReq field is copied unchanged from the server bean, because the sign value was
        // computed over these fields.
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * 支付宝支付：PayTask 会阻塞，放在子线程；resultStatus 9000 为支付成功
     */
    public void payZFB(Context context, String orderStr, String type) {
        new Thread(() -> {
            // The cast requires an Activity context. The true argument asks the SDK to show its
            // own loading view while it waits.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderStr, true);
            // Any other status, such as a cancel or a failure, posts nothing.
            if ("9000".equals(result.get("resultStatus"))) {
                // Posting through a main-looper Handler delivers the event on the UI thread, so
                // subscribers can update views.
                new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new PayZfbSuccessEvent(type)));
            }
        }).start();
    }
}
