/*
 * Pairs an unread count with one head image URL string; the count is a plain int that starts at 0
 * and changes only through setNoReadNum.
 */
package com.alletia.engagement.bean.response;

public class DynamicMessageNum {

    private String latestUserHeadUrl;
    private int noReadNum;

    public void setLatestUserHeadUrl(String latestUserHeadUrl) {
        this.latestUserHeadUrl = latestUserHeadUrl;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getLatestUserHeadUrl() {
        return latestUserHeadUrl;
    }

    public int getNoReadNum() {
        return noReadNum;
    }
}
