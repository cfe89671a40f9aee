/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view): TimePickerView, written from the app's calls.
 * Year / month / day wheels (android.widget.NumberPicker with ids year, month, day in the custom layout)
 * kept inside the range given to the builder; setDate moves them, returnData() hands the chosen date to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Has only year, month and day wheels, whatever setType gave the builder, and hour, minute and
 * second stay unset in the returned date. returnData hands OnTimeSelectListener a null View, where
 * Android-PickerView passes the view that was clicked.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean outSideCancelable, boolean cyclic, Calendar start, Calendar end, String[] labels) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.start = start != null ? start : yearStart(1900);
        this.end = end != null ? end : yearStart(2100);
        year = contentView.findViewById(R.id.year);
        month = contentView.findViewById(R.id.month);
        day = contentView.findViewById(R.id.day);
        NumberPicker[] wheels = {year, month, day};
        for (int i = 0; i < wheels.length; i++) {
            final String label = labels != null && labels.length > i && labels[i] != null ? labels[i] : "";
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setFormatter(value -> value + label);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> setDate(current()));
        }
        setDate(Calendar.getInstance());
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    private static Calendar yearStart(int y) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, Calendar.JANUARY, 1);
        return calendar;
    }

    private Calendar current() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year.getValue());
        calendar.set(Calendar.MONTH, month.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /** Moves the wheels to the given date, kept inside the range; the wheels' bounds follow the year and month. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);
        setRange(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        int minMonth = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(month, minMonth, maxMonth, m);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        int minDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = endMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, minDay, maxDay, d);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(current().getTime(), null);
        }
    }
}
