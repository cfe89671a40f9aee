/*
 * Bundles a JwtVOBean and a UserVOBean into one object; each part is set separately and returned
 * as the same reference. JwtVOBean carries a token string and a long expiry value, and UserVOBean
 * carries the user's own profile fields plus a parallel set of expect-prefixed fields. Nothing in
 * any of the three classes checks, derives or links values; each is a plain holder.
 */
package com.alletia.engagement.bean.response;

public class LoginBean {



    /**
     * Null until setJwtVO runs, so getJwtVO().getToken() throws NullPointerException on an
     * instance whose JwtVOBean was never set; the same holds for userVO.
     */
    private JwtVOBean jwtVO;
    private UserVOBean userVO;

    public void setJwtVO(JwtVOBean jwtVO) {
        this.jwtVO = jwtVO;
    }

    public void setUserVO(UserVOBean userVO) {
        this.userVO = userVO;
    }

    public UserVOBean getUserVO() {
        return userVO;
    }

    public JwtVOBean getJwtVO() {
        return jwtVO;
    }

    /**
     * Static nested, so it holds no reference to a LoginBean and can be created on its own; the
     * token and its expiry are set by separate calls, and nothing here checks one against the
     * other.
     */
    public static class JwtVOBean {

        /**
         * A long, so values above the int limit of 2,147,483,647 are kept whole; it reads 0 when
         * never set, and this class fixes no unit for it.
         */
        private long expireTime;
        private String token;

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }

    /**
     * Static nested like JwtVOBean and usable on its own; every field has one setter and one
     * getter that store and return it unchanged.
     */
    public static class UserVOBean {
        /**
         * A String here, whereas HomeUserBean, FollowFansBean and LikeBean hold age as an int, so
         * copying between them needs a parse or format step, and a non-numeric string makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String age;
        private String belongCity;
        private String belongCityCode;
        private String belongProvince;
        private String birthday;
        private String education;
        /**
         * Each expect-prefixed field has an own-field counterpart of the same type, e.g. expectAge
         * and age are both String and expectHeight and height are both int; expectProvinceCode is
         * the one with no matching own field in this class.
         */
        private String expectAge;
        private String expectCity;
        private String expectCityCode;
        private String expectEducation;
        /**
         * An int, so an unset value reads as 0, not null, and cannot be told apart from an
         * explicit 0, while the String expect fields read as null instead.
         */
        private int expectHeight;
        private String expectMonthlyPaySection;
        private String expectProvince;
        private String expectProvinceCode;
        private String gender;
        private String graduatedSchool;
        private int graduationAuthStatus;
        private String headImageUrl;
        private int height;
        /**
         * A String here, whereas FollowFansBean and LikeBean type identityCardUrl as Object.
         */
        private String identityCardUrl;
        /**
         * The setters and getters name these properties auth and member while the fields are
         * isAuth and isMember, so binding by field name and binding by accessor use different
         * keys.
         */
        private boolean isAuth;
        private boolean isMember;
        private String monthlyPaySection;
        /**
         * Kept as a free-form String, so any value the source supplies is stored without checking.
         */
        private String status;
        private int userId;
        private String userName;
        private String userNo;
        private String userPhone;
        private String userSig;

        public void setAge(String age) {
            this.age = age;
        }

        public void setAuth(boolean auth) {
            isAuth = auth;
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

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public void setExpectHeight(int expectHeight) {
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

        public void setGraduatedSchool(String graduatedSchool) {
            this.graduatedSchool = graduatedSchool;
        }

        public void setGraduationAuthStatus(int graduationAuthStatus) {
            this.graduationAuthStatus = graduationAuthStatus;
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

        public void setMember(boolean member) {
            isMember = member;
        }

        public void setMonthlyPaySection(String monthlyPaySection) {
            this.monthlyPaySection = monthlyPaySection;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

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

        public String getGender() {
            return gender;
        }

        public int getHeight() {
            return height;
        }

        public String getEducation() {
            return education;
        }

        public String getBelongCity() {
            return belongCity;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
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

        public int getExpectHeight() {
            return expectHeight;
        }

        public String getExpectEducation() {
            return expectEducation;
        }

        public String getExpectMonthlyPaySection() {
            return expectMonthlyPaySection;
        }

        public String getUserSig() {
            return userSig;
        }

        public String getStatus() {
            return status;
        }

        public String getGraduatedSchool() {
            return graduatedSchool;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public boolean isMember() {
            return isMember;
        }

        public String getIdentityCardUrl() {
            return identityCardUrl;
        }

        public String getBelongCityCode() {
            return belongCityCode;
        }

        public String getMonthlyPaySection() {
            return monthlyPaySection;
        }

        public String getBelongProvince() {
            return belongProvince;
        }

        public int getGraduationAuthStatus() {
            return graduationAuthStatus;
        }
    }
}
