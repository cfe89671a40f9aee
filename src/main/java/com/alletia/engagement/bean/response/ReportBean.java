/*
 * Selectable text option for report, account removal or feedback lists; the name is fixed at
 * construction and only the selected state changes.
 */
package com.alletia.engagement.bean.response;

/**
 * 举报、注销、反馈的选项
 */
public class ReportBean {
    private String name;
    private boolean isSelect;

    public ReportBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
