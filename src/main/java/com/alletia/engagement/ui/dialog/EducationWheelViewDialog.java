/*
 * Shows a bottom sheet with one scrolling wheel of text options and reports the pick as its index
 * and label. Both constructors fill the same items list, one from EducationBean names and one from
 * plain strings, with a title and a starting index. initView loads the list into the NumberPicker
 * and clamps the start position. On confirm, the dialog closes and then passes the wheel's current
 * value and matching label to the callback.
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
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseCallBackDialogFragment;
import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.bean.response.EducationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择弹窗（行业、职位、月薪、星座、城市、时间等）
 * 回调的参数是具体类型 BaseCallBack<Integer, String>：OnCallBack(选中的下标, 选中的文字)
 */
public class EducationWheelViewDialog extends BaseCallBackDialogFragment<BasePresenter, BaseCallBack<Integer, String>> {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.np_wheel)
    NumberPicker npWheel;

    /**
     * Index i on the wheel matches items.get(i), so the value the picker returns can index this
     * list directly.
     */
    private List<String> items = new ArrayList<>();
    private String title;
    private String tag;
    private int selectedIdx;

    /**
     * Copies only each bean's name. tag stays null on this path.
     */
    public EducationWheelViewDialog(List<EducationBean> list, String title, int selectedIdx) {
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i).getName());
        }
        this.title = title;
        this.selectedIdx = selectedIdx;
    }

    /**
     * Copies the caller's strings, so later changes to the caller's list do not reach the wheel.
     */
    public EducationWheelViewDialog(List<String> list, String title, String tag, int selectedIdx) {
        items.addAll(list);
        this.title = title;
        this.tag = tag;
        this.selectedIdx = selectedIdx;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_education_wheel_view;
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
        // Keeps the picker's inner text field from taking focus, so the wheel can only be scrolled
        // and never typed into.
        npWheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Stops at the first and last entries instead of looping round.
        npWheel.setWrapSelectorWheel(false);
        // With an empty list the picker is left unconfigured, and confirming returns no result.
        if (items.size() > 0) {
            npWheel.setDisplayedValues(items.toArray(new String[0]));
            npWheel.setMinValue(0);
            // Range 0..size-1 matches the displayed array one to one. For example, 5 labels give
            // values 0 to 4.
            npWheel.setMaxValue(items.size() - 1);
            // Clamps an out-of-range start. With 5 items, selectedIdx 7 becomes 4 and -1 becomes
            // 0.
            npWheel.setValue(Math.max(0, Math.min(selectedIdx, items.size() - 1)));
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
                // The dialog closes first. The picker field is still set when its value is read on
                // the next line.
                dismiss();
                // The size check keeps items.get from running on an empty list.
                if (baseCallBack != null && items.size() > 0) {
                    int position = npWheel.getValue();
                    baseCallBack.OnCallBack(position, items.get(position));
                }
                break;
        }
    }
}
