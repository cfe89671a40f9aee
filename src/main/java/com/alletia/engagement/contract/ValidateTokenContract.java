/*
 * Contract for session and startup checks: token expiry, reporting the user's longitude and
 * latitude, the unread comment count, the IM signature and the latest app version. Each Presenter
 * call pairs with one Model Flowable and one View callback.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.LngLatRequest;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 *   token 验证的相关api
 */

public interface ValidateTokenContract {

    interface Model {

        Flowable<BaseResponse<ValidateTokenBean>> validateTokenExpired();

        Flowable<BaseResponse> updateUserLngAngLat(Map<String, String> map);

        /**
         * Same call and DynamicMessageNum result as in DynamicContract, so either presenter can
         * supply the unread count.
         */
        Flowable<BaseResponse<DynamicMessageNum>> getNoReadPublishCommentNum();

        Flowable<BaseResponse<String>> getUserIMSign();

        /**
         * platType is a boxed Integer, so it may be null.
         */
        Flowable<BaseResponse<VerSionBean>> getLatestAppVersion(Integer platType);
    }

    interface View extends BaseView {

        void validateTokenExpired(ValidateTokenBean validateTokenBean);

        void updateUserLngAngLat();

        void getNoReadPublishCommentNum(DynamicMessageNum dynamicMessageNum);

        void getUserIMSign(String imSign);

        void getLatestAppVersion(VerSionBean verSionBean);
    }

    interface Presenter {

        void validateTokenExpired();

        void updateUserLngAngLat(LngLatRequest lngLatRequest);

        void getNoReadPublishCommentNum();

        void getUserIMSign();

        void getLatestAppVersion(Integer platType);
    }
}
