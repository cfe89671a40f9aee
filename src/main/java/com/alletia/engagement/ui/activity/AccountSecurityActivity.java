/*
 * Shows the account and security screen. initView sets the toolbar title, fills tvPhone with the
 * number stored under "userPhone" in SPUtils, and opens a CancelAccountDialog tagged
 * "cancelAccount" when the cancel-account row is tapped. No presenter is created. ImmersionBar
 * gives the status bar dark icons and pads the toolbar below it.
 */
package com.alletia.engagement.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.ui.dialog.CancelAccountDialog;

/**
 * Description: 账号安全
 */
public class AccountSecurityActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_cancel_account)
    LinearLayout llCancelAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        addTitle(toolbar,"帐号与安全");
        llCancelAccount.setOnClickListener(v -> {
            // The dialog is added through the support fragment manager, so it is shown and
            // restored as a fragment under this tag.
            new CancelAccountDialog().show(getSupportFragmentManager(),"cancelAccount");
        });
        tvPhone.setText(SPUtils.getInstance().getString("userPhone"));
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


}
