/*
 * Holds a paged lookup by city code and activity date, with the paging values read through
 * getPageNum and getPageSize.
 */
package com.alletia.engagement.bean.request;

public class FunctionRequest {
    private String activityDate;
    private String belongCityCode;
    /**
     * Left at 0 unless set, and no bound is checked here.
     */
    private int pageNum;
    /**
     * Starts at 10, so a request that never calls setPageSize still carries a page size of 10.
     */
    private int pageSize = 10;

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setBelongCityCode(String belongCityCode) {
        this.belongCityCode = belongCityCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBelongCityCode() {
        return this.belongCityCode;
    }


    public String getActivityDate() {
        return this.activityDate;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }
}
