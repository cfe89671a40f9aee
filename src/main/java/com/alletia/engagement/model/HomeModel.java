/*
 * Implements HomeContract.Model by handing each request to the API from
 * RetrofitClient.getInstance() and returning its Flowable as is. Recommendations come back as a
 * plain List<HomeUserBean>, while the conditional search returns a SearchUserListBean wrapper.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.contract.HomeContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class HomeModel implements HomeContract.Model {

    @Override
    public Flowable<BaseResponse<List<HomeUserBean>>> getRecommendSchoolUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getRecommendSchoolUser(params);
    }

    @Override
    public Flowable<BaseResponse<SearchUserListBean>> searchSchoolUserByCondition(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().searchSchoolUserByCondition(params);
    }

    /**
     * Forwards to the same clickFollow API method that the dynamic, follow-fan and person models
     * also call.
     */
    @Override
    public Flowable<BaseResponse> clickFollow(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().clickFollow(params);
    }

    /**
     * Responds with a HomeBean, the same payload type that the addAndCancelLiked methods in other
     * models return.
     */
    @Override
    public Flowable<BaseResponse<HomeBean>> clickLike(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().clickLike(params);
    }

}
