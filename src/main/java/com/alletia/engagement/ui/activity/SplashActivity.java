/*
 * Starts the app by asking for storage and coarse location permissions and, once all are granted,
 * waiting 1.5 seconds before choosing the next screen. A first launch goes to the guide pages, a
 * missing token goes to login, and a stored token is checked by the presenter. For a valid token,
 * the profile data is written to SPUtils and toActivity picks home or a registration screen from
 * the saved "message" draft. An invalid token goes to login. Routes that leave start the next
 * screen and then finish this one.
 */
package com.alletia.engagement.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;
import com.alletia.engagement.contract.ValidateTokenContract;
import com.alletia.engagement.presenter.ValidateTokenPresenter;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.NBPermission;

import java.util.List;

/**
 * 启动类
 */
public class SplashActivity extends BaseMvpActivity<ValidateTokenPresenter> implements ValidateTokenContract.View, AMapLocationListener {
    /**
     * Registration draft parsed from the "message" preference in toActivity.
     */
    private MessageRequest messageRequest;
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // The flow continues only when hasPermission reports every permission granted. When it
        // reports only some, the toast and finish below run; noPermission is left empty.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // "first" defaults to true, so a fresh install always sees the
                                    // guide pages first.
                                    if (SPUtils.getInstance().getBoolean("first", true)) {
                                        ActivityUtils.startActivity(GuidePagesActivity.class);
                                        finish();
                                    } else if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token", ""))) {  // token存在 需要验证有效性
                                        // Navigation now waits for the presenter to call
                                        // validateTokenExpired(bean).
                                        mPresenter.validateTokenExpired();
                                    } else {//进入登录
                                        ActivityUtils.startActivity(LoginActivity.class);
                                        finish();
                                    }
                                }
                            }, 1500);
                        } else {
                            CommonUtil.showToast("请同意授权，获得更好体验！");
                            finish();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });
    }


    @Override
    public void initPresenter() {
        mPresenter = new ValidateTokenPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }


    /**
     * Location updates are ignored; this class never requests any.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * 跳转界面
     */
    private void toActivity() {
        // Status "1" goes straight to home. Any other value, including the default "0", goes
        // through the registration draft checks.
        if ("1".equals(SPUtils.getInstance().getString("status", "0"))) {
            ActivityUtils.startActivity(HomeActivity.class);
            finish();
        } else {
            // An empty or absent draft leads to AddSexBirthDayActivity.
            if ("".equals(SPUtils.getInstance().getString("message",""))){
                ActivityUtils.startActivity(AddSexBirthDayActivity.class);
                finish();
            }else{
                Gson gson = new Gson();
                // The null default is never returned here, because the empty check above already
                // passed.
                messageRequest = gson.fromJson(SPUtils.getInstance().getString("message",null), MessageRequest.class);
                // Fields are checked from userName down to birthday, and the first non-empty one
                // picks the screen. Example: a draft with birthday and monthly pay set but no city
                // or user name goes to AddSchoolAdressActivity. If none of the four is set, the
                // draft starts over at AddSexBirthDayActivity.
                if (null != messageRequest) {
                    if (!TextUtils.isEmpty(messageRequest.getUserName())) {
                        // Name certification opens with type 2 only after the camera permission is
                        // granted.
                        NBPermission.getPermission(this, true, new NBPermission.PermissionSuccess() {
                            @Override
                            public void success() {
                                Intent intent = new Intent(SplashActivity.this, NameCertificationActivity.class);
                                intent.putExtra("type", 2);
                                ActivityUtils.startActivity(intent);
                                finish();
                            }
                        }, Manifest.permission.CAMERA);
                    } else if (!TextUtils.isEmpty(messageRequest.getBelongCity())) {
                        ActivityUtils.startActivity(AddHeaderNameActivity.class);
                        finish();
                    } else if (!TextUtils.isEmpty(messageRequest.getMonthlyPaySection())) {
                        ActivityUtils.startActivity(AddSchoolAdressActivity.class);
                        finish();
                    } else if (!TextUtils.isEmpty(messageRequest.getBirthday())) {
                        ActivityUtils.startActivity(AddHightWorkActivity.class);
                        finish();
                    } else {
                        ActivityUtils.startActivity(AddSexBirthDayActivity.class);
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
    public void validateTokenExpired(ValidateTokenBean bean) {
        // Caches the profile and match preferences in SPUtils so they can be read locally later,
        // then routes through toActivity. An invalid token sends the user to login instead.
        if (bean.isTokenValidate()) {
            SPUtils.getInstance().put("isAuth", bean.getMyInfo().isAuth());
            SPUtils.getInstance().put("isViewPassLogin", bean.isViewPassLogin());
            SPUtils.getInstance().put("isMember", bean.getMyInfo().isMember());  // 会员
            SPUtils.getInstance().put("graduationAuthStatus", bean.getMyInfo().getGraduationAuthStatus());  // 是否毕业证认证
            SPUtils.getInstance().put("userHeader", bean.getMyInfo().getHeadImageUrl()); // 头像
            SPUtils.getInstance().put("userName", bean.getMyInfo().getUserName()); // 昵称
            SPUtils.getInstance().put("userSex", bean.getMyInfo().getGender()); //性别
            SPUtils.getInstance().put("userAge", bean.getMyInfo().getAge()); //年龄
            SPUtils.getInstance().put("userHeight", bean.getMyInfo().getHeight()); //身高
            SPUtils.getInstance().put("userEducation", bean.getMyInfo().getEducation()); // 学历
            SPUtils.getInstance().put("userCityCode", bean.getMyInfo().getBelongCityCode()); // 所在地code
            SPUtils.getInstance().put("userMoney", bean.getMyInfo().getMonthlyPaySection()); // 月薪
            SPUtils.getInstance().put("userCity", bean.getMyInfo().getBelongCity()); // 城市
            SPUtils.getInstance().put("userProvince", bean.getMyInfo().getBelongProvince()); // 省份

            SPUtils.getInstance().put("expectAge", bean.getMyInfo().getExpectAge());  //年龄期望
            SPUtils.getInstance().put("expectCityCode", bean.getMyInfo().getExpectCityCode());
            SPUtils.getInstance().put("expectProvince", bean.getMyInfo().getExpectProvince()); // 省匹配 中文
            SPUtils.getInstance().put("expectProvinceCode", bean.getMyInfo().getExpectProvinceCode()); // 省匹配 id
            SPUtils.getInstance().put("expectCity", bean.getMyInfo().getExpectCity()); // 市匹配
            SPUtils.getInstance().put("expectHeight", bean.getMyInfo().getExpectHeight()); //身高匹配
            SPUtils.getInstance().put("expectEducation", bean.getMyInfo().getExpectEducation()); //学历匹配要求
            SPUtils.getInstance().put("expectMonthlyPaySection", bean.getMyInfo().getExpectMonthlyPaySection()); //月薪匹配要求

            // Called after the writes above, so the status and message preferences it reads
            // reflect this launch's state.
            toActivity();
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * The remaining ValidateTokenContract.View callbacks do nothing, since the splash only
     * requests token validation.
     */
    @Override
    public void getLatestAppVersion(VerSionBean bean) {

    }

    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum bean) {

    }

    @Override
    public void getUserIMSign(String bean) {

    }

    @Override
    public void updateUserLngAngLat() {

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
