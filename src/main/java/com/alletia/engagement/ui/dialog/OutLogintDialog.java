/*
 * Shows a centered notice that cannot be dismissed, saying the account was signed in on another
 * device at the current time. On confirm, it calls the host through baseCallBack with two empty
 * strings and then closes. The host must set baseCallBack before the user can tap confirm.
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

import java.text.SimpleDateFormat;

public class OutLogintDialog extends BaseDialogFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.y = -SizeUtils.dp2px(50);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        // The time is the moment this view is built, formatted as 24-hour HH:mm in the default
        // time zone (for example 21:05). It is not a value passed in.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String format = simpleDateFormat.format(System.currentTimeMillis());
        tvName.setText("你的账号于" + format + "在另一台设备上登录，需重新登录，请注意账号安全");
    }

    @Override
    public void initPresenter() {

    }


    @OnClick({R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            //确定
            case R.id.tv_sure:
                // The host callback runs before dismiss.
                baseCallBack.OnCallBack("", "");
                dismiss();
                break;
        }

    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_outlogin;
    }


}
