/*
 * Carries an account logout: the phone number and verification code plus a chosen reason and a
 * free-text other reason, all Strings passed through unchanged.
 */
package com.alletia.engagement.bean.request;

import java.io.Serializable;

/**
 * Serializable with only String fields, so a serialized copy keeps all four values.
 */
public class LogoutRequest implements Serializable {
    /**
     * Kept separate from logoutReason; either may be null, and nothing here requires one when the
     * other is set.
     */
    private String logoutOtherReason;
    private String logoutReason;
    private String userPhone;
    private String verificationCode;

    public void setLogoutOtherReason(String logoutOtherReason) {
        this.logoutOtherReason = logoutOtherReason;
    }

    public void setLogoutReason(String logoutReason) {
        this.logoutReason = logoutReason;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public String getLogoutReason() {
        return this.logoutReason;
    }

    public String getLogoutOtherReason() {
        return this.logoutOtherReason;
    }
}
