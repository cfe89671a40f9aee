/*
 * Groups a list of banners with a list of member packages, both stored by reference. The lists a
 * caller passes in are the same objects the getters later return, so any change to them shows
 * through. Either list is null until its setter runs.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class VipBannerBean {
    private List<BannerListBean> bannerList;
    private List<VipBean> memberPackage;

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setMemberPackage(List<VipBean> memberPackage) {
        this.memberPackage = memberPackage;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<VipBean> getMemberPackage() {
        return memberPackage;
    }

    /**
     * Holds one banner entry; useType is an Object and is returned unchanged, so callers must
     * check its type.
     */
    public static class BannerListBean {
        private String bannerPicUrl;
        private String description;
        private Object useType;

        public void setBannerPicUrl(String bannerPicUrl) {
            this.bannerPicUrl = bannerPicUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUseType(Object useType) {
            this.useType = useType;
        }

        public Object getUseType() {
            return useType;
        }

        public String getBannerPicUrl() {
            return bannerPicUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
