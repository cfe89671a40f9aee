/*
 * Paged comment query for one post; pageSize is fixed at 10, and publishId and pageNum default to
 * 0.
 */
package com.alletia.engagement.bean.request;

/**
 * 动态的评论列表
 */
public class CommentRequest {
    private int publishId;
    private int pageNum;
    private int pageSize = 10;

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
