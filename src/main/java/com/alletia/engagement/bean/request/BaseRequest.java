/*
 * Paging parameters: pageSize is fixed at 10 and pageNum defaults to 0.
 */
package com.alletia.engagement.bean.request;

/**
 * 分页请求
 */
public class BaseRequest {
    private int pageNum;
    private int pageSize = 10;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
