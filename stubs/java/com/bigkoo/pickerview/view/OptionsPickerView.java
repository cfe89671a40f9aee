/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view): OptionsPickerView, written from the app's
 * calls. Linked option wheels (android.widget.NumberPicker with ids options1, options2, options3 in the
 * custom layout): the second wheel lists the items of the entry chosen in the first. returnData() hands the
 * chosen indices to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Shows the options on android.widget.NumberPicker wheels in place of the library's own wheel
 * views. returnData passes null as the View to OnOptionsSelectListener, where Android-PickerView
 * passes the view that was clicked.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final boolean restoreItem;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private final int[] selected;
    private List<T> items1;
    private List<List<T>> items2;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener,
                             boolean outSideCancelable, boolean restoreItem, boolean[] cyclic, int[] selected) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.restoreItem = restoreItem;
        this.selected = selected;
        wheel1 = contentView.findViewById(R.id.options1);
        wheel2 = contentView.findViewById(R.id.options2);
        wheel3 = contentView.findViewById(R.id.options3);
        NumberPicker[] wheels = {wheel1, wheel2, wheel3};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                wheels[i].setWrapSelectorWheel(cyclic[i]);
            }
        }
        if (wheel1 != null) {
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(restoreItem ? 0 : wheel2Value()));
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        fill(wheel1, items1, selected[0]);
        fillSecond(selected[1]);
        if (wheel3 != null) {
            wheel3.setVisibility(View.GONE);
        }
    }

    private int wheel2Value() {
        return wheel2 == null ? 0 : wheel2.getValue();
    }

    private void fillSecond(int index) {
        if (wheel2 == null) {
            return;
        }
        int first = wheel1 == null ? 0 : wheel1.getValue();
        if (items2 == null || first >= items2.size()) {
            wheel2.setVisibility(View.GONE);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        fill(wheel2, items2.get(first), index);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items, int index) {
        if (wheel == null || items == null) {
            return;
        }
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(index, names.length - 1)));
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(), wheel2Value(),
                    wheel3 == null || wheel3.getVisibility() != View.VISIBLE ? 0 : wheel3.getValue(), null);
        }
    }
}
