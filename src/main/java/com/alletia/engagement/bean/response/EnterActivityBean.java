/*
 * Carries an activity status string and a can-enter flag, each written by its setter and read back
 * unchanged; the flag starts false and the status starts null.
 */
package com.alletia.engagement.bean.response;

public class EnterActivityBean {
    private String activityStatus;
    private boolean isCanEnter;

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCanEnter(boolean canEnter) {
        isCanEnter = canEnter;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public boolean isCanEnter() {
        return isCanEnter;
    }
}
