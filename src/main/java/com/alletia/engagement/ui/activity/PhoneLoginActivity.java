/*
 * Handles login by phone number and SMS code. Two text watchers copy the inputs into a
 * LoginRequest and toggle the selected state of the code and next buttons, which OnClick then uses
 * as its go-ahead before calling the presenter. The presenter reports back through
 * getVerificationCode, which starts a 60-second countdown that blocks resending, and through
 * login, which caches the user's profile in SPUtils, registers with the push and chat services and
 * routes to the next screen. A phone number matching the last login resumes cached onboarding
 * through toActivity, while a new number resets those caches first. A global layout listener
 * shifts the scroll view up whenever the visible window ends above the root view's bottom.
 */
package com.alletia.engagement.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.LoginRequest;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.contract.LoginContract;
import com.alletia.engagement.presenter.LoginPresenter;
import com.alletia.engagement.push.PushUtils;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.NBPermission;

public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.nes)
    NestedScrollView nes;


    /**
     * Built up field by field by the text watchers; it is created in initView before listener()
     * installs the watchers, which dereference it on every edit.
     */
    private LoginRequest loginRequest;
    private MessageRequest messageRequest;
    /**
     * Counts layout passes seen by the global layout listener; the first two only increment it, so
     * the scroll shift is applied from the third pass on.
     */
    private int tag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "");
        loginRequest = new LoginRequest();

        // The password-login switch starts hidden; its case in OnClick only hides the code button
        // and changes the code field's hint.
        tvLoginPassword.setVisibility(View.GONE);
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
                // The phone text is stored on every edit, then tvCode is selected only when the
                // phone is non-empty and no countdown is running, so editing the number during the
                // 60 seconds cannot re-enable sending.
                loginRequest.setUserPhone(s.toString());
                if (!TextUtils.isEmpty(loginRequest.getUserPhone()) && !counting) {
                    tvCode.setSelected(true);
                } else {
                    tvCode.setSelected(false);
                }
                // tvNext's selected state means both phone and code are non-empty, and OnClick
                // treats it as the go-ahead for login; both watchers repeat this check because
                // either field can change last.
                if (TextUtils.isEmpty(loginRequest.getVerificationCode()) || TextUtils.isEmpty(loginRequest.getUserPhone())) {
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
                loginRequest.setVerificationCode(s.toString());
                if (TextUtils.isEmpty(loginRequest.getVerificationCode()) || TextUtils.isEmpty(loginRequest.getUserPhone())) {
                    tvNext.setSelected(false);
                } else {
                    tvNext.setSelected(true);
                }
            }
        });

        //设置监听
        nes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //记录屏幕的高度
                Rect rect = new Rect();
                // Worked example: a root height of 2000 px and a visible frame bottom of 1200 px
                // give height 800, so the page shifts up 150 px; once the bottom returns to 2000,
                // height is 0 and the shift is undone.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int height = screenHeight - rect.bottom;
                if (tag > 1) {
                    Log.e("TGA", height + "===" + tag);
                    if (height == 0) {
                        changeScrollView(0);
                    } else {
                        changeScrollView(-150);
                    }
                } else {
                    Log.e("TGA", height + "===" + tag);
                    tag++;
                }
            }
        });
    }

    /**
     * Posting defers the translation to a later main-thread message instead of changing the view
     * inside the layout callback; translationY moves the drawn content without relayout, so 0
     * restores the original position.
     */
    private void changeScrollView(float height) {
        nes.post(new Runnable() {
            @Override
            public void run() {
                nes.setTranslationY(height);
            }
        });
    }


    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).navigationBarDarkIcon(false).
                fitsSystemWindows(true).init();
    }

    @OnClick({R.id.tv_next, R.id.tv_code, R.id.tv_login_password})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (tvNext.isSelected()) {
                    mPresenter.login(loginRequest);
                }
                break;
            case R.id.tv_code:
                // A code request needs a non-empty number that passes the simple mobile-number
                // regex, otherwise a toast is shown; while tvCode is deselected during a
                // countdown, the tap does nothing.
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    if (RegexUtils.isMobileSimple(etPhone.getText().toString())) {
                        if (tvCode.isSelected()) {
                            mPresenter.getVerificationCode(loginRequest);
                        }
                    } else {
                        CommonUtil.showToast("请输入正确的手机号码");
                    }
                } else {
                    CommonUtil.showToast("请输入手机号码");
                }
                break;
            case R.id.tv_login_password:
                tvCode.setVisibility(View.INVISIBLE);
                etCode.setHint("输入密码");
                break;
        }
    }

    /**
     * Success callback for the code request: tvCode is deselected and counting set before the
     * timer starts, so both the click handler and the phone watcher block resends until onFinish.
     */
    @Override
    public void getVerificationCode() {
        CommonUtil.showToast("获取验证码成功");
        tvCode.setSelected(false);
        counting = true;
        countDownTimer.start();
    }

    @Override
    public void getLogOutVerificationCode() {

    }

    @Override
    public void logOut() {

    }

    @Override
    public void login(LoginBean loginBean) {
        PushUtils.getInstance().getmPushAgent().addAlias(loginBean.getUserVO().getUserPhone(), "alletia", (isSuccess, message) -> {
        });
        // Profile values are cached in SPUtils under fixed keys; status, user id and user sig are
        // stored as strings through concatenation, and an empty age is stored as 25, otherwise the
        // age text is parsed as an int.
        SPUtils.getInstance().put("token", loginBean.getJwtVO().getToken());
        SPUtils.getInstance().put("status", loginBean.getUserVO().getStatus() + "");
        SPUtils.getInstance().put("userid", loginBean.getUserVO().getUserId() + "");
        SPUtils.getInstance().put("usersign", loginBean.getUserVO().getUserSig() + "");
        SPUtils.getInstance().put("graduationAuthStatus", loginBean.getUserVO().getGraduationAuthStatus());
        SPUtils.getInstance().put("userName", loginBean.getUserVO().getUserName());
        SPUtils.getInstance().put("userHeader", loginBean.getUserVO().getHeadImageUrl());
        SPUtils.getInstance().put("isAuth", loginBean.getUserVO().isAuth());
        SPUtils.getInstance().put("isMember", loginBean.getUserVO().isMember());
        SPUtils.getInstance().put("userSex", loginBean.getUserVO().getGender());
        SPUtils.getInstance().put("userAge", TextUtils.isEmpty(loginBean.getUserVO().getAge()) ? 25 : Integer.parseInt(loginBean.getUserVO().getAge()));
        SPUtils.getInstance().put("userHeight", loginBean.getUserVO().getHeight());
        SPUtils.getInstance().put("userEducation", loginBean.getUserVO().getEducation());
        SPUtils.getInstance().put("userCityCode", loginBean.getUserVO().getBelongCityCode());
        SPUtils.getInstance().put("userMoney", loginBean.getUserVO().getMonthlyPaySection());
        SPUtils.getInstance().put("userCity", loginBean.getUserVO().getBelongCity());
        SPUtils.getInstance().put("userProvince", loginBean.getUserVO().getBelongProvince());
        ChatIMUtil.getInstance().login(this, loginBean.getUserVO().getUserPhone(), loginBean.getUserVO().getUserSig());
        // The same phone as the last login keeps the cached onboarding and home data and goes to
        // toActivity; a different phone stores the new number, clears the message and home caches,
        // and opens HomeActivity when status is "1" or AddSexBirthDayActivity otherwise.
        if (loginBean.getUserVO().getUserPhone().equals(SPUtils.getInstance().getString("userPhone"))) {
            toActivity();
        } else {
            SPUtils.getInstance().put("userPhone", loginBean.getUserVO().getUserPhone() + "");
            // Storing an empty string rather than removing the key matters later: toActivity's
            // null check passes, Gson parses the empty text to null, and the user lands on
            // AddSexBirthDayActivity.
            SPUtils.getInstance().put("message", "");
            SPUtils.getInstance().put("homeData", "");
            SPUtils.getInstance().put("homeTime", "");
            SPUtils.getInstance().put("homePosition", 0);
            if ("1".equals(loginBean.getUserVO().getStatus())) {
                Intent intent = new Intent(PhoneLoginActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task, so back navigation cannot return to
                // this login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, AddSexBirthDayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    private void toActivity() {
        // Status defaults to "0" when absent, so a missing value takes the saved-progress path
        // below.
        if ("1".equals(SPUtils.getInstance().getString("status", "0"))) {
            Intent intent = new Intent(PhoneLoginActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            if (SPUtils.getInstance().getString("message", null) == null) {
                ActivityUtils.startActivity(AddSexBirthDayActivity.class);
                finish();
            } else {
                Gson gson = new Gson();
                messageRequest = gson.fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
                if (messageRequest != null) {
                    // The saved fields are checked in the order userName, belongCity,
                    // monthlyPaySection, birthday, and the first non-empty one picks the screen;
                    // the name screen opens only after the camera permission is granted, with type
                    // 2 as its extra.
                    if (!TextUtils.isEmpty(messageRequest.getUserName())) {
                        NBPermission.getPermission(this, true, new NBPermission.PermissionSuccess() {
                            @Override
                            public void success() {
                                Intent intent = new Intent(PhoneLoginActivity.this, NameCertificationActivity.class);
                                intent.putExtra("type", 2);
                                ActivityUtils.startActivity(intent);
                                finish();
                            }
                        }, Manifest.permission.CAMERA);
                    } else if (!TextUtils.isEmpty(messageRequest.getBelongCity())) {
                        Intent intent = new Intent(this, AddHeaderNameActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (!TextUtils.isEmpty(messageRequest.getMonthlyPaySection())) {
                        Intent intent = new Intent(this, AddSchoolAdressActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (!TextUtils.isEmpty(messageRequest.getBirthday())) {
                        Intent intent = new Intent(this, AddHightWorkActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    ActivityUtils.startActivity(AddSexBirthDayActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private boolean counting;
    /**
     * Runs 60 seconds with a tick every second; onTick shows whole seconds left by integer
     * division, so 45500 ms shows 45. As a field initializer it exists before initView and is
     * never null in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Clearing counting and reselecting tvCode re-enables sending; tvCode is selected here
            // even if the phone field was emptied meanwhile, but OnClick still rejects an empty
            // number.
            counting = false;
            tvCode.setText("获取验证码");
            tvCode.setSelected(true);
        }
    };
}
