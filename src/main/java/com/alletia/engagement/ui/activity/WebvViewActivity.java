/*
 * Shows a web page in a WebView. The page's address, an optional toolbar colour and an optional
 * fixed title come in as intent extras. initView reads the extras, themes the toolbar and status
 * bar, configures the WebView, installs a client that tracks the page title, and then loads the
 * page. The back key steps through the WebView history before leaving the screen, and onDestroy
 * tears the WebView down. initView reads toolbar, tvTitleToolbar and webview directly, so the
 * bound view fields must already be filled when it runs.
 */
package com.alletia.engagement.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;

public class WebvViewActivity extends BaseMvpActivity {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.v)
    View v;
    /**
     * initView replaces this default with the "url" extra, and getStringExtra returns null when
     * that extra is absent.
     */
    private String url = "http://www.app-home.example";
    /**
     * Zero means no custom colour: it is the fallback for the "color" extra and the value initView
     * tests.
     */
    private int color;
    /**
     * Optional fixed title; when it is non-empty it takes precedence over the title the page
     * reports.
     */
    private String title;

    /**
     * Left empty; the status bar is set up inside initView through ImmersionBar.with(this)
     * instead.
     */
    @Override
    public void ImmersionBar() {

    }


    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webv_view;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "");
        url = getIntent().getStringExtra("url");
        color = getIntent().getIntExtra("color", 0);
        title = getIntent().getStringExtra("title");
        // A nonzero colour switches to a coloured toolbar with white title text and the white back
        // icon, and it hides the view bound to R.id.v.
        if (color != 0) {
            toolbar.setBackgroundColor(color);
            tvTitleToolbar.setTextColor(Color.WHITE);
            toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
            v.setVisibility(View.GONE);
        }

        // Dark status-bar icons are used only with the default toolbar (color == 0), so that light
        // icons sit on a coloured toolbar.
        ImmersionBar.with(this).statusBarDarkFont(color == 0).titleBar(toolbar).fitsSystemWindows(true).init();
        WebSettings webSettings = webview.getSettings();
        // 支持缓存
        webSettings.setAppCacheEnabled(true);
        // 支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //保存密码
        webSettings.setSavePassword(true);
        //保存表单
        webSettings.setSaveFormData(true);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // MIXED_CONTENT_NEVER_ALLOW blocks plain-HTTP subresources inside an HTTPS page.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //开启插件支持
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置JS可以直接打开窗口，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        //与js交互
        webview.addJavascriptInterface(new Test(), "Test");
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
        // to an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The field must be qualified because the parameter title shadows it. For example,
                // with the extra "Help" the toolbar keeps "Help" even when the page reports
                // "Home"; with no extra, the page's own title is shown.
                if (!TextUtils.isEmpty(WebvViewActivity.this.title)) {
                    tvTitleToolbar.setText(WebvViewActivity.this.title);
                } else {
                    tvTitleToolbar.setText(title);
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back is consumed only while history exists; on the first page the key falls through to
        // super and the activity closes.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    //与js交互时用到的方法，在js里直接调用的
    public class Test {

        @JavascriptInterface
        public void test() {
        }

    }

    /**
     * 销毁Webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field is nulled after destroy(), so a repeated call never touches a destroyed
        // WebView.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @BindView fields through WebvViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
