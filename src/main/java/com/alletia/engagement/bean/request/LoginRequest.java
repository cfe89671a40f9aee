/*
 * Holds a phone number and a verification code, both as Strings stored without trimming or format
 * checks and null until set.
 */
package com.alletia.engagement.bean.request;

public class LoginRequest {
    private String userPhone;
    private String verificationCode;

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
}
