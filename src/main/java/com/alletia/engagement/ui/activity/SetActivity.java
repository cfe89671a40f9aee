/*
 * Shows the settings screen. initView fills the VIP icon and the version label from cached values.
 * One OnClick handler routes taps on the bound rows by view id: some rows open other activities,
 * others show dialogs, open the dialer or log out. The "isMember" flag from SPUtils decides both
 * whether the VIP icon shows and whether the private settings screen can be opened. Logout ends
 * the chat session, blanks the stored token, then starts the login screen in a new, cleared task.
 */
package com.alletia.engagement.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.dialog.ShareFollowDialog;
import com.alletia.engagement.ui.dialog.VipDialog;
import com.alletia.engagement.util.CommonUtil;

/**
 * 设置界面
 */
public class SetActivity extends BaseMvpActivity {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_acount)
    LinearLayout llAcount;
    @BindView(R.id.ll_private)
    LinearLayout llPrivate;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_black_list)
    LinearLayout llBlackList;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_evluate)
    LinearLayout llEvluate;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initView() {
        addTitle(toolbar, "设置");
        // The flag is read once here for the icon; the private-settings row reads it again at tap
        // time, so the two can differ if it changes while this screen is open.
        boolean isMember = SPUtils.getInstance().getBoolean("isMember");
        // The VIP icon is shown only to non-members and hidden once the flag is true.
        ivIsVip.setVisibility(isMember ? View.GONE : View.VISIBLE);
        tvVersion.setText("版本：V" + AppUtils.getAppVersionName());
    }

    /**
     * Each id here must also appear in SetActivity_ViewBinding, which attaches a listener to each
     * one. ll_contant has no field in this class but is still routed through this handler.
     */
    @OnClick({R.id.ll_acount, R.id.ll_private, R.id.ll_message, R.id.ll_black_list, R.id.tv_version, R.id.ll_version, R.id.ll_follow
            , R.id.ll_evluate, R.id.ll_contant, R.id.tv_out_login})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_acount:
                ActivityUtils.startActivity(AccountSecurityActivity.class);
                break;
            case R.id.ll_private:
                // Membership is read again at tap time rather than reused from initView, so a flag
                // changed elsewhere takes effect without reopening this screen.
                if (SPUtils.getInstance().getBoolean("isMember")) {
                    ActivityUtils.startActivity(PrivateActivity.class);
                } else {
                    // Non-members get the VIP dialog, added under the fragment tag "vip", instead
                    // of the private settings screen.
                    VipDialog vipDialog = new VipDialog(5);
                    vipDialog.show(getSupportFragmentManager(), "vip");
                }
                break;
            case R.id.ll_message:
                break;
            case R.id.ll_black_list:
                ActivityUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.tv_version:
                break;
            case R.id.ll_version:
                ActivityUtils.startActivity(VersionActivity.class);

                break;
            case R.id.ll_contant:
                callPhone("10000000000");
                break;
            case R.id.ll_follow:
                ShareFollowDialog shareFollowDialog = new ShareFollowDialog();
                shareFollowDialog.show(getSupportFragmentManager(), "share");
                // The callback is attached after show(); the dialog reports a type string, where
                // "wx" goes to toWX, "wb" goes to toWB, and any other value is ignored.
                shareFollowDialog.setBaseCallBack(new BaseCallBack<String, String>() {
                    @Override
                    public void OnCallBack(String type, String s) {
                        if ("wx".equals(type)) {
                            toWX();
                        } else if ("wb".equals(type)) {
                            toWB();
                        }
                    }
                });
                break;
            case R.id.ll_evluate:
                break;
            case R.id.tv_out_login:
                /**
                 * 退出登录
                 */
                ChatIMUtil.getInstance().outLogin();
                // The saved token is overwritten with an empty string rather than removed, before
                // the login screen starts.
                SPUtils.getInstance().put("token", "");

                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // pressing back on the login screen cannot return here. That is why no finish()
                // call is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call
     * itself.
     */
    public void callPhone(String phoneNum) {
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intentPhone);
    }

    /**
     * 跳转到微博
     */
    private void toWB() {
        openUserInfoByUid(this, "0000000000");
    }

    /**
     * 跳转到微信
     */
    private void toWX() {
        // Copies a fixed account name to the clipboard and shows a toast, then opens the app
        // registered under the given package name. If that app is not installed,
        // getLaunchIntentForPackage returns null and only the copy and the toast happen.
        ClipboardManager cm = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        ClipData cd = ClipData.newPlainText("simple_text", "ExampleAccount");
        cm.setPrimaryClip(cd);
        CommonUtil.showToast("微信公众号已复制");
        Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");// 启动微信
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Builds a VIEW intent with a custom-scheme URI that carries the uid. A null activity returns
     * without doing anything. When no app handles the scheme, the ActivityNotFoundException is
     * caught and shown as a toast instead of crashing.
     */
    public static void openUserInfoByUid(Activity activity, String uid) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("sinaweibo://userinfo?uid="
                + uid));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtil.showToast("未安装微博");
        }
    }

}
