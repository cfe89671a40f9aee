/*
 * EventBus payload reporting that a user id was followed or unfollowed, for screens that show that
 * user.
 */
package com.alletia.engagement.event;

/**
 * 关注或取消关注某个用户
 */
public class FollowEvent {

    private int userId;

    private boolean isFollow;

    public FollowEvent(int userId, boolean isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
