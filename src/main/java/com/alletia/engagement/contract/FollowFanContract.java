/*
 * Contract for the follower, following, like and blacklist pages and for toggling follow, like and
 * block. Each list query pairs a Model method taking a string map with a Presenter method taking a
 * BaseRequest and a View method receiving the page bean. Toggle operations carry android widgets
 * and an int tag from the presenter call to the view callback, so the result can be applied to the
 * controls that were tapped.
 */
package com.alletia.engagement.contract;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LikeListBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 关注、粉丝、喜欢和黑名单相关的api
 *
 */

public interface FollowFanContract {

    interface Model {

        /**
         * The fans and followed lists both use FollowListBean, and the two like lists below both
         * use LikeListBean.
         */
        Flowable<BaseResponse<FollowListBean>> getPageFansUser(Map<String, String> map);

        Flowable<BaseResponse<FollowListBean>> getPageFollowedUser(Map<String, String> map);

        Flowable<BaseResponse<LikeListBean>> getPageHasLikeUser(Map<String, String> map);

        Flowable<BaseResponse<LikeListBean>> getPageLikedUser(Map<String, String> map);

        Flowable<BaseResponse<BlackListBean>> getPageBlackList(Map<String, String> map);

        Flowable<BaseResponse> clickFollow(Map<String, String> map);

        /**
         * Unlike the other toggles this declares a HomeBean payload, yet its View callback
         * receives only the ImageView and tag.
         */
        Flowable<BaseResponse<HomeBean>> addAndCancelLiked(Map<String, String> map);

        Flowable<BaseResponse> addOrCancelBlackUser(Map<String, String> map);
    }

    interface View extends BaseView {

        void getPageFansUser(FollowListBean followListBean);

        void getPageFollowedUser(FollowListBean followListBean);

        void getPageHasLikeUser(LikeListBean likeListBean);

        void getPageLikedUser(LikeListBean likeListBean);

        void getPageBlackList(BlackListBean blackListBean);

        /**
         * Gets the same layout, image view, text view and tag that were passed to the presenter's
         * clickFollow.
         */
        void clickFollow(LinearLayout linearLayout, ImageView imageView, TextView textView, int tag);

        void addAndCancelLiked(ImageView imageView, int tag);

        void addOrCancelBlackUser(TextView textView, int tag);
    }

    interface Presenter {

        void getPageFansUser(BaseRequest request);

        void getPageFollowedUser(BaseRequest request);

        void getPageHasLikeUser(BaseRequest request);

        void getPageLikedUser(BaseRequest request);

        void getPageBlackList(BaseRequest request);

        void clickFollow(FollowRequest request, LinearLayout linearLayout, ImageView imageView, TextView textView, int tag);

        void addAndCancelLiked(FollowRequest request, ImageView imageView, int tag);

        void addOrCancelBlackUser(FollowRequest request, TextView textView, int tag);
    }
}
