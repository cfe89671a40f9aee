/*
 * Contract for the activity and party list: loading the search filter options, querying a page of
 * activities and enrolling in one. Each operation flows from a Presenter method through a Flowable
 * Model call to a View callback.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.ActivityRequest;
import com.alletia.engagement.bean.request.FunctionRequest;
import com.alletia.engagement.bean.response.ActivitySelectBean;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FunctionBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface FunctionContract {

    interface Model {

        Flowable<BaseResponse<ActivitySelectBean>> getActivitySearchList();

        Flowable<BaseResponse<FunctionBean>> getPageActivityParty(Map<String, String> map);

        Flowable<BaseResponse<EnterActivityBean>> addActivityEnter(Map<String, String> map);
    }

    interface View extends BaseView{

        void getPageActivityParty(FunctionBean functionBean);

        void getActivitySearchList(ActivitySelectBean activitySelectBean);

        /**
         * The tag given to the presenter's addActivityEnter comes back here with the enrolment
         * result, so the view can tell which entry it answers.
         */
        void addActivityEnter(EnterActivityBean enterActivityBean, int tag);
    }

    interface Presenter {

        void getPageActivityParty(FunctionRequest request);

        void getActivitySearchList();

        void addActivityEnter(ActivityRequest request, int tag);
    }

}
