/*
 * Payload for publishing a post: text, time, image URL, address parts and coordinates, with
 * setters only.
 */
package com.alletia.engagement.bean.request;

/**
 * 发布动态
 */
public class SendDynamicRequest {
    private String title;
    private String time;
    private String picImageUrl;
    private String address;
    private String addressDetail;
    private String addressCode;
    /**
     * Coordinates are primitives, so unset ones are 0.0 and still appear in a reflective parameter
     * map, while unset strings are left out.
     */
    private double latitude;
    private double longitude;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPicImageUrl(String picImageUrl) {
        this.picImageUrl = picImageUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
