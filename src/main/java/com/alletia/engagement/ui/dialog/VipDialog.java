/*
 * Shows a bottom-sheet membership purchase dialog with a banner carousel and a horizontal list of
 * packages, both filled from one presenter call. The user picks one package and a payment channel,
 * and confirming places a member order whose response goes to the matching payment wrapper.
 * initPresenter creates the presenter, and initView attaches it and requests the banner data,
 * which arrives in getMemberPackageBanner. Choosing the channel hides this dialog and opens
 * SelectPayDialog, whose callback OnCallBack shows it again and records the choice in isZfb. isZfb
 * later decides both the request channel and the payment path.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.VipAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseDialogFragment;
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
import com.alletia.engagement.presenter.VipPresenter;
import com.alletia.engagement.util.PayUtil;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class VipDialog extends BaseDialogFragment<VipPresenter> implements BaseCallBack<String, String>, VipContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.iv_pay_img)
    ImageView ivPayImg;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    private VipAdapter vipAdapter;
    /**
     * Backing list shared with vipAdapter, which reads it directly, so every change here must be
     * followed by notifyDataSetChanged; the code keeps at most one entry selected.
     */
    private List<VipBean> data;
    /**
     * Chosen channel: true means Alipay (request channel "2", pay type 2) and false means WeChat
     * (channel "1", pay type 1). It starts as Alipay.
     */
    private boolean isZfb = true;
    /**
     * Banner page to start on, read from the arguments in initView; it is 0 when the bundle lacks
     * the key.
     */
    private int position = 0;

    public VipDialog() {
    }

    /**
     * Keeps the start index in the arguments bundle rather than in a field, so the value is
     * restored when the framework re-creates the fragment through the no-argument constructor.
     */
    public VipDialog(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_vip;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        //设置外部是否可以点击
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        /*设置宽度铺满**/
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, with height sized to content; together with the bottom gravity and animation
        // below, this makes the dialog behave as a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        /*设置dialog从底部进入**/
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        // Reads the start index stored by the one-argument constructor.
        position = getArguments().getInt("position");
        if (mPresenter != null)
            mPresenter.attachView(this);
        // Colors the bracketed agreement title inside the rule text and makes it tappable; a tap
        // opens the agreement page in the in-app web view.
        SpannableUtil.getInstance().setTextColor(tvRule, "成为会员即代表已阅读并同意《悦缘会员协议》", 0xFFDFD091,
                position -> RouteUtil.getInstance().toWebView(getActivity(), "http://www.vendor.example/member.html"), new String[]{"《悦缘会员协议》"});

        data = new ArrayList<>();
        // Loads packages and banners in one request; the result is delivered to
        // getMemberPackageBanner.
        mPresenter.getMemberPackageBanner();
        vipAdapter = new VipAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rc.setAdapter(vipAdapter);
        // The guard stops the spacing decoration from stacking if initView runs again on a
        // RecyclerView that already has it.
        if (rc.getItemDecorationCount() == 0) {
            SpacesItemDecoration decoration = new SpacesItemDecoration(9, 9);
            rc.addItemDecoration(decoration);
        }
        vipAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @OnClick({R.id.tv_pay_type, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_type:
                // Hides the dialog rather than dismissing it, so the list and the selection
                // survive; OnCallBack shows it again once a channel is picked.
                getDialog().hide();
                SelectPayDialog selectPayDialog = new SelectPayDialog(isZfb);
                selectPayDialog.show(getFragmentManager(), "pay");
                selectPayDialog.setBaseCallBack(this);
                break;

            case R.id.tv_sure:
                // Places an order for each selected package, and because selection is kept single
                // that is at most one order; with nothing selected, the tap does nothing.
                for (int i = 0; i < data.size(); i++) {
                    VipBean vipBean = data.get(i);
                    if (vipBean.isSelect()) {
                        CoinBuyRequest request = new CoinBuyRequest();
                        request.setChannelType(isZfb ? "2" : "1");
                        request.setPackageId(vipBean.getPackageId() + "");
                        // The pay type passed here comes back in addMemberTradeOrder and picks the
                        // payment path there.
                        mPresenter.addMemberTradeOrder(request, isZfb ? 2 : 1);
                    }
                }
                break;
        }
    }

    @Override
    public void getCurrencyPackage(BuyVipBean buyVipBean) {

    }

    @Override
    public void getMemberPackage(VipCenterBean vipCenterBean) {

    }

    @Override
    public void addCurrencyTradeOrder(WxPayBean wxPayBean, int type) {

    }

    @Override
    public void addMemberTradeOrder(WxPayBean wxPayBean, int type) {
        // Type 1 comes from isZfb being false and goes to WeChat; any other value goes to Alipay
        // with the order string from the response.
        if (type == 1) {
            PayUtil.getInstance().payWX(wxPayBean, "vip");
        } else {
            PayUtil.getInstance().payZFB(getContext(), wxPayBean.getAliPayOrderStr(), "vip");
        }

    }

    @Override
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean consumeRecordListBean) {

    }

    @Override
    public void getMemberPackageBanner(VipBannerBean vipBannerBean) {
        // Appends to the list and then resets selection so only index 1, the second package,
        // starts selected; with fewer than two packages none is selected until the user taps one.
        data.addAll(vipBannerBean.getMemberPackage());
        for (int i = 0; i < data.size(); i++) {
            VipBean vipBean = data.get(i);
            if (i == 1) {
                vipBean.setSelect(true);
            } else {
                vipBean.setSelect(false);
            }
        }
        vipAdapter.notifyDataSetChanged();

        // Applies the requested start page only when it is at most the banner count; a larger
        // value leaves the banner at its default start.
        if (position <= vipBannerBean.getBannerList().size()) {
            banner.setStartPosition(position);
        }
        // Each page loads its picture URL with Glide and stretches it to fill the view; the banner
        // is also registered with this fragment's lifecycle.
        banner.setAdapter(new BannerImageAdapter<VipBannerBean.BannerListBean>(vipBannerBean.getBannerList()) {
            @Override
            public void onBindView(BannerImageHolder holder, VipBannerBean.BannerListBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getBannerPicUrl())
                        .into(holder.imageView);
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));

    }

    @Override
    public void consumeCurrency(ConsumeCurrencyBean consumeCurrencyBean, int type, String unit) {

    }

    @Override
    public void selectExpressCurrency(GiftBean giftBean) {

    }

    @Override
    public void OnCallBack(String code, String message) {
        // Shows again the dialog that was hidden when SelectPayDialog opened; any code other than
        // "zfb" is treated as WeChat.
        getDialog().show();
        if ("zfb".equals(code)) {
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Keeps the single-selection rule: the tapped package is selected and every other one is
        // cleared, so tapping index 2 of three leaves only index 2 selected.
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
}
