/*
 * Pairs a URL string with a result flag; an instance whose setters never ran reads resultStatus as
 * false and idCardUrl as null.
 */
package com.alletia.engagement.bean.response;

public class IdCardBean {


    private String idCardUrl;
    private boolean resultStatus;

    public void setIdCardUrl(String idCardUrl) {
        this.idCardUrl = idCardUrl;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getIdCardUrl() {
        return idCardUrl;
    }
}
