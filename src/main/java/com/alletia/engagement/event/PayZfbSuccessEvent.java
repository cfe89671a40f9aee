/*
 * Carries a single type string, set at construction and changeable later through setType.
 */
package com.alletia.engagement.event;

public class PayZfbSuccessEvent {

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public PayZfbSuccessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
