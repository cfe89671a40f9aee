/*
 * Implements FollowFanContract.Model by forwarding each request map to the API from
 * RetrofitClient.getInstance() and returning the resulting Flowable untouched. The paged list
 * queries come in pairs that share a response type: followed and fans both yield FollowListBean,
 * and liked and has-liked both yield LikeListBean. The remaining methods send follow, like and
 * blacklist actions. No state is kept, and nothing is subscribed here.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class FollowFanModel implements FollowFanContract.Model {

    /**
     * Shares FollowListBean with getPageFansUser, so one parsing path on the caller's side can
     * serve both lists.
     */
    @Override
    public Flowable<BaseResponse<FollowListBean>> getPageFollowedUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageFollowedUser(params);
    }

    @Override
    public Flowable<BaseResponse<FollowListBean>> getPageFansUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageFansUser(params);
    }

    @Override
    public Flowable<BaseResponse<BlackListBean>> getPageBlackList(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageBlackList(params);
    }

    /**
     * Shares LikeListBean with getPageHasLikeUser; only the endpoint tells the two directions
     * apart.
     */
    @Override
    public Flowable<BaseResponse<LikeListBean>> getPageLikedUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageLikedUser(params);
    }

    @Override
    public Flowable<BaseResponse<LikeListBean>> getPageHasLikeUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageHasLikeUser(params);
    }

    @Override
    public Flowable<BaseResponse> clickFollow(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().clickFollow(params);
    }

    /**
     * The like toggle returns a HomeBean payload rather than a plain status.
     */
    @Override
    public Flowable<BaseResponse<HomeBean>> addAndCancelLiked(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addAndCancelLiked(params);
    }

    /**
     * One call covers both adding and cancelling; with no separate flag argument, the direction is
     * carried in params or decided by the server.
     */
    @Override
    public Flowable<BaseResponse> addOrCancelBlackUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addOrCancelBlackUser(params);
    }


}
