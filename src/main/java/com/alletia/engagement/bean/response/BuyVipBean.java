/*
 * Pairs an integer balance with a list of packages, each held in a nested PackageListBean with
 * currency values, create and update fields and a selection flag. Nothing here computes or
 * validates anything; every value is stored as set. The outer getter returns the same list object
 * the setter received, so edits made through either reference are shared.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class BuyVipBean {

    private int balance;
    /**
     * Null until setPackageList is called; no empty-list default is created.
     */
    private List<PackageListBean> packageList;

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    public int getBalance() {
        return balance;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public static class PackageListBean {

        /**
         * The create and update time and user fields are typed Object, so any value set is kept
         * without conversion and callers must check its runtime type before use.
         */
        private Object createTime;
        private Object createUser;
        private String currencyNo;
        private boolean delFlag;
        private int giveValue;
        private int packageId;
        private Object updateTime;
        private Object updateUser;
        private int version;
        private int virtualCurrencyValue;
        /**
         * Starts false on every new package and changes only through setSelect; the boolean
         * property is named select, so its accessors are setSelect and isSelect rather than
         * setIsSelect.
         */
        private boolean isSelect = false;

        /**
         * This setter appears above its field; Java allows it because a field declaration is
         * visible throughout the class body.
         */
        public void setActualValue(int actualValue) {
            this.actualValue = actualValue;
        }

        private int actualValue;

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setCurrencyNo(String currencyNo) {
            this.currencyNo = currencyNo;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public void setGiveValue(int giveValue) {
            this.giveValue = giveValue;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public void setVirtualCurrencyValue(int virtualCurrencyValue) {
            this.virtualCurrencyValue = virtualCurrencyValue;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getCurrencyNo() {
            return currencyNo;
        }

        public int getVirtualCurrencyValue() {
            return virtualCurrencyValue;
        }

        public int getActualValue() {
            return actualValue;
        }

        public int getVersion() {
            return version;
        }

        public int getGiveValue() {
            return giveValue;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }
    }
}
