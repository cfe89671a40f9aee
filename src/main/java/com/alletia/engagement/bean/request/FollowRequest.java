/*
 * Carries several relation actions in one holder: follow, like and block flags plus the user ids
 * they target, all stored and returned unchanged.
 */
package com.alletia.engagement.bean.request;

public class FollowRequest {
    /**
     * Every field is a wrapper type, so any field not set stays null, and code that unboxes one of
     * them then throws NullPointerException.
     */
    private Integer followedUserId;
    private Boolean isBlackStatus;
    private Boolean isFollow;
    private Boolean isLiked;
    private Integer likedUserId;
    private Integer toUserId;

    public void setFollowedUserId(Integer followedUserId) {
        this.followedUserId = followedUserId;
    }

    public void setIsBlackStatus(Boolean isBlackStatus) {
        this.isBlackStatus = isBlackStatus;
    }

    public void setIsFollow(Boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikedUserId(Integer likedUserId) {
        this.likedUserId = likedUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }


    /**
     * Because the flag is a Boolean rather than boolean, the getter uses the get prefix and
     * JavaBeans introspection names the property isFollow; the same holds for getIsLiked and
     * getIsBlackStatus.
     */
    public Boolean getIsFollow() {
        return this.isFollow;
    }

    public Integer getFollowedUserId() {
        return this.followedUserId;
    }


    public Integer getLikedUserId() {
        return this.likedUserId;
    }

    public Integer getToUserId() {
        return this.toUserId;
    }

    public Boolean getIsLiked() {
        return this.isLiked;
    }

    public Boolean getIsBlackStatus() {
        return this.isBlackStatus;
    }
}
