/*
 * Holds one user's profile fields, each stored by its setter and returned unchanged by its getter,
 * with no validation or derived values. It implements Serializable and every field is a String,
 * int or boolean, so a whole instance can be written with Java object serialization.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a member changes it, and bytes written under the old shape then fail to
 * read back.
 */
public class HomeUserBean implements Serializable {


    private int age;
    /**
     * Starts false, like isMember and currentUserIsFollow; unlike FollowFansBean, no flag in this
     * class defaults to true.
     */
    private boolean isAuth;
    private String belongCity;
    /**
     * The codes are kept beside the display names belongCity and belongProvince as separate
     * strings, and nothing here keeps a code and its name in step when one of them is changed.
     */
    private String belongCityCode;
    private String belongProvince;
    private String belongProvinceCode;
    private boolean currentUserIsFollow;
    private String education;
    private int graduationAuthStatus;
    private String headImageUrl;
    private int height;
    private boolean isMember;
    private String originalPicUrl;
    /**
     * An int defaulting to 0, so an instance never given an id reads as id 0 rather than null,
     * while userNo, a String, reads as null.
     */
    private int userId;
    private String userName;
    private String userNo;
    private String userPhone;

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setBelongCityCode(String belongCityCode) {
        this.belongCityCode = belongCityCode;
    }

    public void setBelongProvince(String belongProvince) {
        this.belongProvince = belongProvince;
    }

    public void setBelongProvinceCode(String belongProvinceCode) {
        this.belongProvinceCode = belongProvinceCode;
    }

    public void setCurrentUserIsFollow(boolean currentUserIsFollow) {
        this.currentUserIsFollow = currentUserIsFollow;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getBelongCity() {
        return belongCity;
    }

    public String getBelongCityCode() {
        return belongCityCode;
    }

    public String getBelongProvince() {
        return belongProvince;
    }

    public String getBelongProvinceCode() {
        return belongProvinceCode;
    }

    public int getAge() {
        return age;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public String getOriginalPicUrl() {
        return originalPicUrl;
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

    public boolean isCurrentUserIsFollow() {
        return currentUserIsFollow;
    }
}
