/*
 * Holds a user's profile details: gender, birthday, height, education, pay section, location,
 * name, and URLs for the head image, original picture, identity card and graduation certificate.
 * Each setter stores its value unchanged and each getter returns it, with no validation or
 * conversion.
 */
package com.alletia.engagement.bean.request;

import java.io.Serializable;

/**
 * All fields are Strings except height, and each is serializable, so a serialized instance keeps
 * every value.
 */
public class MessageRequest implements Serializable {
    /**
     * Location comes as two name and code pairs, province and city, set separately; nothing here
     * keeps a name consistent with its code or a city within its province.
     */
    private String belongCity;
    private String belongCityCode;
    private String belongProvince;
    private String belongProvinceCode;
    /**
     * Stored as a String with no date parsing, so its format is whatever the caller sent.
     */
    private String birthday;
    private String education;
    private String gender;
    private String graduationCertificateUrl;
    private String headImageUrl;
    /**
     * A primitive int, so an unset height reads 0 rather than null, unlike every other field in
     * this class.
     */
    private int height;
    private String identityCardUrl;
    /**
     * Kept as a String, like the pay bounds in HomeRequest.
     */
    private String monthlyPaySection;
    /**
     * Both headImageUrl and originalPicUrl are kept; the holder does not derive one from the
     * other.
     */
    private String originalPicUrl;
    private String userName;

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setBelongCityCode(String belongCityCode) {
        this.belongCityCode = belongCityCode;
    }

    public void setBelongProvince(String belongProvince) {
        this.belongProvince = belongProvince;
    }

    public void setBelongProvinceCode(String belongProvinceCode) {
        this.belongProvinceCode = belongProvinceCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGraduationCertificateUrl(String graduationCertificateUrl) {
        this.graduationCertificateUrl = graduationCertificateUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdentityCardUrl(String identityCardUrl) {
        this.identityCardUrl = identityCardUrl;
    }

    public void setMonthlyPaySection(String monthlyPaySection) {
        this.monthlyPaySection = monthlyPaySection;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return this.gender;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getHeight() {
        return this.height;
    }

    public String getEducation() {
        return this.education;
    }

    public String getBelongProvinceCode() {
        return this.belongProvinceCode;
    }

    public String getBelongProvince() {
        return this.belongProvince;
    }

    public String getBelongCityCode() {
        return this.belongCityCode;
    }

    public String getBelongCity() {
        return this.belongCity;
    }

    public String getHeadImageUrl() {
        return this.headImageUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getIdentityCardUrl() {
        return this.identityCardUrl;
    }

    public String getGraduationCertificateUrl() {
        return this.graduationCertificateUrl;
    }

    public String getOriginalPicUrl() {
        return this.originalPicUrl;
    }

    public String getMonthlyPaySection() {
        return this.monthlyPaySection;
    }
}
