/*
 * Represents one published entry with user details, follow and like flags, a location given both
 * as address text and as longitude and latitude, text fields, counts, and images held both as a
 * single URL string and as a list of URLs. Because it implements Serializable, instances can pass
 * through Java object serialization; its fields are primitives, Strings and a List of Strings.
 * Values are stored as given with no checks, and the getters return the stored references.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;
import java.util.List;

public class DynamicBean implements Serializable {

    private int publishId;
    private int userId;
    private String headImageUrl;
    private boolean isAuth;
    /**
     * Starts false and changes only through setClickLiked; like isAuth, isMember and
     * isFollowToUser, its accessors drop the is prefix from the setter name, so the pair is
     * setClickLiked and isClickLiked.
     */
    private boolean isClickLiked = false;
    private boolean isMember;
    private boolean isFollowToUser;
    private String userName;
    private String address;
    private String addressCode;
    private String addressDetail;
    private String title;
    /**
     * Coordinates are doubles with no range check, so an entry that never had them set reads as
     * 0.0, 0.0 rather than as missing.
     */
    private double longitude;
    private double latitude;
    /**
     * Both time and createTime are free strings; nothing here parses them or ties one to the
     * other.
     */
    private String time;
    private int graduationAuthStatus;
    /**
     * The single URL string and picImageUrlArray are set independently, so nothing keeps them in
     * agreement.
     */
    private String picImageUrl;
    /**
     * Counts are plain ints that the bean never changes on its own; calling setClickLiked does not
     * alter likesNum.
     */
    private int likesNum;
    private int commentNum;
    private String createTime;


    /**
     * Null until setPicImageUrlArray is called; the getter returns the same list, so a caller that
     * modifies it changes this entry's data.
     */
    private List<String> picImageUrlArray;


    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setClickLiked(boolean clickLiked) {
        isClickLiked = clickLiked;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFollowToUser(boolean followToUser) {
        isFollowToUser = followToUser;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setPicImageUrl(String picImageUrl) {
        this.picImageUrl = picImageUrl;
    }

    public void setPicImageUrlArray(List<String> picImageUrlArray) {
        this.picImageUrlArray = picImageUrlArray;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getPublishId() {
        return publishId;
    }

    public int getUserId() {
        return userId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public boolean isClickLiked() {
        return isClickLiked;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isFollowToUser() {
        return isFollowToUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTime() {
        return time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPicImageUrl() {
        return picImageUrl;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public List<String> getPicImageUrlArray() {
        return picImageUrlArray;
    }
}
