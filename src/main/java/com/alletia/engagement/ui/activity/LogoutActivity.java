/*
 * Runs the account-cancellation screen around a LogoutRequest passed in the intent. The phone and
 * code watchers keep that request in step with the input and toggle the selected state of the
 * send-code and next buttons. Clicks hand the request to LoginPresenter. When the presenter
 * reports a sent code, a 60-second timer blocks resending. When it reports the cancellation, IM
 * conversations are deleted and, a second later, preferences are wiped and the task restarts at
 * LoginActivity. A layout listener lifts the scroll view while the keyboard is open.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.LogoutRequest;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.contract.LoginContract;
import com.alletia.engagement.presenter.LoginPresenter;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.util.CommonUtil;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class LogoutActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Shared by both watchers and OnClick, and dereferenced without a check, so the starting
     * intent must carry it as the "data" extra.
     */
    private LogoutRequest logoutRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "");
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        logoutRequest = (LogoutRequest) getIntent().getSerializableExtra("data");
        etPhone.setText(SPUtils.getInstance().getString("userPhone"));
        // Set directly because the text is filled before listener() adds the watchers, so no
        // watcher copies it into the request.
        logoutRequest.setUserPhone(SPUtils.getInstance().getString("userPhone"));
        // Send-code starts selected even if the stored number is empty; only a later edit
        // re-evaluates it.
        tvCode.setSelected(true);
        listener();
    }

    private void listener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected state acts as the enabled flag: send-code follows a non-empty phone
                // outside the countdown, next needs both phone and code, and OnClick checks these
                // states before calling the presenter.
                logoutRequest.setUserPhone(s.toString());
                if (!TextUtils.isEmpty(logoutRequest.getUserPhone()) && !counting) {
                    tvCode.setSelected(true);
                } else {
                    tvCode.setSelected(false);
                }
                if (TextUtils.isEmpty(logoutRequest.getVerificationCode()) || TextUtils.isEmpty(logoutRequest.getUserPhone())) {
                    tvNext.setSelected(false);
                } else {
                    tvNext.setSelected(true);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only next is re-evaluated here, since the code does not affect whether a code
                // can be requested.
                logoutRequest.setVerificationCode(s.toString());
                if (TextUtils.isEmpty(logoutRequest.getVerificationCode()) || TextUtils.isEmpty(logoutRequest.getUserPhone())) {
                    tvNext.setSelected(false);
                } else {
                    tvNext.setSelected(true);
                }
            }
        });

        nes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                LogoutActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);      //比较Activity根布局与当前布局的大小
                // The root height minus the visible frame's bottom; e.g. a 2000px root with the
                // frame ending at 1200 gives 800, which is taken as keyboard shown.
                int rootHeight = LogoutActivity.this.getWindow().getDecorView().getRootView().getHeight();
                int heightDiff = rootHeight - r.bottom;
                // The first two layout passes only advance tag, so the initial layouts never move
                // the view; afterwards the view rests at 0 while heightDiff is under a quarter of
                // the root (a navigation bar or inset) and sits 150px up otherwise.
                if (tag > 1) {
                    if (heightDiff < rootHeight / 4) { // 键盘已收起
                        changeScrollView(0);
                    } else {
                        changeScrollView(-150);
                    }
                } else {
                    tag++;
                }
            }
        });
    }

    /**
     * Counts the layout passes skipped by the keyboard listener; it stops growing at 2.
     */
    private int tag = 0;

    private void changeScrollView(final float y) {
        // Posted so the translation is applied after the current layout callback returns rather
        // than inside it.
        nes.post(new Runnable() {
            @Override
            public void run() {
                nes.setTranslationY(y);
            }
        });
    }


    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBar(toolbar).navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void login(LoginBean loginBean) {

    }

    @Override
    public void getVerificationCode() {

    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // Each validation toast returns early; the request is sent only while send-code is
                // selected, which is false during the countdown, so taps then do nothing.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    CommonUtil.showToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                    CommonUtil.showToast("请输入正确的手机号码");
                    return;
                }
                if (tvCode.isSelected()) {
                    mPresenter.getLogOutVerificationCode(logoutRequest);
                }

                break;
            case R.id.tv_next:
                // Selected only when phone and code are both filled; the loading image shown here
                // is hidden by logOut's delayed step.
                if (tvNext.isSelected()) {
                    ivLoading.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.loading).into(ivLoading);
                    mPresenter.logOut(logoutRequest);
                }
                break;
        }
    }

    private boolean counting;

    /**
     * Counts 60 s in 1 s ticks, e.g. 59000 ms left shows 59s; on finishing it restores the label
     * and reselects send-code so a new code can be requested.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            counting = false;
            tvCode.setText("获取验证码");
            tvCode.setSelected(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick writes to tvCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void getLogOutVerificationCode() {
        CommonUtil.showToast("获取验证码成功");
        tvCode.setSelected(false);
        counting = true;
        countDownTimer.start();
    }

    @Override
    public void logOut() {
        // Conversation loading and deletion run asynchronously with errors ignored; the redirect
        // below does not wait for them and fires after a fixed 1000 ms.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> conversationInfoList = provider.getDataSource();
                for (int i = 0; i < conversationInfoList.size(); i++) {
                    ChatIMUtil.deleteConversation(conversationInfoList.get(i).getConversationId());

                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        new Handler().postDelayed(() -> {
            ivLoading.setVisibility(View.GONE);
            CommonUtil.showToast("注销成功");
            // Clearing every preference removes the stored phone and other saved values; the flags
            // start LoginActivity in a fresh task, dropping this screen and the rest of the back
            // stack.
            SPUtils.getInstance().clear();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }, 1000);

    }
}
