/*
 * Holds a set of profile fields, all Strings, each with its own setter and getter and no logic
 * between them. Fields left unset stay null, so a reader can't tell an unset field from one set to
 * null. The location fields come as separate code and name pairs, and nothing here checks that a
 * pair matches or that values such as age or height are numeric.
 */
package com.alletia.engagement.bean.response;

public class EditMessageRequest {

    private String industry;
    private String position;
    /**
     * The head image, original picture and background picture URLs are three independent strings;
     * setting one does not derive or clear the others.
     */
    private String headImageUrl;
    private String originalPicUrl;
    private String label;
    private String graduatedSchool;
    /**
     * Kept as text rather than numbers, so a pay section is stored exactly as given, with no
     * parsing or ordering.
     */
    private String monthlyPaySection;
    /**
     * Expected age and height are Strings, so a range is kept in whatever text form the caller
     * supplies and is never parsed or validated here.
     */
    private String expectAge;
    private String expectHeight;
    private String expectEducation;
    private String expectMonthlyPaySection;
    /**
     * Province code and name are separate fields set by separate calls; changing one leaves the
     * other as it was, so callers must update both together.
     */
    private String expectProvinceCode;
    private String expectProvince;
    /**
     * The city pair is likewise independent of the province pair; no check ties a city code to the
     * province code above.
     */
    private String expectCityCode;
    private String expectCity;
    private String personalIntroduction;
    private String hobby;
    private String loveViewpoint;
    /**
     * Star sign and native place are plain text with no lookup or validation.
     */
    private String starSign;
    private String nativePlace;
    private String housingSituation;
    private String carPurchase;
    /**
     * Marriage status, housing situation and car purchase are free Strings, and no fixed set of
     * allowed values is enforced here.
     */
    private String marriageStatus;
    private String expectWhenMarried;
    /**
     * A second code and name location pair, kept apart from the expect location fields; setting
     * one pair never touches the other.
     */
    private String belongProvinceCode;
    private String belongProvince;
    private String belongCityCode;
    private String belongCity;
    private String backgroundPicUrl;

    /**
     * The setters are in alphabetical order; each copies a single reference and affects no other
     * field, so the order of calls does not matter.
     */
    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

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

    public void setCarPurchase(String carPurchase) {
        this.carPurchase = carPurchase;
    }

    public void setExpectAge(String expectAge) {
        this.expectAge = expectAge;
    }

    public void setExpectCity(String expectCity) {
        this.expectCity = expectCity;
    }

    public void setExpectCityCode(String expectCityCode) {
        this.expectCityCode = expectCityCode;
    }

    public void setExpectEducation(String expectEducation) {
        this.expectEducation = expectEducation;
    }

    public void setExpectHeight(String expectHeight) {
        this.expectHeight = expectHeight;
    }

    public void setExpectMonthlyPaySection(String expectMonthlyPaySection) {
        this.expectMonthlyPaySection = expectMonthlyPaySection;
    }

    public void setExpectProvince(String expectProvince) {
        this.expectProvince = expectProvince;
    }

    public void setExpectProvinceCode(String expectProvinceCode) {
        this.expectProvinceCode = expectProvinceCode;
    }

    public void setExpectWhenMarried(String expectWhenMarried) {
        this.expectWhenMarried = expectWhenMarried;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHousingSituation(String housingSituation) {
        this.housingSituation = housingSituation;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLoveViewpoint(String loveViewpoint) {
        this.loveViewpoint = loveViewpoint;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setMonthlyPaySection(String monthlyPaySection) {
        this.monthlyPaySection = monthlyPaySection;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setOriginalPicUrl(String originalPicUrl) {
        this.originalPicUrl = originalPicUrl;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    /**
     * The getters return the stored reference unchanged, including null for any field never set.
     */
    public String getIndustry() {
        return industry;
    }

    public String getPosition() {
        return position;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getOriginalPicUrl() {
        return originalPicUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getMonthlyPaySection() {
        return monthlyPaySection;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public String getExpectAge() {
        return expectAge;
    }

    public String getExpectHeight() {
        return expectHeight;
    }

    public String getExpectEducation() {
        return expectEducation;
    }

    public String getExpectMonthlyPaySection() {
        return expectMonthlyPaySection;
    }

    public String getExpectProvinceCode() {
        return expectProvinceCode;
    }

    public String getExpectProvince() {
        return expectProvince;
    }

    public String getExpectCityCode() {
        return expectCityCode;
    }

    public String getExpectCity() {
        return expectCity;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public String getHobby() {
        return hobby;
    }

    public String getLoveViewpoint() {
        return loveViewpoint;
    }

    public String getStarSign() {
        return starSign;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getHousingSituation() {
        return housingSituation;
    }

    public String getCarPurchase() {
        return carPurchase;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public String getExpectWhenMarried() {
        return expectWhenMarried;
    }

    public String getBelongProvinceCode() {
        return belongProvinceCode;
    }

    public String getBelongProvince() {
        return belongProvince;
    }

    public String getBelongCityCode() {
        return belongCityCode;
    }

    public String getBelongCity() {
        return belongCity;
    }

    /**
     * Like every other field, the background picture URL has no default and reads as null until
     * setBackgroundPicUrl runs.
     */
    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }
}
