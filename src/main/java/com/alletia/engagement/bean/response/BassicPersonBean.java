/*
 * Immutable pair of a label and an int image reference for a basic profile item.
 */
package com.alletia.engagement.bean.response;

/**
 * 个人主页的基本资料项
 */
public class BassicPersonBean {
    private String name;
    private int img;

    public BassicPersonBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
