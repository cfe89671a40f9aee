/*
 * Bottom sheet for sending a paid gift to another user, driven by VipPresenter. initView requests
 * the balance and gift list, which arrive in selectExpressCurrency and fill a horizontal list.
 * Tapping a gift selects it and sets the button to send or top up by comparing its price with the
 * balance. Pressing the button hides the sheet and asks the presenter to spend currency.
 * consumeCurrency then either posts a chat message and plays a gift animation or reports the
 * failure, closing the dialog either way.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.GiftAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.bean.request.ConsumeRequest;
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
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.util.CommonUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ConfessionDialog extends BaseDialogFragment<VipPresenter> implements VipContract.View {
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * userId goes into the spend request, and userPhone addresses the instant message when no
     * chatLayout is given.
     */
    private int userId;
    private String userPhone;
    private String userName;
    /**
     * Backing list shared with giftAdapter; it is changed in place so the adapter keeps seeing the
     * same list object.
     */
    private List<GiftBean.CurrencyGiftBean> data;
    /**
     * Latest balance response. It is null until the first selectExpressCurrency callback, and
     * until then gift taps leave the button label unchanged.
     */
    private GiftBean giftBean;
    private GiftAdapter giftAdapter;

    private ChatLayout chatLayout;

    public ConfessionDialog(int userId, String userPhone, String userName, ChatLayout chatLayout) {
        this.userId = userId;
        this.userPhone = userPhone;
        this.userName = userName;
        this.chatLayout = chatLayout;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_confession;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // data is created before the request so the response has a list to append to.
        data = new ArrayList<>();
        mPresenter.selectExpressCurrency();
        giftAdapter = new GiftAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rc.setAdapter(giftAdapter);
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Single selection: the tapped position is marked and every other gift cleared.
                // For example, with a balance of 30, a gift priced 50 labels the button 充值 (top
                // up) and one priced 30 labels it 发送 (send), since the test is value ≤ balance.
                if (view.getId() == R.id.bg) {
                    for (int i = 0; i < data.size(); i++) {
                        GiftBean.CurrencyGiftBean currencyGiftBean = data.get(i);
                        if (position == i) {
                            currencyGiftBean.setSelect(true);
                            if (giftBean != null) {
                                if (currencyGiftBean.getGiftValue() <= giftBean.getBalance()) {
                                    tvBuy.setText("发送");
                                } else {
                                    tvBuy.setText("充值");
                                }
                            }
                        } else {
                            currencyGiftBean.setSelect(false);
                        }
                        data.set(i, currencyGiftBean);
                    }
                    giftAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
    }

    @Override
    public void addCurrencyTradeOrder(WxPayBean beans, int v) {

    }

    @Override
    public void getCurrencyPackage(BuyVipBean modelBeans) {

    }

    @Override
    public void addMemberTradeOrder(WxPayBean beans, int v) {

    }

    @Override
    public void getMemberPackage(VipCenterBean beans) {

    }

    @Override
    public void getMemberPackageBanner(VipBannerBean beans) {

    }

    @OnClick(R.id.tv_buy)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                // Each gift flagged as selected produces one spend request, and after any tap in
                // the list that is exactly one. The position i and the gift's description travel
                // with the request so consumeCurrency can build the message and pick the
                // animation.
                for (int i = 0; i < data.size(); i++) {
                    GiftBean.CurrencyGiftBean currencyGiftBean = data.get(i);
                    if (currencyGiftBean.isSelect()) {
                        // The window is only hidden, not dismissed, so the fragment stays alive to
                        // receive the presenter's reply.
                        getDialog().hide();
                        ConsumeRequest consumeRequest = new ConsumeRequest();
                        consumeRequest.setToUserId(userId + "");
                        consumeRequest.setGiftId(currencyGiftBean.getGiftId());
                        consumeRequest.setConsumeCurrencyValue(data.get(i).getGiftValue() + "");
                        mPresenter.consumeCurrency(consumeRequest, i, data.get(i).getTextDes());
                    }
                }
                break;
        }
    }

    /**
     * Presenter reply to a spend request; index is the gift's list position and des its
     * description.
     */
    @Override
    public void consumeCurrency(final ConsumeCurrencyBean beans, final int index, final String des) {
        if (beans.isResult()) {
            Gson gson = new Gson();
            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
            customHelloMessage.setMsgType(1);
            customHelloMessage.setMsgTitle("送你“" + des + "”");
            // msgEvent is the 1-based gift position: index 2 is sent as 3, and the same value
            // selects the animation through gift_gif.
            customHelloMessage.setMsgEvent(index + 1);
            String msgBean = gson.toJson(customHelloMessage);
            // Inside an open chat the message goes through chatLayout; otherwise the JSON is sent
            // straight to userPhone as bytes.
            if (chatLayout != null) {
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(msgBean);
                chatLayout.sendMessage(messageInfo, false);
            } else {
                ChatIMUtil.getInstance().sendC2CCustomMessage(msgBean.getBytes(), userPhone);
            }
            GiftDialog giftDialog = new GiftDialog(CommonUtil.getInstance().gift_gif(index + 1));
            giftDialog.show(getFragmentManager(), "gif");
            giftDialog.setBaseCallBack(new BaseCallBack<String, String>() {
                @Override
                public void OnCallBack(String o, String s) {
                    CommonUtil.showToast("礼物已送出", Gravity.BOTTOM);
                }
            });
        } else {
            // On failure the caller gets two empty strings and the server message is toasted; a
            // null message shows as the text null.
            getDialog().hide();
            baseCallBack.OnCallBack("", "");
            CommonUtil.showToast(beans.getMessage() + "");
        }
        // Reached on both outcomes, so the dialog never stays open after a spend reply.
        dismiss();
    }

    /**
     * After a completed coin purchase, the balance and gift list are requested again and the
     * stored payType is reset. Other purchase types are ignored.
     */
    @Subscribe
    public void OnVipPayWxSuccess(PayWxSuccessEvent payWxSuccessEvent) {
        if ("coin".equals(payWxSuccessEvent.getType())) {
            SPUtils.getInstance().put("payType", "");
            if (mPresenter == null)
                return;
            mPresenter.selectExpressCurrency();
        }
    }

    /**
     * Same coin refresh for the other payment event, without touching payType.
     */
    @Subscribe
    public void OnVipPayZfbSuccess(PayZfbSuccessEvent payZfbSuccessEvent) {
        if ("coin".equals(payZfbSuccessEvent.getType())) {
            if (mPresenter == null)
                return;
            mPresenter.selectExpressCurrency();
        }
    }

    @Override
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean beans) {

    }

    /**
     * Stores the response for later price checks, shows the balance, and appends the returned
     * gifts to data.
     */
    @Override
    public void selectExpressCurrency(GiftBean giftBean) {
        this.giftBean = giftBean;
        tvBlance.setText(giftBean.getBalance() + "");
        data.addAll(giftBean.getCurrencyGift());
        giftAdapter.notifyDataSetChanged();
    }
}
