package com.alletia.engagement.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择弹窗（身高）
 * 回调：OnCallBack(Integer 选中的下标, String 选中的文字)
 */
public class SingleWheelViewDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.np_wheel)
    NumberPicker npWheel;

    private List<String> items = new ArrayList<>();
    private String title;

    public SingleWheelViewDialog(List<String> items, String title) {
        this.items.addAll(items);
        this.title = title;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_single_wheel_view;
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
        tvTitle.setText(title + "");
        npWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        npWheel.setWrapSelectorWheel(false);
        if (items.size() > 0) {
            npWheel.setDisplayedValues(items.toArray(new String[0]));
            npWheel.setMinValue(0);
            npWheel.setMaxValue(items.size() - 1);
            npWheel.setValue(0);
        }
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
                dismiss();
                if (baseCallBack != null && items.size() > 0) {
                    int position = npWheel.getValue();
                    baseCallBack.OnCallBack(position, items.get(position));
                }
                break;
        }
    }
}
