/*
 * Holds one user's account summary, covering counts, membership and verification flags, and image
 * links, as a mutable Serializable value object. Its setters and getters pass values through
 * unchanged. The count fields are independent ints: nothing here recomputes publishNum, followNum,
 * fansNum or likedNum from other data, so each reflects only what was last set, or 0.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed one and breaks
 * reading instances serialized before the change.
 */
public class UserBean implements Serializable {

    private boolean isAuth;
    /**
     * Kept as text and never parsed. No check relates it to isMember, so an expiry in the past is
     * stored alongside isMember true exactly as given.
     */
    private String memberExpiresDate;
    private String userName;
    private String headImageUrl;
    private boolean isMember;
    /**
     * Defaults to false. The pair setMySelf and isMySelf gives the bean property the name mySelf.
     */
    private boolean isMySelf;
    private String userNo;
    private int publishNum;
    private int followNum;
    private int fansNum;
    private int likedNum;
    /**
     * A primitive int like the counts: 0 when unset, with no lower or upper bound enforced by the
     * setter.
     */
    private int currencyValue;
    private int graduationAuthStatus;
    private int headImageAuthStatus;
    private String backgroundPicUrl;
    /**
     * Stored and returned as a String, separate from userNo. The two are set independently, and
     * nothing here links them.
     */
    private String useId;

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public void setCurrencyValue(int currencyValue) {
        this.currencyValue = currencyValue;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageAuthStatus(int headImageAuthStatus) {
        this.headImageAuthStatus = headImageAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLikedNum(int likedNum) {
        this.likedNum = likedNum;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setMemberExpiresDate(String memberExpiresDate) {
        this.memberExpiresDate = memberExpiresDate;
    }

    public void setMySelf(boolean mySelf) {
        isMySelf = mySelf;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberExpiresDate() {
        return memberExpiresDate;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getLikedNum() {
        return likedNum;
    }

    public int getCurrencyValue() {
        return currencyValue;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public String getUseId() {
        return useId;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public int getHeadImageAuthStatus() {
        return headImageAuthStatus;
    }
}
