/*
 * Shows a bottom sheet for choosing between two payment methods. The current choice comes from the
 * constructor and is marked in initView. Tapping either row sets isZfb. Tapping a row or cancel
 * dismisses the sheet and calls the callback with the result. Tapping outside or pressing back
 * goes through onCancel, which calls the same callback, so each way of closing reports the choice
 * once.
 */
package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

/**
 * 选择支付方式：支付宝 / 微信
 * 选中一项、点取消或点外面关闭时都回调一次：OnCallBack("zfb" 或 "wx", "")，
 * 取消时带回原来的方式（打开它的弹窗靠这个回调重新显示自己）
 */
public class SelectPayDialog extends BaseDialogFragment {
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_zfb_check)
    TextView tvZfbCheck;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_wx_check)
    TextView tvWxCheck;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The choice that callBack reports. It is only changed by tapping a row.
     */
    private boolean isZfb;

    public SelectPayDialog(boolean isZfb) {
        this.isZfb = isZfb;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_select_pay;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    protected void initView() {
        // INVISIBLE instead of GONE keeps both check marks' space, so the rows do not shift.
        tvZfbCheck.setVisibility(isZfb ? View.VISIBLE : View.INVISIBLE);
        tvWxCheck.setVisibility(isZfb ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.ll_zfb, R.id.ll_wx, R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb:
                isZfb = true;
                break;
            case R.id.ll_wx:
                isZfb = false;
                break;
            case R.id.tv_cancel:
                // Leaves isZfb as it was, so the callback reports the original choice.
                break;
        }
        // Runs for all three buttons. DialogFragment.dismiss does not call onCancel, so this path
        // reports the choice only once.
        dismiss();
        callBack();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callBack();
    }

    private void callBack() {
        if (baseCallBack != null) {
            // true gives "zfb" and false gives "wx". The second argument is always empty.
            baseCallBack.OnCallBack(isZfb ? "zfb" : "wx", "");
        }
    }
}
