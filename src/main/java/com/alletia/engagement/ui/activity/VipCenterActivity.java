/*
 * Membership purchase screen: it shows membership packages and privileges from VipPresenter, lets
 * the user pick one package and a payment channel, and then requests a trade order to hand to
 * WeChat or Alipay payment. getMemberPackage refills the lists data and dataInterests in place,
 * and the two adapters render those lists. The chosen package lives in each VipBean's select flag.
 * isZfb is the only channel state: the pay dialog callback writes it and the order request reads
 * it. Payment-success events tagged "vip" reload the packages, so the expiry text updates.
 */
package com.alletia.engagement.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.InterestsAdapter;
import com.alletia.engagement.adapter.VipAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.CoinBuyRequest;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;
import com.alletia.engagement.contract.VipContract;
import com.alletia.engagement.event.PayWxSuccessEvent;
import com.alletia.engagement.event.PayZfbSuccessEvent;
import com.alletia.engagement.presenter.VipPresenter;
import com.alletia.engagement.ui.dialog.SelectPayDialog;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.PayUtil;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VipCenterActivity extends BaseMvpActivity<VipPresenter> implements BaseCallBack<String, String>, BaseQuickAdapter.OnItemChildClickListener, VipContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.rc_interests)
    RecyclerView rcInterests;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_pay_img)
    ImageView ivPayImg;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_vip)
    TextView tvVip;

    /**
     * true means Alipay (channel "2", pay type 2) and false means WeChat (channel "1", pay type
     * 1). It starts as Alipay.
     */
    private boolean isZfb = true;

    /**
     * vipAdapter holds this same list, so it is always changed in place with clear and add, never
     * reassigned.
     */
    private List<VipBean> data;
    /**
     * The backing list for interestsAdapter, refilled in place for the same reason.
     */
    private List<VipCenterBean.MemberPrivilegeBean> dataInterests;
    private InterestsAdapter interestsAdapter;
    private VipAdapter vipAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @Override
    public void initView() {

        // Attaching the view is what lets the package response come back to
        // getMemberPackage(VipCenterBean).
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // Only the bracketed agreement title is colored and clickable, and tapping it opens the
        // membership agreement in the web view.
        SpannableUtil.getInstance().setTextColor(tvRule, "成为会员即代表已阅读并同意《佳伊会员协议》", 0xFFDFD091, i -> {
            RouteUtil.getInstance().toWebView(VipCenterActivity.this, "http://www.app.example/member.html");
        }, new String[]{"《佳伊会员协议》"});

        // The response lands in getMemberPackage(VipCenterBean), which fills the lists and
        // adapters created below.
        mPresenter.getMemberPackage();

        addTitle(toolbar, "开通会员");
        // A white back icon and white title on a fully transparent toolbar, so the header image
        // behind it shows through.
        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
        toolbar.setBackgroundColor(0x00ffffff);
        tvTitleToolbar.setTextColor(0xFFffffff);

        data = new ArrayList<>();
        dataInterests = new ArrayList<>();

        vipAdapter = new VipAdapter(data);
        rvVip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvVip.setAdapter(vipAdapter);
        // The count check keeps the spacing from being added twice if initView runs again on the
        // same RecyclerView.
        if (rvVip.getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(9, 9);
            rvVip.addItemDecoration(spacesItemDecoration);
        }
        vipAdapter.setOnItemChildClickListener(this);

        interestsAdapter = new InterestsAdapter(dataInterests);
        rcInterests.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcInterests.setAdapter(interestsAdapter);
        if (rcInterests.getItemDecorationCount() == 0) {
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(26, 26);
            rcInterests.addItemDecoration(spacesItemDecoration);
        }

        // The cached member flag hides the "become a member" prompt for members, and it also picks
        // the renew or join wording for the buy button below.
        if (SPUtils.getInstance().getBoolean("isMember")) {
            tvVip.setVisibility(View.INVISIBLE);
        } else {
            tvVip.setVisibility(View.VISIBLE);
        }
        tvName.setText(SPUtils.getInstance().getString("userName"));
        // The name and avatar come from local storage rather than the package response.
        ImageUtil.getInstance().setImg(this, SPUtils.getInstance().getString("userHeader"), ivHeader);
        if (SPUtils.getInstance().getBoolean("isMember")) {
            tvBuy.setText("立即续费");
        } else {
            tvBuy.setText("立即成为会员");
        }
    }

    /**
     * Handles only WeChat successes tagged "vip". It clears the stored payType and reloads the
     * packages to show the new expiry.
     */
    @Subscribe
    public void OnVipPayWxSuccess(PayWxSuccessEvent event) {
        if ("vip".equals(event.getType())) {
            SPUtils.getInstance().put("payType", "");
            mPresenter.getMemberPackage();
        }
    }

    /**
     * The Alipay counterpart reloads the packages but leaves the stored payType as it is.
     */
    @Subscribe
    public void OnVipPayZfbSuccess(PayZfbSuccessEvent event) {
        if ("vip".equals(event.getType())) {
            mPresenter.getMemberPackage();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(toolbar).fitsSystemWindows(false).init();
    }

    @OnClick({R.id.tv_buy, R.id.tv_pay_type})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_type:
                // The dialog gets the current channel, and the user's choice comes back through
                // OnCallBack, which this activity implements.
                SelectPayDialog selectPayDialog = new SelectPayDialog(isZfb);
                selectPayDialog.show(getSupportFragmentManager(), "pay");
                selectPayDialog.setBaseCallBack(this);
                break;
            case R.id.tv_buy:
                // Places an order for each package whose flag is set. Selection keeps at most one
                // flag set, so this sends one order, or none if the list is empty or nothing is
                // selected.
                for (int i = 0; i < data.size(); i++) {
                    VipBean vipBean = data.get(i);
                    if (vipBean.isSelect()) {
                        CoinBuyRequest coinBuyRequest = new CoinBuyRequest();
                        // The channel code and the pay type both follow isZfb. The pay type comes
                        // back in addMemberTradeOrder to choose the payment SDK.
                        coinBuyRequest.setChannelType(isZfb ? "2" : "1");
                        coinBuyRequest.setPackageId(vipBean.getPackageId() + "");
                        mPresenter.addMemberTradeOrder(coinBuyRequest, isZfb ? 2 : 1);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Single selection: the tapped position becomes the only selected package. For example,
        // tapping index 0 of three packages gives true, false, false. The whole list is refreshed
        // because any row's flag may change.
        for (int i = 0; i < data.size(); i++) {
            VipBean vipBean = data.get(i);
            if (i == position) {
                vipBean.setSelect(true);
            } else {
                vipBean.setSelect(false);
            }
        }
        vipAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnCallBack(String event, String data) {
        // Any event other than "zfb" switches to WeChat, and the data argument is not used.
        if ("zfb".equals(event)) {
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
    public void getMemberPackage(VipCenterBean vipCenterBean) {
        // Both lists are cleared before they are refilled, so a reload after payment replaces the
        // rows instead of adding to them.
        data.clear();
        dataInterests.clear();
        // With only one package, the index-1 default never happens, so nothing is selected and
        // buying sends no order until the user taps a package.
        for (int i = 0; i < vipCenterBean.getMemberPackage().size(); i++) {
            VipBean vipBean = vipCenterBean.getMemberPackage().get(i);
            // 默认选中第二个套餐
            if (i == 1) {
                vipBean.setSelect(true);
            } else {
                vipBean.setSelect(false);
            }
            data.add(vipBean);
        }
        vipAdapter.notifyDataSetChanged();
        dataInterests.addAll(vipCenterBean.getMemberPrivilege());
        interestsAdapter.notifyDataSetChanged();
        // The success count is inserted in red through an HTML font tag.
        tvShow.setText(Html.fromHtml("已有<font color='#FB1C1C'>" + vipCenterBean.getOutSingleNum() + "</font>位会员在佳伊成功脱单，缘分无价帮你更快找到另一半"));

        // A non-empty end date means the member is active: the date is shown with an expiry suffix
        // and the VIP icon appears. Otherwise promotional text is shown and the icon is removed
        // from the layout.
        if (!TextUtils.isEmpty(vipCenterBean.getMemberEffectEndDate())) {
            tvQuanyi.setText(vipCenterBean.getMemberEffectEndDate() + " VIP到期");
            ivVip.setVisibility(View.VISIBLE);
        } else {
            tvQuanyi.setText("开通VIP 畅想8大特权 交友成功率升5倍");
            ivVip.setVisibility(View.GONE);
        }

    }

    @Override
    public void addMemberTradeOrder(WxPayBean wxPayBean, int payType) {
        // Pay type 1 sends the whole bean to WeChat, and any other value sends only the Alipay
        // order string. The "vip" tag comes back in the success event that the handlers above
        // filter on.
        if (payType == 1) {
            PayUtil.getInstance().payWX(wxPayBean, "vip");
        } else {
            PayUtil.getInstance().payZFB(VipCenterActivity.this, wxPayBean.getAliPayOrderStr(), "vip");
        }
    }

    /**
     * The remaining VipContract callbacks do nothing on this screen.
     */
    @Override
    public void addCurrencyTradeOrder(WxPayBean wxPayBean, int payType) {

    }

    @Override
    public void consumeCurrency(ConsumeCurrencyBean consumeCurrencyBean, int status, String msg) {

    }

    @Override
    public void selectExpressCurrency(GiftBean giftBean) {

    }

    @Override
    public void getCurrencyPackage(BuyVipBean buyVipBean) {

    }

    @Override
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean consumeRecordListBean) {

    }

    @Override
    public void getMemberPackageBanner(VipBannerBean vipBannerBean) {

    }

}
