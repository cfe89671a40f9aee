/*
 * Shows a sheet pinned to the bottom of the screen with two follow options and a cancel entry.
 * LayoutResId names the layout and createDialog sizes and places the window. A tap on either
 * option dismisses the sheet and then reports "wx" or "wb" as the first callback argument, with an
 * empty second argument. Cancel only dismisses.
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

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

/**
 * 关注我们：微信公众号 / 新浪微博
 * 回调：OnCallBack("wx", "") 或 OnCallBack("wb", "")；点取消只关闭
 */
public class ShareFollowDialog extends BaseDialogFragment {
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_wb)
    TextView tvWb;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_share_follow;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        // Both calls let a tap outside the sheet or the back key close it without any callback
        // firing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog a strip along the lower
        // edge. The changed attributes are written back with setAttributes so the window applies
        // them.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_wx, R.id.tv_wb, R.id.tv_cancel})
    public void OnClick(View view) {
        // Each option calls dismiss before the callback, so the receiver runs after the sheet has
        // been asked to close. A null baseCallBack means the choice is dropped silently.
        switch (view.getId()) {
            case R.id.tv_wx:
                dismiss();
                if (baseCallBack != null) {
                    baseCallBack.OnCallBack("wx", "");
                }
                break;
            case R.id.tv_wb:
                dismiss();
                if (baseCallBack != null) {
                    baseCallBack.OnCallBack("wb", "");
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
