/*
 * Latitude and longitude to upload; both default to 0.0 when unset.
 */
package com.alletia.engagement.bean.request;

/**
 * 上传用户经纬度
 */
public class LngLatRequest {
    private double userLat;
    private double userLng;

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public void setUserLng(double userLng) {
        this.userLng = userLng;
    }
}
