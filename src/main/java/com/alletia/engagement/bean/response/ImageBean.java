/*
 * Serializable local image record with a path and a size. Only path can be read back; hight and
 * width can only be written.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;

/**
 * 本地图片：路径与宽高
 */
public class ImageBean implements Serializable {
    private String path;
    private int hight;
    private int width;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
