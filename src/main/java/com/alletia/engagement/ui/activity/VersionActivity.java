/*
 * Shows an about screen with a titled toolbar and the installed app version, and routes taps on
 * three rows. Two rows open fixed pages in the in-app web view, and the third only shows a toast
 * saying the app is up to date. VersionActivity_ViewBinding fills the annotated fields and sends
 * all three row taps to OnClick, which branches on the view id.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.RouteUtil;

public class VersionActivity extends BaseMvpActivity {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    /**
     * No presenter is created, so this screen never calls one.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        addTitle(toolbar, "关于佳伊");
        // The version name is read from the installed package and given a "V" prefix, so 1.2.0
        // shows as V1.2.0.
        tvVersion.setText("当前版本："+"V"+AppUtils.getAppVersionName());


    }

    @Override
    public void ImmersionBar() {
        // Dark status-bar icons, with the toolbar set as the title bar below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.ll_xy, R.id.ll_zc, R.id.ll_version})
    public void OnClick(View view) {
        // Only the three ids listed in @OnClick are wired to this method, so no default case is
        // needed.
        switch (view.getId()) {
            case R.id.ll_xy:
                RouteUtil.getInstance().toWebView(this, "http://www.app.example/protocol.html");
                break;
            case R.id.ll_zc:
                RouteUtil.getInstance().toWebView(this, "http://www.app.example/privacy.html");
                break;
            case R.id.ll_version:
                CommonUtil.showToast("当前已是最新版~");
                break;
        }
    }
}
