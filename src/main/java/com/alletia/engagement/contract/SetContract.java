package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.response.SetBean;

import io.reactivex.Flowable;

public interface SetContract {

    interface Model {

        Flowable<BaseResponse<SetBean>> getAllSetList();

        Flowable<BaseResponse> setAllowAuthComment(boolean b);

        Flowable<BaseResponse> setHideNearPublish(boolean b);

        Flowable<BaseResponse> setSeePublishRange(String s);
    }

    interface View extends BaseView{

        void getAllSetList(SetBean item);

        void setAllowAuthComment();

        void setHideNearPublish();

        void setSeePublishRange();
    }

    interface Presenter{

        void getAllSetList();

        void setAllowAuthComment(boolean b);

        void setHideNearPublish(boolean b);

        void setSeePublishRange(String s);
    }

}
