/*
 * Holds the result of a token check together with a nested profile of the current user, as plain
 * mutable state with no constructor, validation or derived values. Callers fill it field by field
 * through the setters and read it back through the getters. Nothing ties one field to another, so
 * a false token flag does not clear or block the profile, and the profile may be present or null
 * on its own. MyInfoBean is the nested profile type, reached from the outer object only through
 * setMyInfo and getMyInfo.
 */
package com.alletia.engagement.bean.response;

/**
 * Until a setter runs, both flags read false and the sign string and the profile read null,
 * because the class relies on Java field defaults.
 */
public class ValidateTokenBean {
    private String imUserSign;
    /**
     * The field is named isTokenValidate but its accessors are setTokenValidate and
     * isTokenValidate, so by JavaBeans rules the property is tokenValidate. Anything that maps by
     * field name therefore sees a different key than anything that maps by accessor.
     */
    private boolean isTokenValidate;
    /**
     * This has the same naming split as the token flag: the field is isViewPassLogin while the
     * bean property is viewPassLogin.
     */
    private boolean isViewPassLogin;
    /**
     * Holds the profile by reference: setMyInfo stores the caller's object itself, so later
     * changes to that object show through getMyInfo.
     */
    private MyInfoBean myInfo;

    public void setImUserSign(String imUserSign) {
        this.imUserSign = imUserSign;
    }

    public void setMyInfo(MyInfoBean myInfo) {
        this.myInfo = myInfo;
    }

    /**
     * Stores the flag under the property name tokenValidate; setting false after true simply
     * overwrites it, and no other field is reset.
     */
    public void setTokenValidate(boolean isTokenValidate) {
        this.isTokenValidate = isTokenValidate;
    }

    public void setViewPassLogin(boolean isViewPassLogin) {
        this.isViewPassLogin = isViewPassLogin;
    }

    /**
     * Reads the field written by setTokenValidate; this is its only getter, since no
     * getIsTokenValidate exists.
     */
    public boolean isTokenValidate() {
        return isTokenValidate;
    }

    public boolean isViewPassLogin() {
        return isViewPassLogin;
    }

    /**
     * Returns the stored profile reference or null, and nothing here creates a default profile.
     * Callers that read nested fields must check for null first.
     */
    public MyInfoBean getMyInfo() {
        return myInfo;
    }

    /**
     * Returns the sign string exactly as it was set, with no trimming and no check for empty.
     */
    public String getImUserSign() {
        return imUserSign;
    }

