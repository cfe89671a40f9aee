/*
 * Collects the filters and paging for a list query: location, gender, ranges for age, height,
 * education and pay, and single-value fields such as industry, star sign and housing. Setters
 * store each value as given and getters return it. The class is Serializable, and every field is a
 * String, Integer or int, so all of them travel with a serialized instance.
 */
package com.alletia.engagement.bean.request;

import java.io.Serializable;

public class HomeRequest implements Serializable {
    /**
     * The filter fields are wrappers or Strings, so each one not set stays null, which a reader
     * can tell apart from an explicit value such as 0.
     */
    private String belongCityCode;
    private String carPurchase;
    private String gender;
    private Integer graduatedSchoolType;
    private Integer housingSituation;
    private Integer identityStatus;
    private String industry;
    private Integer marriageStatus;
    /**
     * Each range is split into a min and a max field stored independently; nothing here checks
     * that min is not above max or that both are present.
     */
    private Integer maxAge;
    private Integer maxEducation;
    private Integer maxHeight;
    /**
     * The pay bounds are Strings while the age, height and education bounds are Integers, so pay
     * values are kept exactly as sent and are not compared numerically here.
     */
    private String maxMonthlyPaySection;
    private Integer minAge;
    private Integer minEducation;
    private Integer minHeight;
    private String minMonthlyPaySection;
    private String nativePlace;
    /**
     * Unlike the filters this is a primitive, so it reads 0 when never set.
     */
    private int pageNum;
    private String position;
    private String starSign;
    /**
     * Defaults to 50, five times FunctionRequest's default of 10, so a request that never calls
     * setPageSize carries 50.
     */
    private int pageSize = 50;

    public void setBelongCityCode(String belongCityCode) {
        this.belongCityCode = belongCityCode;
    }

    public void setCarPurchase(String carPurchase) {
        this.carPurchase = carPurchase;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGraduatedSchoolType(Integer graduatedSchoolType) {
        this.graduatedSchoolType = graduatedSchoolType;
    }

    public void setHousingSituation(Integer housingSituation) {
        this.housingSituation = housingSituation;
    }

    public void setIdentityStatus(Integer identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMarriageStatus(Integer marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxEducation(Integer maxEducation) {
        this.maxEducation = maxEducation;
    }

    public void setMaxHeight(Integer maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxMonthlyPaySection(String maxMonthlyPaySection) {
        this.maxMonthlyPaySection = maxMonthlyPaySection;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setMinEducation(Integer minEducation) {
        this.minEducation = minEducation;
    }

    public void setMinHeight(Integer minHeight) {
        this.minHeight = minHeight;
    }

    public void setMinMonthlyPaySection(String minMonthlyPaySection) {
        this.minMonthlyPaySection = minMonthlyPaySection;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }


    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getGender() {
        return this.gender;
    }

    public String getBelongCityCode() {
        return this.belongCityCode;
    }


    /**
     * Age, height and education bounds come back as Integer, so a caller comparing them with
     * primitives must handle null.
     */
    public Integer getMinAge() {
        return this.minAge;
    }


    public Integer getMaxAge() {
        return this.maxAge;
    }


    public Integer getMinHeight() {
        return this.minHeight;
    }


    public Integer getMaxHeight() {
        return this.maxHeight;
    }


    public Integer getMinEducation() {
        return this.minEducation;
    }


    public Integer getMaxEducation() {
        return this.maxEducation;
    }

    public String getMinMonthlyPaySection() {
        return this.minMonthlyPaySection;
    }

    public String getMaxMonthlyPaySection() {
        return this.maxMonthlyPaySection;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getPosition() {
        return this.position;
    }

    public String getNativePlace() {
        return this.nativePlace;
    }

    public String getStarSign() {
        return this.starSign;
    }


    public Integer getIdentityStatus() {
        return this.identityStatus;
    }


    public Integer getHousingSituation() {
        return this.housingSituation;
    }

    public String getCarPurchase() {
        return this.carPurchase;
    }


    public Integer getMarriageStatus() {
        return this.marriageStatus;
    }


    public Integer getGraduatedSchoolType() {
        return this.graduatedSchoolType;
    }
}
