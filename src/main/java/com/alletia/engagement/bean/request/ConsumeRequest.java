/*
 * Holds a spend request: the receiving user id, a gift id and the currency value, which is kept as
 * a String with no parsing here.
 */
package com.alletia.engagement.bean.request;

public class ConsumeRequest {
    private String consumeCurrencyValue;
    /**
     * An Integer, so it stays null when never set.
     */
    private Integer giftId;
    private String toUserId;

    public void setConsumeCurrencyValue(String consumeCurrencyValue) {
        this.consumeCurrencyValue = consumeCurrencyValue;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }


    public String getToUserId() {
        return this.toUserId;
    }

    public String getConsumeCurrencyValue() {
        return this.consumeCurrencyValue;
    }

    public Integer getGiftId() {
        return this.giftId;
    }
}
