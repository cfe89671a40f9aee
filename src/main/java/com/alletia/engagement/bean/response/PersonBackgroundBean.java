/*
 * Holds a background picture URL, a description and a useType string, each stored by its setter
 * and read back unchanged with no checks; all three stay null until set.
 */
package com.alletia.engagement.bean.response;

public class PersonBackgroundBean {
    private String backgroundPicUrl;
    private String description;
    private String useType;

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseType() {
        return useType;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public String getDescription() {
        return description;
    }
}
