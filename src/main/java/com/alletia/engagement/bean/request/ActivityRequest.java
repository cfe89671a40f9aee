/*
 * Sign-up payload for an activity. Field names become parameter keys when it goes through
 * converParams, so renaming a field changes what the server receives.
 */
package com.alletia.engagement.bean.request;

/**
 * 活动报名
 */
public class ActivityRequest {
    /**
     * activityId and activityUserNumber can only be written here and default to 0, which a
     * reflective map still includes because primitives are never null.
     */
    private int activityId;
    private int activityUserNumber;
    /**
     * Contact fields left null are omitted from such a map.
     */
    private String userName;
    private String userPhone;
    private String userEmail;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityUserNumber(int activityUserNumber) {
        this.activityUserNumber = activityUserNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
