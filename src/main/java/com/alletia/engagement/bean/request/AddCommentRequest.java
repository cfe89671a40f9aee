/*
 * Carries the fields of a new comment as a mutable holder: the content, the commenter's name and
 * head image URL, auth flags, the parent comment and the publish item it belongs to. Each value is
 * written by a setter and read back unchanged by its getter.
 */
package com.alletia.engagement.bean.request;

public class AddCommentRequest {
    private String commentContent;
    private int graduationAuthStatus;
    private String headImageUrl;
    private boolean isAuth;
    /**
     * A primitive int, so it reads 0 when never set, while publishId below is an Integer and stays
     * null instead.
     */
    private int parentCommentId;
    private Integer publishId;
    private String userName;

    /**
     * Paired with isAuth() below, JavaBeans naming exposes this flag as a property named auth, not
     * isAuth.
     */
    public void setAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setPublishId(Integer publishId) {
        this.publishId = publishId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getPublishId() {
        return this.publishId;
    }

    public String getUserName() {
        return this.userName;
    }


    public boolean isAuth() {
        return this.isAuth;
    }

    public String getHeadImageUrl() {
        return this.headImageUrl;
    }

    public String getCommentContent() {
        return this.commentContent;
    }

    public int getParentCommentId() {
        return this.parentCommentId;
    }

    public int getGraduationAuthStatus() {
        return this.graduationAuthStatus;
    }
}
