/*
 * Contract for the "mine" page: loading a UserBean with no parameters, and submitting a problem
 * suggestion from a SuggestRequest, whose View callback takes no data.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.SuggestRequest;
import com.alletia.engagement.bean.response.UserBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 我的页面的相关api
 */

public interface MineContract {

    interface Model {

        Flowable<BaseResponse<UserBean>> myMainPage();

        Flowable<BaseResponse> addProblemSuggest(Map<String, String> map);

    }

    interface View extends BaseView {

        void myMainPage(UserBean userBean);

        void addProblemSuggest();
    }

    interface Presenter {

        void myMainPage();

        void addProblemSuggest(SuggestRequest request);
    }
}
