/*
 * Holds a like toggle aimed at a publish item or a comment, with publishId kept as a String here
 * though AddCommentRequest keeps it as an Integer.
 */
package com.alletia.engagement.bean.request;

public class DynamicZanRequest {
    private Integer commentId;
    private boolean isLiked;
    private String publishId;

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    /**
     * Together with isLiked() this forms a JavaBeans property named liked.
     */
    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }


    public String getPublishId() {
        return this.publishId;
    }


    public Integer getCommentId() {
        return this.commentId;
    }

    public boolean isLiked() {
        return this.isLiked;
    }
}
