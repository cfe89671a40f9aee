/*
 * Holds one label's id, type, content, order and a selected flag, each set and read back
 * unchanged.
 */
package com.alletia.engagement.bean.response;

public class Label {
    private int labelId;

    private String labelType;

    private String content;

    /**
     * Typed Object, so its runtime type depends on what filled it; callers must check it before
     * comparing or sorting by it.
     */
    private Object labelOrder;
    /**
     * Kept per instance; nothing here clears other labels' flags when this one is set.
     */
    private boolean isSelect=false;

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelOrder(Object labelOrder) {
        this.labelOrder = labelOrder;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getContent() {
        return content;
    }

    public Object getLabelOrder() {
        return labelOrder;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
