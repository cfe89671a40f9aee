/*
 * Collects an end date kept as a string, an int counter, a list of VipBean packages and a list of
 * privilege entries. The lists are stored and returned by reference with no copying, and each is
 * null until set. outSingleNum defaults to 0.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class VipCenterBean {

    /**
     * The end date is plain text; nothing here parses it or compares it with the current time.
     */
    private String memberEffectEndDate;
    private int outSingleNum;
    private List<VipBean> memberPackage;
    private List<MemberPrivilegeBean> memberPrivilege;

    public void setMemberEffectEndDate(String memberEffectEndDate) {
        this.memberEffectEndDate = memberEffectEndDate;
    }

    public void setMemberPackage(List<VipBean> memberPackage) {
        this.memberPackage = memberPackage;
    }

    public void setMemberPrivilege(List<MemberPrivilegeBean> memberPrivilege) {
        this.memberPrivilege = memberPrivilege;
    }

    public void setOutSingleNum(int outSingleNum) {
        this.outSingleNum = outSingleNum;
    }

    public int getOutSingleNum() {
        return outSingleNum;
    }

    public String getMemberEffectEndDate() {
        return memberEffectEndDate;
    }

    public List<MemberPrivilegeBean> getMemberPrivilege() {
        return memberPrivilege;
    }

    public List<VipBean> getMemberPackage() {
        return memberPackage;
    }

    /**
     * Holds one privilege entry with a text description and an image address string, both null
     * until set.
     */
    public static class MemberPrivilegeBean {
        private String description;
        private String imagePicUrl;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImagePicUrl(String imagePicUrl) {
            this.imagePicUrl = imagePicUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getImagePicUrl() {
            return imagePicUrl;
        }
    }
}
