/*
 * Paged post query for one user; toUserId stays null until set and pageSize is fixed at 10.
 */
package com.alletia.engagement.bean.request;

/**
 * 某个用户的动态列表
 */
public class DynamicRequest {
    private String toUserId;
    private int pageNum;
    private int pageSize = 10;

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
