/*
 * Holds a result string plus another user's name, phone, head image URL and two flags, each stored
 * by its setter and read back unchanged with no checks. All string fields start null and both
 * flags start false.
 */
package com.alletia.engagement.bean.response;

public class HomeBean {
    private String result;
    private String toUserHeadImageUrl;
    private String toUserName;
    private String toUserPhone;
    /**
     * Read through isToUserLikedStatus(), so the bean property name matches the field name here,
     * unlike isCanLikeByIsMember below, whose property is canLikeByIsMember.
     */
    private boolean toUserLikedStatus;
    /**
     * Defaults to false, as does toUserLikedStatus, until its setter runs.
     */
    private boolean isCanLikeByIsMember;

    public void setCanLikeByIsMember(boolean canLikeByIsMember) {
        isCanLikeByIsMember = canLikeByIsMember;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToUserHeadImageUrl(String toUserHeadImageUrl) {
        this.toUserHeadImageUrl = toUserHeadImageUrl;
    }

    public void setToUserLikedStatus(boolean toUserLikedStatus) {
        this.toUserLikedStatus = toUserLikedStatus;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setToUserPhone(String toUserPhone) {
        this.toUserPhone = toUserPhone;
    }

    public String getResult() {
        return result;
    }

    public boolean isToUserLikedStatus() {
        return toUserLikedStatus;
    }

    public String getToUserHeadImageUrl() {
        return toUserHeadImageUrl;
    }

    public String getToUserPhone() {
        return toUserPhone;
    }

    public String getToUserName() {
        return toUserName;
    }

    public boolean isCanLikeByIsMember() {
        return isCanLikeByIsMember;
    }
}
