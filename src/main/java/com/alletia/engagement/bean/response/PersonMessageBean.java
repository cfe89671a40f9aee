/*
 * Holds one person's full profile as a mutable value object. Each private field is written only by
 * its matching setter and read back by its getter, with no validation, conversion or derived
 * values in between. Two nested static types describe the elements of two of the list fields. The
 * outer type and both nested types implement Serializable, so a whole profile, lists included, can
 * go through Java serialization when the stored list objects and their contents allow it. No call
 * order is required, and any field never set keeps its Java default.
 */
package com.alletia.engagement.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class PersonMessageBean implements Serializable {

    /**
     * Holds exactly the list reference handed to setAchieveGiftList and stays null until that
     * call. Because no copy is made, later changes the caller makes to that list show through
     * getAchieveGiftList.
     */
    private List<AchieveGiftListBean> achieveGiftList;
    /**
     * Boxed so that a missing age stays null instead of reading as 0. A caller that unboxes
     * getAge() into an int gets a NullPointerException when the age was never set.
     */
    private Integer age;
    private String backgroundPicUrl;
    private String belongCity;
    private String belongProvince;
    private String carPurchase;
    /**
     * A primitive boolean that defaults to false, so a value never set reads the same as an
     * explicit false.
     */
    private boolean currentUserIsFollow;
    private String education;
    /**
     * The expectation fields are all Strings, including expectAge and expectHeight. Whatever text
     * is supplied is kept verbatim, with no parsing, range check or comparison against age or
     * height.
     */
    private String expectAge;
    private String expectCity;
    /**
     * Set independently of expectCity, just as expectProvinceCode is set independently of
     * expectProvince. Nothing here keeps a code and its name consistent, so the caller must set
     * both.
     */
    private String expectCityCode;
    private String expectEducation;
    private String expectHeight;
    private String expectMonthlyPaySection;
    private String expectProvince;
    private String expectProvinceCode;
    private String expectWhenMarried;
    private String gender;
    private String graduatedSchool;
    /**
     * A plain int status that reads 0 when never set. This class gives no meaning to particular
     * values, and the same holds for headImageAuthStatus.
     */
    private int graduationAuthStatus;
    private String graduationCertificateUrl;

    private int headImageAuthStatus;
    private String headImageUrl;
    /**
     * Nullable for the same reason as age. getHeight() returns null when no height was set.
     */
    private Integer height;
    private String hobby;
    private String housingSituation;
    private String industry;
    /**
     * The field carries the is prefix while its accessors are setAuth and isAuth. JavaBeans
     * introspection therefore reports the property as auth, while anything reading fields directly
     * sees isAuth. isLiked and isMember follow the same pattern.
     */
    private boolean isAuth;
    private boolean isLiked;
    private boolean isMember;
    private String label;
    private String loveViewpoint;
    private String makeFriendsExpect;
    private String marriageStatus;
    private String monthlyPaySection;
    private String nativePlace;
    private String newestPublish;
    /**
     * Kept by reference like the other list fields, and null until set.
     */
    private List<String> newestPublishUrl;
    private String personalIntroduction;
    private String position;
    /**
     * A standalone count that reads 0 when unset. It is not derived from newestPublishUrl or from
     * the size of any list, so it can differ from them.
     */
    private int publishCount;
    /**
     * Elements are SchoolUserGoodLifeListBean rows, stored as the caller's list with no copy.
     */
    private List<SchoolUserGoodLifeListBean> schoolUserGoodLifeList;
    private String starSign;
    private String userDescription;
    private String userName;
    private String userPhone;

    public void setAchieveGiftList(List<AchieveGiftListBean> achieveGiftList) {
        this.achieveGiftList = achieveGiftList;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Assigns the isAuth field. The parameter is named auth, so the unqualified assignment cannot
     * hit the parameter by mistake.
     */
    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setBelongProvince(String belongProvince) {
        this.belongProvince = belongProvince;
    }

    public void setCarPurchase(String carPurchase) {
        this.carPurchase = carPurchase;
    }

    /**
     * Writes the primitive field, so there is no way to record an unknown state: anything other
     * than true is false.
     */
    public void setCurrentUserIsFollow(boolean currentUserIsFollow) {
        this.currentUserIsFollow = currentUserIsFollow;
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

    public void setGraduationCertificateUrl(String graduationCertificateUrl) {
        this.graduationCertificateUrl = graduationCertificateUrl;
    }

    public void setHeadImageAuthStatus(int headImageAuthStatus) {
        this.headImageAuthStatus = headImageAuthStatus;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    /**
     * Accepts null, which clears a height that was set earlier.
     */
    public void setHeight(Integer height) {
        this.height = height;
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

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLoveViewpoint(String loveViewpoint) {
        this.loveViewpoint = loveViewpoint;
    }

    public void setMakeFriendsExpect(String makeFriendsExpect) {
        this.makeFriendsExpect = makeFriendsExpect;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setMonthlyPaySection(String monthlyPaySection) {
        this.monthlyPaySection = monthlyPaySection;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setNewestPublish(String newestPublish) {
        this.newestPublish = newestPublish;
    }

    /**
     * Stores the caller's list object itself. Passing null resets the field, and
     * getNewestPublishUrl then returns null.
     */
    public void setNewestPublishUrl(List<String> newestPublishUrl) {
        this.newestPublishUrl = newestPublishUrl;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public void setSchoolUserGoodLifeList(List<SchoolUserGoodLifeListBean> schoolUserGoodLifeList) {
        this.schoolUserGoodLifeList = schoolUserGoodLifeList;
    }

    public void setStarSign(String starSign) {
        this.starSign = starSign;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getGender() {
        return gender;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * May return null, as described for the field.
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


    public String getBelongProvince() {
        return belongProvince;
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

  

    public String getPosition() {
        return position;
    }

    public String getMonthlyPaySection() {
        return monthlyPaySection;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public String getMakeFriendsExpect() {
        return makeFriendsExpect;
    }

    /**
     * Together with setAuth, this forms the bean property named auth.
     */
    public boolean isAuth() {
        return isAuth;
    }

    public boolean isMember() {
        return isMember;
    }

    /**
     * JavaBeans boolean getters prepend is to the property name, which here is
     * currentUserIsFollow, giving this doubled form.
     */
    public boolean isCurrentUserIsFollow() {
        return currentUserIsFollow;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public String getHobby() {
        return hobby;
    }

    public String getLoveViewpoint() {
        return loveViewpoint;
    }

    public String getGraduationCertificateUrl() {
        return graduationCertificateUrl;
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

    public String getExpectCityCode() {
        return expectCityCode;
    }

    public String getExpectProvince() {
        return expectProvince;
    }

    public String getExpectProvinceCode() {
        return expectProvinceCode;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public String getStarSign() {
        return starSign;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getCarPurchase() {
        return carPurchase;
    }

    public String getHousingSituation() {
        return housingSituation;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public String getExpectWhenMarried() {
        return expectWhenMarried;
    }

    public int getGraduationAuthStatus() {
        return graduationAuthStatus;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public String getNewestPublish() {
        return newestPublish;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    /**
     * Returns the stored reference rather than a copy. Code that adds to or removes from the
     * returned list changes this bean's state.
     */
    public List<String> getNewestPublishUrl() {
        return newestPublishUrl;
    }

    /**
     * Same sharing as getNewestPublishUrl: the list returned here is the one that was set.
     */
    public List<AchieveGiftListBean> getAchieveGiftList() {
        return achieveGiftList;
    }

    public List<SchoolUserGoodLifeListBean> getSchoolUserGoodLifeList() {
        return schoolUserGoodLifeList;
    }

    public int getHeadImageAuthStatus() {
        return headImageAuthStatus;
    }

    /**
     * Element type of achieveGiftList. It is static so instances can be created without an outer
     * PersonMessageBean, and Serializable so that serializing the outer bean can also write the
     * list's elements. Its four fields are set and read independently, and no value is computed
     * from giftNum and giftValue together.
     */
    public static class AchieveGiftListBean implements Serializable {
        /**
         * giftNum and giftValue are primitive ints, so both read 0 in any element whose setters
         * were not called.
         */
        private int giftNum;
        private String giftPicUrl;
        private int giftValue;
        private String textDes;
        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }
        public void setGiftPicUrl(String giftPicUrl) {
            this.giftPicUrl = giftPicUrl;
        }

        public void setGiftValue(int giftValue) {
            this.giftValue = giftValue;
        }

        public void setTextDes(String textDes) {
            this.textDes = textDes;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getGiftPicUrl() {
            return giftPicUrl;
        }

        public String getTextDes() {
            return textDes;
        }

        public int getGiftValue() {
            return giftValue;
        }
    }

    /**
     * Element type of schoolUserGoodLifeList. It is Serializable for the same reason as
     * AchieveGiftListBean.
     */
    public static class SchoolUserGoodLifeListBean implements Serializable {

        private String recordContent;
        private String recordPicUrl;
        private String recordTitle;
        /**
         * A primitive int that reads 0 when unset. This class gives no meaning to particular
         * values.
         */
        private int recordType;
        /**
         * Declared as Object, so any value can be stored. For Java serialization of this row to
         * succeed, the object held here must itself be Serializable, otherwise writeObject throws
         * NotSerializableException.
         */
        private Object userId;

        public void setRecordContent(String recordContent) {
            this.recordContent = recordContent;
        }

        public void setRecordPicUrl(String recordPicUrl) {
            this.recordPicUrl = recordPicUrl;
        }

        public void setRecordTitle(String recordTitle) {
            this.recordTitle = recordTitle;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Returns Object, so callers must check the runtime type before casting, and must also
         * handle null when setUserId was never called.
         */
        public Object getUserId() {
            return userId;
        }

        public String getRecordTitle() {
            return recordTitle;
        }

        public String getRecordContent() {
            return recordContent;
        }

        public String getRecordPicUrl() {
            return recordPicUrl;
        }

        public int getRecordType() {
            return recordType;
        }
    }
}
