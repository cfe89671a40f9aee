/*
 * Holds a message entry tied to a publishId and commentId, with a user name, head image URL and
 * flags, comment text, a read flag, an integer type, a picture URL and a list of nested
 * ChildrenBean entries of nearly the same shape. Values are stored as given; nothing here
 * interprets type or updates readFlag. Only the first level of children is typed, since each
 * ChildrenBean keeps its own children as a plain Object.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class DynamicMessageBean {

    private int publishId;
    private int commentId;
    /**
     * Only a target user id is stored; the other user fields are a name and a head image URL, and
     * the class has no separate user id field.
     */
    private int toUserId;
    private String userName;
    private String headImageUrl;
    private boolean isAuth;
    private boolean isMember;
    /**
     * A boxed Integer, so it can be null, and unboxing a null into an int throws
     * NullPointerException; ChildrenBean uses a primitive int that defaults to zero instead.
     */
    private Integer parentCommentId;
    private String commentContent;
    private String createTime;
    /**
     * Stays false until setReadFlag is called; because the field has no is prefix, the getter is
     * isReadFlag.
     */
    private boolean readFlag;
    /**
     * A plain int with no constants or checks here, so any value set is kept and an unset type
     * reads as 0.
     */
    private int type;
    private String picImageUrl;
    private int graduationAuthStatus;
    /**
     * Null until set; getChildren returns the same list reference.
     */
    private List<ChildrenBean> children;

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

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setParentCommentId(Integer parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setPicImageUrl(String picImageUrl) {
        this.picImageUrl = picImageUrl;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(int type) {
        this.type = type;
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

    public Integer getParentCommentId() {
        return parentCommentId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getCommentContent() {
        return commentContent;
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

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public String getPicImageUrl() {
        return picImageUrl;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public int getType() {
        return type;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * A child entry repeating the parent's fields except publishId, with parentCommentId and type
     * as primitive ints and its own children left as an untyped Object.
     */
    public static class ChildrenBean {

        private int commentId;
        private String userName;
        private String headImageUrl;
        private boolean isAuth;
        private boolean isMember;
        private String commentContent;
        /**
         * Zero when unset, since a primitive can't be null, so a reader can't tell an absent
         * parent from an id of 0.
         */
        private int parentCommentId;
        private int toUserId;
        private String createTime;
        /**
         * Held per child, so setting the parent's readFlag does not change any child's flag.
         */
        private boolean readFlag;
        private int type;
        private String picImageUrl;
        private int graduationAuthStatus;
        /**
         * An Object rather than a list, so deeper entries are carried as whatever value was set
         * and need a type check and cast before use.
         */
        private Object children;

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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGraduationAuthStatus(int graduationAuthStatus) {
            this.graduationAuthStatus = graduationAuthStatus;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        /**
         * The member and auth flags use setMember/isMember and setAuth/isAuth, as the parent class
         * does, rather than the getIsMember form in CommentBean.ChildrenBean.
         */
        public void setMember(boolean member) {
            isMember = member;
        }

        public void setParentCommentId(int parentCommentId) {
            this.parentCommentId = parentCommentId;
        }

        public void setPicImageUrl(String picImageUrl) {
            this.picImageUrl = picImageUrl;
        }

        public void setReadFlag(boolean readFlag) {
            this.readFlag = readFlag;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getParentCommentId() {
            return parentCommentId;
        }

        public Object getChildren() {
            return children;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getCommentContent() {
            return commentContent;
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

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGraduationAuthStatus() {
            return graduationAuthStatus;
        }

        public String getPicImageUrl() {
            return picImageUrl;
        }

        public boolean isReadFlag() {
            return readFlag;
        }

        public int getType() {
            return type;
        }
    }
}
