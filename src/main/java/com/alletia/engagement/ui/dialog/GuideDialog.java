/*
 * Shows a full-screen guide that only its confirm button can close, because tapping outside and
 * the back key are both disabled. Tapping confirm stores the flag and dismisses the dialog.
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

import com.blankj.utilcode.util.SPUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

/**
 * 首页新手引导，点“我知道了”后不再显示（SP "engagement" 的 guide=false）
 */
public class GuideDialog extends BaseDialogFragment {
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_guide;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        // Without the button path the flag would never be written, so the other close routes are
        // turned off.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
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

    @OnClick({R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The flag is written before dismissal, so it is stored even if the dialog goes
                // away at once.
                SPUtils.getInstance("engagement").put("guide", false);
                dismiss();
                break;
        }
    }
}
