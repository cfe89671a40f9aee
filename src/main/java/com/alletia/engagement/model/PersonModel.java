/*
 * Implements PersonContract.Model as a pass-through to the API from RetrofitClient.getInstance().
 * Each method hands over its params map or single string and returns the resulting Flowable
 * without transforming, caching or subscribing to it. Several calls mirror methods in other
 * models, such as clickFollow and addAndCancelLiked, and they reach the same API methods.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PersonModel implements PersonContract.Model {

    @Override
    public Flowable<BaseResponse<PersonMessageBean>> userMainPage(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().userMainPage(params);
    }

    @Override
    public Flowable<BaseResponse> clickFollow(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().clickFollow(params);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> addAndCancelLiked(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addAndCancelLiked(params);
    }

    @Override
    public Flowable<BaseResponse> editMyInfo(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().editMyInfo(params);
    }

    /**
     * Takes only the target user id as a string; blacklisting here is one-way, unlike
     * addOrCancelBlackUser in the follow-fan model.
     */
    @Override
    public Flowable<BaseResponse> addToBlackUser(String toBlackUserId) {
        return RetrofitClient.getInstance().getApi().addToBlackUser(toBlackUserId);
    }

    /**
     * The photo is sent as a plain string, and the reply is typed as AndAnalysisBean.
     */
    @Override
    public Flowable<BaseResponse<AndAnalysisBean>> faceTestAndAnalysis(String photo) {
        return RetrofitClient.getInstance().getApi().faceTestAndAnalysis(photo);
    }

    /**
     * A single endpoint serves both adding and updating, so any difference between the two lies in
     * params.
     */
    @Override
    public Flowable<BaseResponse> addOrUpdateUserGoodLife(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addOrUpdateUserGoodLife(params);
    }

    @Override
    public Flowable<BaseResponse> addToTipOffUser(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addToTipOffUser(params);
    }

    /**
     * Takes no arguments and returns the labels as a List<LabelBean>.
     */
    @Override
    public Flowable<BaseResponse<List<LabelBean>>> getLabelList() {
        return RetrofitClient.getInstance().getApi().getLabelList();
    }

    /**
     * useType is forwarded as given, so it selects which backgrounds the API returns.
     */
    @Override
    public Flowable<BaseResponse<List<PersonBackgroundBean>>> getUserBackgroundPic(String useType) {
        return RetrofitClient.getInstance().getApi().getUserBackgroundPic(useType);
    }
}
