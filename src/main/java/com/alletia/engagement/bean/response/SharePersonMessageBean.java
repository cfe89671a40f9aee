/*
 * Carries a reduced person profile using the same field names and types as the matching fields of
 * PersonMessageBean, but without lists, phone or location codes. Values are stored and returned
 * unchanged. Nothing converts between the two types, so filling one from the other is left to
 * callers, field by field. The class does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
package com.alletia.engagement.bean.response;

public class SharePersonMessageBean {

    private boolean isAuth;
    private String belongCity;
    private String education;
    private String gender;
    /**
     * The expectation fields are plain Strings, kept exactly as supplied with no parsing. Only
     * expectCity is present, without the province or code fields that PersonMessageBean has.
     */
    private String expectCity;
    private String expectWhenMarried;
    private String expectEducation;
    private String expectMonthlyPaySection;
    private String expectAge;
    private String expectHeight;
    /**
     * Boxed, like height below, so both are null when unset. Auto-unboxing the getter's result
     * into an int then throws NullPointerException.
     */
    private Integer age;
    private String label;
    private String headImageUrl;
    private Integer height;
    private String graduatedSchool;
    /**
     * Reads 0 when never set. This class gives no meaning to particular values.
     */
    private int graduationAuthStatus;
    private String industry;
    private String makeFriendsExpect;
    private String monthlyPaySection;
    /**
     * Set through setMember, so its bean property name is member while the field name is isMember.
     */
    private boolean isMember;
    private String userName;
    public void setAge(Integer age) {
        this.age = age;
    }
    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field. Without it, the parameter would be assigned to itself and the field would
     * stay false.
     */
    public void setAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setExpectAge(String expectAge) {
        this.expectAge = expectAge;
    }

    public void setExpectCity(String expectCity) {
        this.expectCity = expectCity;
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

    public void setExpectWhenMarried(String expectWhenMarried) {
        this.expectWhenMarried = expectWhenMarried;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    public void setGraduationAuthStatus(int graduationAuthStatus) {
        this.graduationAuthStatus = graduationAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMakeFriendsExpect(String makeFriendsExpect) {
        this.makeFriendsExpect = makeFriendsExpect;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setMonthlyPaySection(String monthlyPaySection) {
        this.monthlyPaySection = monthlyPaySection;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getGender() {
        return gender;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns null when setAge was never called or was called with null.
     */
    public Integer getAge() {
        return age;
    }

    public Integer getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
    public String getBelongCity() {
        return belongCity;
    }

    public String getEducation() {
        return education;
    }

    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public String getIndustry() {
        return industry;
    }


    public String getMonthlyPaySection() {
        return monthlyPaySection;
    }
    public String getMakeFriendsExpect() {
        return makeFriendsExpect;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public boolean isMember() {
        return isMember;
    }
    public String getExpectEducation() {
        return expectEducation;
    }

    public String getExpectAge() {
        return expectAge;
    }

    public String getExpectHeight() {
        return expectHeight;
    }

    public String getExpectMonthlyPaySection() {
        return expectMonthlyPaySection;
    }

    public String getExpectCity() {
        return expectCity;
    }


    public String getExpectWhenMarried() {
        return expectWhenMarried;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }
}
