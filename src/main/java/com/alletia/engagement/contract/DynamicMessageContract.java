/*
 * Contract for comment notifications on posts. The presenter takes a BaseRequest, the model takes
 * a string map and returns a Flowable list of DynamicMessageBean, and the view receives that list.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.DynamicMessageBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 *   消息更新
 */

public interface DynamicMessageContract {

    interface Model {

        Flowable<BaseResponse<List<DynamicMessageBean>>> getPublishCommentMsg(Map<String, String> map);

    }

    interface View extends BaseView{

        void getPublishCommentMsg(List<DynamicMessageBean> list);
    }

    interface Presenter {

        void getPublishCommentMsg(BaseRequest request);
    }

}
