/*
 * Shows the identity and education verification states stored in SPUtils and opens the matching
 * verification screen. onStart rereads "isAuth" and "graduationAuthStatus" every time the screen
 * becomes visible. Returning from CertificationActivity, which writes status 2, therefore shows
 * the new state at once. Education status 3 means verified, 2 under review and 4 rejected; any
 * other value shows the prompt to verify. Taps open a screen only when the stored state allows it.
 */
package com.alletia.engagement.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.util.NBPermission;

public class CertificationCenterActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.cv_phone)
    CardView cvPhone;
    @BindView(R.id.cv_name)
    CardView cvName;
    @BindView(R.id.cv_education)
    CardView cvEducation;
    @BindView(R.id.iv_rz_name)
    ImageView ivRzName;
    @BindView(R.id.tv_rz_name)
    TextView tvRzName;
    @BindView(R.id.tv_rz_education)
    TextView tvRzEducation;
    @BindView(R.id.iv_rz_education)
    ImageView ivRzEducation;

    @Override
    public void initView() {
        addTitle(toolbar, "认证中心");
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * cvPhone is not listed here, so that card has no click action.
     */
    @OnClick({R.id.cv_name, R.id.cv_education})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cv_name:
                // Identity verification opens only while not yet verified. Camera permission is
                // requested first, and NameNoMessageActivity starts only from the permission
                // success callback.
                if (!SPUtils.getInstance().getBoolean("isAuth")) {
                    NBPermission.getPermission(this, true, new NBPermission.PermissionSuccess() {
                        @Override
                        public void success() {
                            ActivityUtils.startActivity(new Intent(CertificationCenterActivity.this, NameNoMessageActivity.class));
                        }
                    }, Manifest.permission.CAMERA);
                }
                break;
            case R.id.cv_education:
                // The education screen opens only for status 1 or 4. For example, status 2 (under
                // review) or 3 (verified) makes the tap do nothing.
                if (SPUtils.getInstance().getInt("graduationAuthStatus") == 1 || SPUtils.getInstance().getInt("graduationAuthStatus") == 4) {
                    ActivityUtils.startActivity(new Intent(CertificationCenterActivity.this, CertificationActivity.class));
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_center;
    }


    @Override
    public void initPresenter() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Verified identity shows the "yes" icon in dark text; otherwise a red call to action is
        // shown.
        if (SPUtils.getInstance().getBoolean("isAuth")){
            ivRzName.setImageResource(R.mipmap.icon_shenfen_weirenzheng_yes);
            tvRzName.setText("已认证");
            tvRzName.setTextColor(0xFF333333);
        }else {
            ivRzName.setImageResource(R.mipmap.icon_shenfen_weirenzheng);
            tvRzName.setText("立即认证");
            tvRzName.setTextColor(0xFFFB1C1C);
        }
        // Each status picks an icon, label and colour. For example, 4 shows red "未通过，重新认证",
        // matching the click rule that lets status 4 reopen CertificationActivity.
        if (SPUtils.getInstance().getInt("graduationAuthStatus")==3){
            ivRzEducation.setImageResource(R.mipmap.icon_xueli_weirenzheng_yes);
            tvRzEducation.setText("已认证");
            tvRzEducation.setTextColor(0xFF333333);
        }else if (SPUtils.getInstance().getInt("graduationAuthStatus")==2){
            ivRzEducation.setImageResource(R.mipmap.icon_xueli_weirenzheng);
            tvRzEducation.setText("审核中");
            tvRzEducation.setTextColor(0xFF666666);
        }else if (SPUtils.getInstance().getInt("graduationAuthStatus")==4){
            ivRzEducation.setImageResource(R.mipmap.icon_xueli_weirenzheng);
            tvRzEducation.setText("未通过，重新认证");
            tvRzEducation.setTextColor(0xFFFB1C1C);
        }else {
            ivRzEducation.setImageResource(R.mipmap.icon_xueli_weirenzheng);
            tvRzEducation.setText("立即认证");
            tvRzEducation.setTextColor(0xFFFB1C1C);
        }
    }
}
