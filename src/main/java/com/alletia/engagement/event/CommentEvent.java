/*
 * EventBus payload naming a post id and a comment count, used to refresh that post in lists.
 */
package com.alletia.engagement.event;

/**
 * 动态评论成功，刷新列表中的评论数
 */
public class CommentEvent {

    private int id;

    private int num;

    public CommentEvent(int id, int num) {
        this.id = id;
        this.num = num;
    }

    public int getId() {
        return id;
    }
}
