/*
 * Represents a comment with its ids, user name, head image URL, flags, like count and a list of
 * nested ChildrenBean replies. Only one level of nesting is typed: a ChildrenBean keeps its own
 * children as a plain Object, so deeper entries are carried but can't be used as beans without a
 * cast. Values are stored as set with no validation, and the list getter returns the stored
 * reference itself.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class CommentBean {

    private int commentId;
    private int publishId;
    private int userId;
    private int graduationAuthStatus;
    private String userName;
    private String headImageUrl;
    private boolean isAuth;
    private boolean isMember;
    private String commentContent;
    /**
     * Typed Object here but int in ChildrenBean, so a top-level comment can hold null or any
     * value, while a reply always has a number, zero if never set.
     */
    private Object parentCommentId;
    private int likesNum;
    /**
     * Stored as a String here but as an Object in ChildrenBean, so the two levels may hold
     * differently shaped time values.
     */
    private String createTime;
    /**
     * Starts false and changes only through setZan; the explicit false matches the default a
     * boolean field already has, and the property is named zan, so the accessors are setZan and
     * isZan.
     */
    private boolean isZan = false;



    private List<ChildrenBean> children;

    /**
     * The isAuth and isMember fields use setAuth/isAuth and setMember/isMember, so their property
     * names are auth and member.
     */
    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setParentCommentId(Object parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getPublishId() {
        return publishId;
    }

    public int getUserId() {
        return userId;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public String getUserName() {
        return userName;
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

    public boolean isZan() {
        return isZan;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public Object getParentCommentId() {
        return parentCommentId;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * A reply entry with most of the parent's fields but no graduationAuthStatus or zan flag;
     * unlike the parent, its member value is an Object with getIsMember/setIsMember, so its
     * property is named isMember and it can be null.
     */
    public static class ChildrenBean {

        private int commentId;
        private int publishId;
        private int userId;
        private String userName;
        private String headImageUrl;
        private boolean isAuth;
        private Object isMember;
        private String commentContent;
        /**
         * A primitive int, so a reply whose parent id was never set reads as zero rather than
         * null.
         */
        private int parentCommentId;
        private int likesNum;
        /**
         * Typed Object rather than a list, so any further replies are kept as whatever value was
         * set and need a type check before use.
         */
        private Object children;
        private Object createTime;

        public void setAuth(boolean auth) {
            isAuth = auth;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setIsMember(Object isMember) {
            this.isMember = isMember;
        }

        public void setLikesNum(int likesNum) {
            this.likesNum = likesNum;
        }

        public void setParentCommentId(int parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public void setPublishId(int publishId) {
            this.publishId = publishId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public Object getIsMember() {
            return isMember;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public int getParentCommentId() {
            return parentCommentId;
        }

        public int getLikesNum() {
            return likesNum;
        }

        public Object getChildren() {
            return children;
        }

        public Object getCreateTime() {
            return createTime;
        }
    }
}
