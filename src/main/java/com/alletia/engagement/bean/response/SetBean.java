/*
 * Holds three settings: two booleans that default to false and one string range value. Each is
 * written by its setter and read by its getter with no checks.
 */
package com.alletia.engagement.bean.response;

public class SetBean {

    private boolean setAllowAuthComment;
    private boolean setHideNearPublish;
    private String setSeePublishRange;

    /**
     * The setter names repeat the set prefix because the fields themselves begin with set, as
     * JavaBeans accessor naming requires.
     */
    public void setSetAllowAuthComment(boolean setAllowAuthComment) {
        this.setAllowAuthComment = setAllowAuthComment;
    }

    public void setSetHideNearPublish(boolean setHideNearPublish) {
        this.setHideNearPublish = setHideNearPublish;
    }

    public void setSetSeePublishRange(String setSeePublishRange) {
        this.setSeePublishRange = setSeePublishRange;
    }

    public boolean isSetHideNearPublish() {
        return setHideNearPublish;
    }

    public boolean isSetAllowAuthComment() {
        return setAllowAuthComment;
    }

    public String getSetSeePublishRange() {
        return setSeePublishRange;
    }
}
