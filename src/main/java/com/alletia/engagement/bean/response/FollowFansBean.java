/*
 * Holds one user entry's profile and relationship fields, each stored by its setter and returned
 * unchanged by its getter, with no checks or derived values. Primitive fields start at 0 or false
 * except isFollow, which starts true, so an entry whose follow state is never set reads as
 * followed. Four fields are typed Object, so their runtime type is whatever the code filling the
 * bean supplied.
 */
package com.alletia.engagement.bean.response;

public class FollowFansBean {


    private int age;
    private boolean isAuth=false;
    private String belongCity;
    /**
     * Typed Object, unlike the int userId and followedUserId, so readers must check its runtime
     * type before converting it; it stays null until set.
     */
    private Object currentUserId;
    private String education;
    private int followedUserId;
    private int graduationAuthStatus;
    private String headImageUrl;
    private int height;
    private Object identityCardUrl;
    private boolean isMember=false;
    private boolean isMutualFollow=false;
    private Object title;
    private int userId;
    private String userName;
    /**
     * Initialised true, unlike the other three flags, so a new instance reports isFollow() as true
     * until setFollow(false) is called.
     */
    private boolean isFollow=true;
    private Object userPhone;

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * The setter and getter name this property auth while the field is isAuth; the same holds for
     * member, mutualFollow and follow, so code binding by field name and code binding by accessor
     * see different keys.
     */
    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setCurrentUserId(Object currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowedUserId(int followedUserId) {
        this.followedUserId = followedUserId;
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

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setMutualFollow(boolean mutualFollow) {
        isMutualFollow = mutualFollow;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(Object userPhone) {
        this.userPhone = userPhone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Object getUserPhone() {
        return userPhone;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Object getIdentityCardUrl() {
        return identityCardUrl;
    }

    public Object getTitle() {
        return title;
    }

    public boolean isMutualFollow() {
        return isMutualFollow;
    }

    public Object getCurrentUserId() {
        return currentUserId;
    }

    public int getFollowedUserId() {
        return followedUserId;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public int getHeight() {
        return height;
    }

    public int getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getBelongCity() {
        return belongCity;
    }
}
