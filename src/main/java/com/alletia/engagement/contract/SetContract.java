/*
 * Contract for settings: reading all settings as one SetBean, and writing three of them one at a
 * time, namely the allowAuthComment and hideNearPublish flags and the seePublishRange string.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.response.SetBean;

import io.reactivex.Flowable;

public interface SetContract {

    interface Model {

        Flowable<BaseResponse<SetBean>> getAllSetList();

        Flowable<BaseResponse> setAllowAuthComment(boolean allowAuthComment);

        Flowable<BaseResponse> setHideNearPublish(boolean hideNearPublish);

        /**
         * Unlike the two boolean setters, the range is a String, so this signature places no limit
         * on which values are sent.
         */
        Flowable<BaseResponse> setSeePublishRange(String seePublishRange);
    }

    interface View extends BaseView{

        void getAllSetList(SetBean item);

        void setAllowAuthComment();

        void setHideNearPublish();

        void setSeePublishRange();
    }

    interface Presenter{

        void getAllSetList();

        void setAllowAuthComment(boolean allowAuthComment);

        void setHideNearPublish(boolean hideNearPublish);

        void setSeePublishRange(String seePublishRange);
    }

}
