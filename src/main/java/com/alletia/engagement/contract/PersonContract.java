/*
 * Contract for a user profile page and profile editing: profile lookup, label list, background
 * pictures, face analysis of a picture URL, like, follow, block, tip-off, editing info and the
 * good-life record. Presenter methods take request objects or single strings. Model methods take
 * string maps or strings and return Flowables. Only the four read calls and the like call declare
 * a payload for the View.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.GoodLifeRequest;
import com.alletia.engagement.bean.request.PersonRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

/**
 * 我的相关的api
 */

public interface PersonContract {

    interface Model {

        Flowable<BaseResponse<PersonMessageBean>> userMainPage(@QueryMap Map<String, String> map);

        Flowable<BaseResponse<List<LabelBean>>> getLabelList();

        Flowable<BaseResponse<List<PersonBackgroundBean>>> getUserBackgroundPic(String useType);

        Flowable<BaseResponse<AndAnalysisBean>> faceTestAndAnalysis(String picUrl);

        Flowable<BaseResponse<HomeBean>> addAndCancelLiked(Map<String, String> map);

        /**
         * Blocking takes just the target user id, while the presenter-side addToTipOffUser reuses
         * PersonRequest, the same request type as userMainPage.
         */
        Flowable<BaseResponse> addToBlackUser(String userId);

        Flowable<BaseResponse> editMyInfo(Map<String, String> map);

        Flowable<BaseResponse> addOrUpdateUserGoodLife(Map<String, String> map);

        Flowable<BaseResponse> clickFollow(Map<String, String> map);

        Flowable<BaseResponse> addToTipOffUser(Map<String, String> map);
    }

    interface View extends BaseView {

        void userMainPage(PersonMessageBean personMessageBean);

        void getLabelList(List<LabelBean> labelBean);

        void getUserBackgroundPic(List<PersonBackgroundBean> personBackgroundBean);

        void faceTestAndAnalysis(AndAnalysisBean andAnalysisBean);

        void addAndCancelLiked(HomeBean homeBean);

        void addToBlackUser();

        void editMyInfo();

        void addOrUpdateUserGoodLife();

        void clickFollow();

        void addToTipOffUser();
    }

    interface Presenter{

        void userMainPage(PersonRequest request);

        void getLabelList();

        void getUserBackgroundPic(String useType);

        void faceTestAndAnalysis(String picUrl);

        /**
         * Shares FollowRequest with clickFollow; the like result reaches the view as a HomeBean,
         * as in FollowFanContract and HomeContract.
         */
        void addAndCancelLiked(FollowRequest request);

        void addToBlackUser(String userId);

        /**
         * The only presenter call taking EditMessageRequest; the model-side editMyInfo takes a
         * string map and declares no payload.
         */
        void editMyInfo(EditMessageRequest request);

        void addOrUpdateUserGoodLife(GoodLifeRequest request);

        void clickFollow(FollowRequest request);

        void addToTipOffUser(PersonRequest request);
    }

}
