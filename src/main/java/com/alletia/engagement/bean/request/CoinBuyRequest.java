/*
 * Holds the package id and channel type for a coin purchase as two Strings, each stored and
 * returned unchanged and null until set.
 */
package com.alletia.engagement.bean.request;

public class CoinBuyRequest {
    private String channelType;
    private String packageId;

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }


    public String getPackageId() {
        return this.packageId;
    }

    public String getChannelType() {
        return this.channelType;
    }
}
