/*
 * Holds a report about another user: the target user id, a reason and a free-text description, all
 * stored and returned unchanged.
 */
package com.alletia.engagement.bean.request;

public class PersonRequest {
    private String description;
    private String tipoffReason;
    /**
     * A String here, while FollowRequest keeps user ids as Integer.
     */
    private String toUserId;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTipoffReason(String tipoffReason) {
        this.tipoffReason = tipoffReason;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }


    public String getToUserId() {
        return this.toUserId;
    }

    public String getTipoffReason() {
        return this.tipoffReason;
    }

    public String getDescription() {
        return this.description;
    }
}
