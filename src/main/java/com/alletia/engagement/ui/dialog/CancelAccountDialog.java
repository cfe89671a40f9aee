/*
 * A centred confirmation dialog for closing the account that neither a back press nor an outside
 * touch can close, so the user must press one of its two buttons. Cancel only closes the dialog.
 * Confirm closes it and then opens CancelAccountActivity.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.ui.activity.CancelAccountActivity;

/**
 * 注销账户弹窗
 */

public class CancelAccountDialog extends BaseDialogFragment {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initPresenter() {

    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        // With both flags false, only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen and the dialog is lifted 50dp above centre.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.y = -SizeUtils.dp2px(50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);

        return dialog;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_cancel_account;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog closes before the activity starts, so it does not remain over the
                // host screen on return.
                dismiss();
                ActivityUtils.startActivity(CancelAccountActivity.class);
                break;
        }
    }
}
