/*
 * Bundles two lists that are set separately, DynamicBean entries and RecommandUserBean entries;
 * both start null, and each getter returns the same reference its setter received, so callers
 * sharing a list see each other's edits.
 */
package com.alletia.engagement.bean.response;

import java.util.List;

public class DynamicOrUser {

    private List<DynamicBean> allFollowPublish;
    private List<RecommandUserBean> recommendFollowUser;

    public void setAllFollowPublish(List<DynamicBean> allFollowPublish) {
        this.allFollowPublish = allFollowPublish;
    }

    public void setRecommendFollowUser(List<RecommandUserBean> recommendFollowUser) {
        this.recommendFollowUser = recommendFollowUser;
    }

    public List<DynamicBean> getAllFollowPublish() {
        return allFollowPublish;
    }

    public List<RecommandUserBean> getRecommendFollowUser() {
        return recommendFollowUser;
    }

}
