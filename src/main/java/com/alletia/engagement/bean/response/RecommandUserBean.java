/*
 * Holds one recommended-user entry as a mutable, Serializable value object whose setters and
 * getters pass values through unchanged. Several fields differ in type from PersonMessageBean: age
 * is a String, height and userId are primitive ints, graduationAuthStatus is a boolean, and
 * currentUserIsFollow, identityCardUrl and userNo are typed Object.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;

public class RecommandUserBean implements Serializable {

    private String age;
    private boolean isAuth;
    private String belongCity;
    /**
     * Holds whatever value is set and is null by default. It is separate from isFollow, and
     * nothing reconciles the two, so they can disagree.
     */
    private Object currentUserIsFollow;
    private String education;
    /**
     * A new instance reports isFollow() as true until setFollow(false) is called. Every other
     * boolean in this class starts as false.
     */
    private boolean isFollow = true;
    /**
     * A boolean here, whereas the profile beans store the same name as an int status. Values
     * cannot be copied between them without a conversion chosen by the caller.
     */
    private boolean graduationAuthStatus;
    private String headImageUrl;
    private int height;
    /**
     * identityCardUrl and userNo accept any value. Their getters return Object, so callers must
     * check the runtime type before casting, and Java serialization needs the stored value to be
     * Serializable.
     */
    private Object identityCardUrl;
    private boolean isMember;
    private String originalPicUrl;
    /**
     * A primitive that reads 0 when never set, so an unset id cannot be told apart from an id of
     * 0.
     */
    private int userId;
    private String userName;
    private Object userNo;
    private String userPhone;

    public void setAge(String age) {
        this.age = age;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setCurrentUserIsFollow(Object currentUserIsFollow) {
        this.currentUserIsFollow = currentUserIsFollow;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setGraduationAuthStatus(boolean graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdentityCardUrl(Object identityCardUrl) {
        this.identityCardUrl = identityCardUrl;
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

    public void setUserNo(Object userNo) {
        this.userNo = userNo;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserId() {
        return userId;
    }

    public Object getUserNo() {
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

    public String getAge() {
        return age;
    }

    public Object getIdentityCardUrl() {
        return identityCardUrl;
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

    public boolean isGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public Object getCurrentUserIsFollow() {
        return currentUserIsFollow;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
