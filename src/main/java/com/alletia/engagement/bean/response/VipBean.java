/*
 * Describes one member package as mutable fields plus a selection flag, which the class's own
 * comment marks as whether the item is selected. The package values are only stored and returned:
 * cost, averageCost and saveCost are independent fields, and nothing here computes one from
 * another. The same VipBean type fills the package lists of VipBannerBean and VipCenterBean, so
 * the selection flag travels with each element of those lists.
 */
package com.alletia.engagement.bean.response;

public class VipBean {
    private double averageCost;
    /**
     * cost and saveCost are ints while averageCost is a double, so the average can carry a
     * fraction that the whole-number amounts cannot.
     */
    private int cost;
    private Object createTime;
    private Object createUser;
    private boolean delFlag;
    private String memberNo;
    private int packageId;
    private int saveCost;
    private int timeLength;
    private Object updateTime;
    private Object updateUser;
    private int version;
    /**
     * 是否选中
     */
    private boolean isSelect;

    public void setAverageCost(double averageCost) {
        this.averageCost = averageCost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setSaveCost(int saveCost) {
        this.saveCost = saveCost;
    }

    /**
     * Sets the selection flag, which defaults to false, so each package starts unselected until
     * this is called. Nothing here clears the flag on other packages when one is selected.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public int getCost() {
        return cost;
    }

    public double getAverageCost() {
        return averageCost;
    }

    public int getSaveCost() {
        return saveCost;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
