/*
 * EventBus payload carrying the list position of a selected image to remove.
 */
package com.alletia.engagement.event;

/**
 * 发布动态时删除已选的图片
 */
public class DynamicPhotoEvent {

    private int position;

    public DynamicPhotoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
