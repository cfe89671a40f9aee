/*
 * Carries a result message and a boolean status, each set and read on its own; a new instance
 * starts with a null message and a false status.
 */
package com.alletia.engagement.bean.response;

public class AndAnalysisBean {

    private String resultMsg;
    private boolean resultStatus;

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
