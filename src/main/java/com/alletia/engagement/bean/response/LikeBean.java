/*
 * Holds one user's profile fields plus a like flag, each stored by its setter and read back
 * unchanged. The fields are declared partly before and partly after the accessors, which Java
 * treats the same wherever they sit in the class body.
 */
package com.alletia.engagement.bean.response;

public class LikeBean {
    private int height;
    /**
     * A String here, whereas FollowFansBean types title as Object.
     */
    private String title;
    private String education;
    private String belongCity;
    /**
     * Kept as the string it was given, next to a separate age int; nothing here derives one from
     * the other, so the two can disagree.
     */
    private String birthday;
    private int age;

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public void setIdentityCardUrl(Object identityCardUrl) {
        this.identityCardUrl = identityCardUrl;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isLike() {
        return isLike;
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

    public String getBirthday() {
        return birthday;
    }

    public int getAge() {
        return age;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Object getIdentityCardUrl() {
        return identityCardUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    /**
     * Typed Object, so its runtime type depends on whatever filled the bean; it stays null until
     * setIdentityCardUrl runs.
     */
    private Object identityCardUrl;
    private int graduationAuthStatus;
    private String headImageUrl;
    /**
     * Initialised true, so a new instance reports isLike() as true until setLike(false) runs,
     * while isAuth and isMember start false.
     */
    private boolean isLike=true;
    private boolean isAuth;
    private boolean isMember;
    private int userId;
    private String userName;
}
