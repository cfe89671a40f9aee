/*
 * Serializable place record with title, details, address, address code and coordinates, plus a
 * selection flag.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;

/**
 * 位置
 */
public class LocationBean implements Serializable {
    private String title;
    private String details;
    private String address;
    private String addressCode;
    /**
     * Coordinates default to 0.0, which looks the same as a real point at zero latitude and
     * longitude.
     */
    private double latitude;
    private double longitude;
    /**
     * isSelect is plain local state with a getter and a setter and travels with the object when it
     * is serialized.
     */
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes only this object; clearing other entries in a list is the caller's job.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
