/*
 * A bottom sheet for buying coin packages. After registering on EventBus, initView attaches this
 * view to the VipPresenter and requests packages; getCurrencyPackage then shows the balance and
 * fills a three-column grid. The pay-way button hides the sheet and opens SelectPayDialog, and
 * OnCallBack shows the sheet again and records the choice in isZfb. Tapping a package child view
 * asks the presenter for an order, and addCurrencyTradeOrder starts WeChat or Alipay payment
 * tagged "coin". A matching payment-success event dismisses the sheet, and onDismiss then notifies
 * the host with empty strings.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.BuyVipAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.bean.request.CoinBuyRequest;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;
import com.alletia.engagement.contract.VipContract;
import com.alletia.engagement.event.PayWxSuccessEvent;
import com.alletia.engagement.event.PayZfbSuccessEvent;
import com.alletia.engagement.presenter.VipPresenter;
import com.alletia.engagement.util.PayUtil;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;
import com.alletia.engagement.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购买金币弹窗
 */

public class BuyCoinDialog extends BaseDialogFragment<VipPresenter> implements BaseCallBack<String, String>, VipContract.View , BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    private BuyVipAdapter vipAdapter;
    /**
     * This is the same list the adapter was built on, so addAll plus notifyDataSetChanged updates
     * the grid, and item-click positions index straight into it.
     */
    private List<BuyVipBean.PackageListBean> data;
    /**
     * When true, Alipay is chosen: channel "2" and order type 2. When false, channel "1" and type
     * 1 are used.
     */
    private boolean isZfb=true;

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet is full width with content height, anchored to the bottom with the bottom
        // slide animation style.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);

        return dialog;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_buy_vip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mPresenter.getCurrencyPackage();
        // Passes the agreement title as the span target, along with a colour and a click handler
        // that routes to the agreement web page.
        SpannableUtil.getInstance().setTextColor(tvRule, "充值即代表已阅读并同意《用户充值协议》", 0xFFDFD091, v -> {
            RouteUtil.getInstance().toWebView(getActivity(),"http://www.app-home.example/payment.html");
        }, new String[]{"《用户充值协议》"});
        data = new ArrayList<>();
        vipAdapter = new BuyVipAdapter(data, 1);
        rc.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        rc.setAdapter(vipAdapter);
        // Spacing is added only when no decoration exists, so a repeated initView on the same list
        // does not stack decorations and double the gaps.
        if (rc.getItemDecorationCount() == 0) {//添加间距
            SpacesItemDecoration decoration = new SpacesItemDecoration(9, 9);
            rc.addItemDecoration(decoration);
        }
        vipAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @OnClick({R.id.tv_pay_way})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_way:
                // hide() keeps the dialog alive instead of dismissing it, so onDismiss and the
                // host callback do not fire while a payment method is being chosen.
                getDialog().hide();
                SelectPayDialog dialog = new SelectPayDialog(isZfb);
                dialog.show(getFragmentManager(), "pay");
                dialog.setBaseCallBack(this);
                break;
        }
    }

    @Subscribe
    public void OnVipPayWxSuccess(PayWxSuccessEvent event) {
        // Only events tagged "coin", the tag passed to PayUtil in addCurrencyTradeOrder, close
        // this sheet; other tags are ignored.
        if ("coin".equals(event.getType())) {
            dismiss();
        }
    }

    @Subscribe
    public void OnVipPayZfbSuccess(PayZfbSuccessEvent event) {
        if ("coin".equals(event.getType())) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The host is notified with empty strings on every dismissal, including the one after a
        // successful payment.
        super.onDismiss(dialog);
        baseCallBack.OnCallBack("", "");
    }

    @Override
    public void getMemberPackage(VipCenterBean bean) {

    }

    @Override
    public void addMemberTradeOrder(WxPayBean bean, int type) {

    }

    @Override
    public void addCurrencyTradeOrder(WxPayBean bean, int type) {
        // Type 1 starts WeChat Pay with the whole order bean; any other type starts Alipay with
        // the bean's order string.
        if (type==1){
            PayUtil.getInstance().payWX(bean,"coin");
        }else {
            PayUtil.getInstance().payZFB(getContext(),bean.getAliPayOrderStr(),"coin");
        }
    }

    @Override
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean bean) {

    }

    @Override
    public void consumeCurrency(ConsumeCurrencyBean bean, int flat, String type) {

    }

    @Override
    public void selectExpressCurrency(GiftBean bean) {

    }

    @Override
    public void getCurrencyPackage(BuyVipBean bean) {
        // Concatenation converts the balance to text for display.
        tvBlance.setText(""+bean.getBalance());
        // Appends to the adapter's list and then notifies, so the grid redraws with the new
        // packages.
        data.addAll(bean.getPackageList());
        vipAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMemberPackageBanner(VipBannerBean data) {

    }

    @Override
    public void OnCallBack(String s, String type) {
        getDialog().show();
        // Any value other than "zfb" selects WeChat, including an empty string.
        if ("zfb".equals(s)) {
            isZfb=true;
            tvPayWay.setText("支付宝支付");
        } else {
            isZfb=false;
            tvPayWay.setText("微信支付");

        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CoinBuyRequest request=new CoinBuyRequest();
        // For example, with WeChat selected and the package at position 0 having id 12, the
        // request carries channel "1" and packageId "12", and the order type is 1.
        request.setChannelType(isZfb?"2":"1");
        request.setPackageId(""+data.get(position).getPackageId());
        mPresenter.addCurrencyTradeOrder(request,isZfb?2:1);
    }
}
