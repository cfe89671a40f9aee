/*
 * Shows a centered confirmation dialog with the message passed to the constructor, plus cancel and
 * confirm entries. createDialog sizes the window and initView puts the message into the content
 * view. A confirm tap dismisses the dialog and then passes "sure" together with the same message
 * to baseCallBack, so one callback can tell which prompt was confirmed. Cancel only dismisses.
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
 * 通用确认弹窗（取消关注、删除动态）
 * 点确定回调：OnCallBack("sure", 提示文字)；点取消只关闭
 */
public class SimpleTextDialog extends BaseDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Used for both the displayed text and the confirm callback.
     */
    private String message;

    public SimpleTextDialog(String message) {
        this.message = message;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_simple_text;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, for example 864 px on a 1080 px wide screen. A y of
        // minus 50 dp moves the centered window that far above the middle.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.y = -SizeUtils.dp2px(50);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        // Appending "" turns a null message into the text "null" instead of passing null to
        // setText.
        tvContent.setText(message + "");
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
            // Dismiss runs first; a null baseCallBack leaves confirm behaving like cancel.
            case R.id.tv_sure:
                dismiss();
                if (baseCallBack != null) {
                    baseCallBack.OnCallBack("sure", message);
                }
                break;
        }
    }
}
