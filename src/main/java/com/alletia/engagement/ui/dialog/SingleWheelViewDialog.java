/*
 * A single-column wheel picker that reuses EducationWheelViewDialog, passing null and 0 as its
 * last two arguments.
 */
package com.alletia.engagement.ui.dialog;

import java.util.List;

/**
 * 单列滚轮选择，从第一项开始；确定后回调 (位置, 选中项)
 */
public class SingleWheelViewDialog extends EducationWheelViewDialog {

    public SingleWheelViewDialog(List<String> items, String title) {
        super(items, title, null, 0);
    }
}
