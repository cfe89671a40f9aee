/*
 * Contract for the home screen: recommended users from the same school, a condition-based user
 * search, and like and follow actions. Presenter methods take a HomeRequest or FollowRequest.
 * Model methods take string maps and return Flowables, and View methods receive the result beans.
 */
package com.alletia.engagement.contract;

import android.widget.ImageView;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.HomeRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.SearchUserListBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    interface Model {

        Flowable<BaseResponse<List<HomeUserBean>>> getRecommendSchoolUser(Map<String, String> map);

        Flowable<BaseResponse<HomeBean>> clickLike(Map<String, String> map);

        Flowable<BaseResponse> clickFollow(Map<String, String> map);

        /**
         * Search returns one SearchUserListBean rather than the bare list that
         * getRecommendSchoolUser returns.
         */
        Flowable<BaseResponse<SearchUserListBean>> searchSchoolUserByCondition(Map<String, String> map);
    }

    interface View extends BaseView {

        void getRecommendSchoolUser(List<HomeUserBean> list);

        void clickLike(HomeBean homeBean);

        /**
         * Gets only the ImageView passed to the presenter's clickFollow; the matching model call
         * declares no data type.
         */
        void clickFollow(ImageView imageView);

        void searchSchoolUserByCondition(SearchUserListBean searchUserListBean);
    }

    interface Presenter{

        void getRecommendSchoolUser(HomeRequest request);

        void clickLike(FollowRequest request);

        void clickFollow(FollowRequest request, ImageView imageView);

        void searchSchoolUserByCondition(HomeRequest request);
    }

}
