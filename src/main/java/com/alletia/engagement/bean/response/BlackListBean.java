/*
 * Blocked-user list from the server. Each entry holds the blocked user's id, phone, avatar, name,
 * update time and status flags.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 黑名单列表
 */
public class BlackListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int toUserId;
        private String userPhone;
        private String headImageUrl;
        private String toUserName;
        private String updateTime;
        /**
         * Status kept as a raw int; 0 when absent.
         */
        private int graduationAuthStatus;
        /**
         * Gson maps JSON keys to field names, so these booleans are read from keys that keep the
         * is prefix, e.g. isAuth.
         */
        private boolean isAuth;
        private boolean isMember;
        private boolean isDelFlag;

        public int getToUserId() {
            return toUserId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getToUserName() {
            return toUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getGraduationAuthStatus() {
            return graduationAuthStatus;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public boolean isMember() {
            return isMember;
        }

        public boolean isDelFlag() {
            return isDelFlag;
        }

        /**
         * Only isDelFlag has a setter, so it is the one field a list entry can change after
         * loading.
         */
        public void setDelFlag(boolean delFlag) {
            this.isDelFlag = delFlag;
        }
    }
}
