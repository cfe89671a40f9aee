/*
 * Handles results the WeChat SDK delivers to this activity by passing each intent to IWXAPI. For a
 * payment response with errCode 0 it posts a PayWxSuccessEvent carrying the payType last saved in
 * the default SPUtils store, then closes.
 */
package com.alletia.engagement.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alletia.engagement.config.Config;
import com.alletia.engagement.event.PayWxSuccessEvent;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调
 * 支付成功后通知支付页面，类型（coin/vip）为发起支付时保存的 payType
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Config.WXAPPID);
        //不是微信的回调，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //errCode 0:支付成功 -1:错误 -2:用户取消
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == 0) {
            // payType is read when the answer arrives, so it has to be saved before the payment
            // starts.
            EventBus.getDefault().post(new PayWxSuccessEvent(SPUtils.getInstance().getString("payType")));
        }
        // Any response, paid or not, closes the activity.
        finish();
    }
}
