/*
 * Page of activities. Each entry carries id, picture, share link, status, time, title, type,
 * participant count, address and an enter flag.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

/**
 * 活动列表
 */
public class FunctionBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int activityId;
        private String activityPicUrl;
        private String activityShareLinks;
        /**
         * activityStatus and isCanEnter are the only fields with setters, so an entry can be
         * changed in place without reloading the list.
         */
        private String activityStatus;
        private String activityTime;
        private String activityTitle;
        private String activityType;
        /**
         * Participant count as an int; it stays 0 when missing from the JSON.
         */
        private int activityUserNumber;
        private String address;
        /**
         * Gson reads this from the JSON key isCanEnter, while the accessor pair is isCanEnter and
         * setCanEnter.
         */
        private boolean isCanEnter;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityPicUrl() {
            return activityPicUrl;
        }

        public String getActivityShareLinks() {
            return activityShareLinks;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityType() {
            return activityType;
        }

        public int getActivityUserNumber() {
            return activityUserNumber;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCanEnter() {
            return isCanEnter;
        }

        public void setCanEnter(boolean canEnter) {
            this.isCanEnter = canEnter;
        }
    }
}
