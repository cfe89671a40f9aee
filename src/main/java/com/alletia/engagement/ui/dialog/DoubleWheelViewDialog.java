/*
 * Bottom dialog with two NumberPicker wheels for choosing a range. When confirmed, it reports the
 * left and right indexes through baseCallBack. The constructor copies both item lists and the
 * starting indexes. initView fills each wheel, clamps the start index into range and, when the two
 * lists are equal, links the wheels so the left value never goes above the right. Cancelling or
 * tapping outside dismisses the dialog with no callback.
 */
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
 * 双列滚轮选择弹窗（期望年龄、身高、学历、月薪的范围）
 * 回调：OnCallBack(左列下标, 右列下标)，两者都是 Integer
 */
public class DoubleWheelViewDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.np_left)
    NumberPicker npLeft;
    @BindView(R.id.np_right)
    NumberPicker npRight;

    private List<String> leftItems = new ArrayList<>();
    private List<String> rightItems = new ArrayList<>();
    private String title;
    private int leftSelected;
    private int rightSelected;

    /**
     * The items are copied into the dialog's own lists, so later changes to the caller's lists do
     * not reach the wheels.
     */
    public DoubleWheelViewDialog(List<String> leftItems, List<String> rightItems, String title, int leftSelected, int rightSelected) {
        this.leftItems.addAll(leftItems);
        this.rightItems.addAll(rightItems);
        this.title = title;
        this.leftSelected = leftSelected;
        this.rightSelected = rightSelected;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_double_wheel_view;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Full screen width, height fitted to content, anchored at the bottom.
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
        setWheel(npLeft, leftItems, leftSelected);
        setWheel(npRight, rightItems, rightSelected);
        // 同一组数据时保证 左 <= 右
        if (leftItems.equals(rightItems)) {
            npLeft.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (npRight.getValue() < newVal) {
                    npRight.setValue(newVal);
                }
            });
            npRight.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (npLeft.getValue() > newVal) {
                    npLeft.setValue(newVal);
                }
            });
        }
    }

    private void setWheel(NumberPicker picker, List<String> items, int selected) {
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // An empty list leaves its wheel unconfigured, and tv_sure then sends no callback.
        if (items.size() > 0) {
            picker.setDisplayedValues(items.toArray(new String[0]));
            picker.setMinValue(0);
            picker.setMaxValue(items.size() - 1);
            // Clamps the start index: 12 on a ten-item list becomes 9, and -1 becomes 0.
            picker.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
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
                // The dialog is dismissed first. The callback gets raw indexes into the item
                // lists, not the item text.
                if (baseCallBack != null && leftItems.size() > 0 && rightItems.size() > 0) {
                    baseCallBack.OnCallBack(npLeft.getValue(), npRight.getValue());
                }
                break;
        }
    }
}
