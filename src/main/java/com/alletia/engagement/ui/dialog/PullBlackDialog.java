/*
 * Shows a centred confirmation dialog with a content text and two buttons. Cancel only closes it.
 * Confirm closes it and then calls the callback once with a fixed key. Tapping outside or pressing
 * back closes it without a callback.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

/**
 * 拉黑确认弹窗
 * 点确定回调：OnCallBack("lahei", "")；点取消只关闭
 */
public class PullBlackDialog extends BaseDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_pull_black;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80% of the screen width. A 1080px wide screen gives 864px.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        // With centre gravity, a negative y moves the dialog up from the centre by 50dp.
        attributes.y = -SizeUtils.dp2px(50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // The dialog is dismissed before the callback runs, so the caller reacts after it
                // has closed.
                dismiss();
                if (baseCallBack != null) {
                    baseCallBack.OnCallBack("lahei", "");
                }
                break;
        }
    }
}
