/*
 * Holds one application version record as mutable fields that are set and read through accessors,
 * with no comparison, parsing or validation of its own. Numeric fields start at 0 and references
 * at null until they are set.
 */
package com.alletia.engagement.bean.response;

public class VerSionBean {
    private String appDescription;
    /**
     * appSize is a double and versionCode is an int; neither value is derived from versionName.
     */
    private double appSize;
    private int appType;
    private String appUrl;
    private Object appVersionId;
    /**
     * The underscore in create_time carries into the accessors setCreate_time and getCreate_time,
     * so the property name keeps the underscore, unlike the camel-case names around it.
     */
    private Object create_time;
    private int versionCode;
    private String versionName;

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppSize(double appSize) {
        this.appSize = appSize;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionId(Object appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setCreate_time(Object create_time) {
        this.create_time = create_time;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Object getAppVersionId() {
        return appVersionId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAppType() {
        return appType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public double getAppSize() {
        return appSize;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public Object getCreate_time() {
        return create_time;
    }
}
