/*
 * Shows the coin balance and handles top-ups. On start it asks VipPresenter for currency packages,
 * and the reply fills the balance and a three-column grid with the second package preselected.
 * Tapping a package moves the single selection, and the pay-type dialog switches between the zfb
 * and wx channels through OnCallBack. Confirming places a coin trade order, which the presenter
 * hands back to addCurrencyTradeOrder to launch payment. Success events tagged "coin" reload the
 * packages so the balance refreshes.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.BuyVipAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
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
import com.alletia.engagement.ui.dialog.SelectPayDialog;
import com.alletia.engagement.util.PayUtil;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;
import com.alletia.engagement.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyBalanceActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View, BaseCallBack<String, String>, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_pay_img)
    ImageView ivPayImg;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private BuyVipAdapter vipAdapter;
    private List<BuyVipBean.PackageListBean> data;
    /**
     * Current channel, zfb by default; it decides the channel code sent ("2" for zfb, "1"
     * otherwise) and the type handed back to addCurrencyTradeOrder.
     */
    private boolean isZfb = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_balance;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "我的佳伊币");
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The reply lands in getCurrencyPackage, which fills data and the balance text.
        mPresenter.getCurrencyPackage();
        // Only the bracketed agreement title is colored and tappable; tapping it opens the
        // recharge agreement in the in-app web view.
        SpannableUtil.getInstance().setTextColor(tvRule, "充值即代表已阅读并同意《用户充值协议》", 0xFFDFD091,
                s -> RouteUtil.getInstance().toWebView(this, "http://www.app-host.example/payment.html"), new String[]{
                        "《用户充值协议》"
                });
        data = new ArrayList<>();
        // The adapter shares the data list, so in-place changes to data show only after
        // notifyDataSetChanged.
        vipAdapter = new BuyVipAdapter(data, 2);
        rc.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rc.setAdapter(vipAdapter);

        // Spacing is added only when no decoration exists yet, so it is never doubled.
        if (rc.getItemDecorationCount() == 0) {
            rc.addItemDecoration(new SpacesItemDecoration(10, 10));
        }
        vipAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @Override
    public void getCurrencyPackage(BuyVipBean resultBean) {
        tvBlance.setText(resultBean.getBalance() + "");
        // Refills the shared list, preselecting index 1 (the second package) and clearing the
        // rest; with only one package none is selected and confirming places no order.
        data.clear();
        for (int i = 0; i < resultBean.getPackageList().size(); i++) {
            BuyVipBean.PackageListBean bean = resultBean.getPackageList().get(i);
            if (1 == i) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            data.add(bean);
        }
        vipAdapter.notifyDataSetChanged();
        tvSure.setSelected(true);
    }

    @Override
    public void addMemberTradeOrder(WxPayBean wxPayBean, int type) {

    }

    @Override
    public void addCurrencyTradeOrder(WxPayBean wxPayBean, int type) {
        // Type 1 pays through wx with the whole order bean, and any other type pays zfb with the
        // order string. The "coin" tag returns on the success event so the handlers below can
        // ignore other purchases.
        if (type == 1) {
            PayUtil.getInstance().payWX(wxPayBean, "coin");
        } else {
            PayUtil.getInstance().payZFB(this, wxPayBean.getAliPayOrderStr(), "coin");
        }
    }

    @Override
    public void getMemberPackage(VipCenterBean vipCenterBean) {

    }

    @Override
    public void getMemberPackageBanner(VipBannerBean vipCenterBean) {

    }

    @Override
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean resultBean) {

    }

    @Override
    public void selectExpressCurrency(GiftBean giftBean) {

    }

    @Override
    public void consumeCurrency(ConsumeCurrencyBean consumeCurrencyBean, int position, String type) {

    }

    @OnClick({R.id.tv_history, R.id.tv_pay_type, R.id.tv_sure})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_history:
                ActivityUtils.startActivity(TransactionRecordActivity.class);
                break;
            case R.id.tv_pay_type:
                // The dialog opens on the current channel and reports the user's choice back
                // through OnCallBack.
                SelectPayDialog selectPayDialog = new SelectPayDialog(isZfb);
                selectPayDialog.show(getSupportFragmentManager(), "pay");
                selectPayDialog.setBaseCallBack(this);
                break;
            case R.id.tv_sure:
                // Places an order for each selected package; onItemChildClick keeps exactly one
                // selected, so normally one order goes out, with isZfb giving channel "2" and type
                // 2, else "1" and 1.
                for (int i = 0; i < data.size(); i++) {
                    BuyVipBean.PackageListBean bean = data.get(i);
                    if (bean.isSelect()) {
                        CoinBuyRequest request = new CoinBuyRequest();
                        request.setChannelType(isZfb ? "2" : "1");
                        request.setPackageId(bean.getPackageId() + "");
                        mPresenter.addCurrencyTradeOrder(request, isZfb ? 2 : 1);
                    }
                }
        }
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBar(toolbar).navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rewrites the selection so only the tapped position is selected, then redraws the whole
        // grid; set(i, bean) stores the same object back.
        for (int i = 0; i < data.size(); i++) {
            BuyVipBean.PackageListBean bean = data.get(i);
            if (position == i) {
                bean.setSelect(true);
                tvSure.setSelected(true);
            } else {
                bean.setSelect(false);
            }
            data.set(i, bean);
        }
        vipAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnCallBack(String type, String msg) {
        // Any type other than "zfb" means wx; the label and icon change together with isZfb so
        // confirm uses the channel shown.
        if ("zfb".equals(type)) {
            isZfb = true;
            tvPayType.setText("支付宝支付");
            ivPayImg.setImageResource(R.mipmap.icon_payment_zhifubao);
        } else {
            isZfb = false;
            tvPayType.setText("微信支付");
            ivPayImg.setImageResource(R.mipmap.icon_payment_weixin);
        }
    }


    @Override
    public boolean useEventBus() {
        // Returns true so the two subscribe handlers below receive payment events.
        return true;
    }

    @Subscribe
    public void OnVipPayWxSuccess(PayWxSuccessEvent event) {
        if ("coin".equals(event.getType())) {
            // Clears the stored payType before reloading; the zfb handler leaves it untouched.
            SPUtils.getInstance().put("payType", "");
            // Reloading the packages refreshes the balance after payment, and is skipped once the
            // presenter is gone.
            if (mPresenter == null) {
                return;
            }
            mPresenter.getCurrencyPackage();
        }
    }

    @Subscribe
    public void OnVipPayZfbSuccess(PayZfbSuccessEvent event) {
        if ("coin".equals(event.getType())) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.getCurrencyPackage();
        }
    }
}
