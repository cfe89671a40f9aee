/*
 * Holds two image URLs, urlA and urlB, as plain Strings that are stored and returned unchanged.
 */
package com.alletia.engagement.bean.request;

public class IdCardRequest {
    private String urlA;
    private String urlB;

    public void setUrlA(String urlA) {
        this.urlA = urlA;
    }

    public void setUrlB(String urlB) {
        this.urlB = urlB;
    }

    public String getUrlA() {
        return this.urlA;
    }

    public String getUrlB() {
        return this.urlB;
    }
}