    /**
     * Holds the profile of one user as a flat set of values. The class is static, so it can be
     * created without an outer ValidateTokenBean and attached later through setMyInfo.
     */
    public static class MyInfoBean {
        /**
         * Numeric fields such as age, height, userId, version and graduationAuthStatus default to
         * 0, so an unset value and a real zero read the same.
         */
        private int age;
        private String belongCity;
        private String belongCityCode;
        private String belongProvince;
        private String belongProvinceCode;
        private String birthday;
        /**
         * Fields typed Object, such as createTime and createUser, accept any value and are
         * returned unchanged, so callers must check the runtime type before casting.
         */
        private Object createTime;
        private Object createUser;
        private Object currencyValue;
        /**
         * delFlag defaults to false, and its getter is isDelFlag, so the field and property names
         * match here, unlike isAuth and isMember below.
         */
        private boolean delFlag;
        private String education;
        /**
         * The expectation fields are strings even where the user's own value is an int, as with
         * expectAge against age and expectHeight against height. No numeric check or range applies
         * to them here.
         */
        private String expectAge;
        private String expectCity;
        private String expectCityCode;
        private String expectEducation;
        private String expectHeight;
        private String expectMonthlyPaySection;
        private String expectProvince;
        private String expectProvinceCode;
        private String gender;
        private Object geoCode;
        private String graduatedSchool;
        private int graduationAuthStatus;
        private Object graduationCertificateUrl;
        private String headImageUrl;
        private int height;
        private String hobby;
        private Object identityCardUrl;
        private String industry;
        /**
         * The field isAuth is exposed through setAuth and isAuth, which makes the bean property
         * auth; isMember below follows the same pattern as the property member.
         */
        private boolean isAuth;
        private boolean isMember;
        private Object label;
        /**
         * latitude and longitude default to 0.0, so a profile whose coordinates were never set
         * reads as the point 0.0, 0.0 rather than as missing.
         */
        private double latitude;
        private Object logoutOtherReason;
        private Object logoutReason;
        private double longitude;
        private String loveViewpoint;
        private Object marriageStatus;
        private String monthlyPaySection;
        private String occupation;
        private Object originalPicUrl;
        private String personalIntroduction;
        private String position;
        private Object realPersonIdentification;
        private String status;
        private Object updateTime;
        /**
         * userId is an int while userNo is a String; the two are stored separately, and nothing
         * here checks that they refer to the same user.
         */
        private int userId;
        private String userName;
        private String userNo;
        private String userPhone;
        /**
         * version is a plain int with no increment logic; it changes only when setVersion is
         * called.
         */
        private int version;

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Writes the isAuth field; the method name drops the is prefix, which forms the property
         * auth.
         */
        public void setAuth(boolean isAuth) {
            this.isAuth = isAuth;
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

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setCurrencyValue(Object currencyValue) {
            this.currencyValue = currencyValue;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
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

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGeoCode(Object geoCode) {
            this.geoCode = geoCode;
        }

        public void setGraduatedSchool(String graduatedSchool) {
            this.graduatedSchool = graduatedSchool;
        }

        public void setGraduationAuthStatus(int graduationAuthStatus) {
            this.graduationAuthStatus = graduationAuthStatus;
        }

        public void setGraduationCertificateUrl(Object graduationCertificateUrl) {
            this.graduationCertificateUrl = graduationCertificateUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setIdentityCardUrl(Object identityCardUrl) {
            this.identityCardUrl = identityCardUrl;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLogoutOtherReason(Object logoutOtherReason) {
            this.logoutOtherReason = logoutOtherReason;
        }

        public void setLogoutReason(Object logoutReason) {
            this.logoutReason = logoutReason;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setLoveViewpoint(String loveViewpoint) {
            this.loveViewpoint = loveViewpoint;
        }

        public void setMarriageStatus(Object marriageStatus) {
            this.marriageStatus = marriageStatus;
        }

        /**
         * Writes isMember under the property name member, matching the getter isMember.
         */
        public void setMember(boolean isMember) {
            this.isMember = isMember;
        }

        public void setMonthlyPaySection(String monthlyPaySection) {
            this.monthlyPaySection = monthlyPaySection;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setOriginalPicUrl(Object originalPicUrl) {
            this.originalPicUrl = originalPicUrl;
        }

        public void setPersonalIntroduction(String personalIntroduction) {
            this.personalIntroduction = personalIntroduction;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRealPersonIdentification(Object realPersonIdentification) {
            this.realPersonIdentification = realPersonIdentification;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * The getters return the stored values directly with no defaulting, so reference fields
         * come back null when their setter was never called.
         */
        public int getUserId() {
            return userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * age is returned as stored and is not computed from birthday; the two are set separately
         * and can disagree.
         */
        public int getAge() {
            return age;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public int getGraduationAuthStatus() {
            return graduationAuthStatus;
        }

        public String getIndustry() {
            return industry;
        }

        public String getPosition() {
            return position;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getMonthlyPaySection() {
            return monthlyPaySection;
        }

        public String getGraduatedSchool() {
            return graduatedSchool;
        }

        public String getEducation() {
            return education;
        }

        public Object getLabel() {
            return label;
        }

        public double getLongitude() {
            return longitude;
        }

        public Object getGeoCode() {
            return geoCode;
        }

        public double getLatitude() {
            return latitude;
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

        public Object getMarriageStatus() {
            return marriageStatus;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public Object getOriginalPicUrl() {
            return originalPicUrl;
        }

        public Object getIdentityCardUrl() {
            return identityCardUrl;
        }

        public Object getGraduationCertificateUrl() {
            return graduationCertificateUrl;
        }

        public Object getRealPersonIdentification() {
            return realPersonIdentification;
        }

        public String getExpectAge() {
            return expectAge;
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

        public String getExpectHeight() {
            return expectHeight;
        }

        public String getExpectEducation() {
            return expectEducation;
        }

        public String getExpectMonthlyPaySection() {
            return expectMonthlyPaySection;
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

        public String getStatus() {
            return status;
        }

        public Object getCurrencyValue() {
            return currencyValue;
        }

        public Object getLogoutReason() {
            return logoutReason;
        }

        public Object getLogoutOtherReason() {
            return logoutOtherReason;
        }

        public int getVersion() {
            return version;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the isAuth field, which reads false for a profile on which setAuth was never
         * called.
         */
        public boolean isAuth() {
            return isAuth;
        }

        public boolean isMember() {
            return isMember;
        }
    }
}
