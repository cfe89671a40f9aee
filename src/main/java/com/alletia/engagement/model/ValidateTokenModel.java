/*
 * Implements ValidateTokenContract.Model by forwarding each call to the API from
 * RetrofitClient.getInstance() and returning the Flowable with no changes. It groups the token
 * check, the sign fetch, the unread comment count, the version query and the location update, and
 * no shared state links these calls here.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;
import com.alletia.engagement.contract.ValidateTokenContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class ValidateTokenModel implements ValidateTokenContract.Model {
    @Override
    public Flowable<BaseResponse<ValidateTokenBean>> validateTokenExpired() {
        return RetrofitClient.getInstance().getApi().validateTokenExpired();
    }

    @Override
    public Flowable<BaseResponse<String>> getUserIMSign() {
        return RetrofitClient.getInstance().getApi().getUserIMSign();
    }

    /**
     * Calls the same API method as DynamicModel.getNoReadPublishCommentNum, and the reply has the
     * same DynamicMessageNum type.
     */
    @Override
    public Flowable<BaseResponse<DynamicMessageNum>> getNoReadPublishCommentNum() {
        return RetrofitClient.getInstance().getApi().getNoReadPublishCommentNum();
    }

    /**
     * The boxed Integer is forwarded as is, so a null value reaches the API unchanged.
     */
    @Override
    public Flowable<BaseResponse<VerSionBean>> getLatestAppVersion(Integer androidSystem) {
        return RetrofitClient.getInstance().getApi().getLatestAppVersion(androidSystem);
    }

    /**
     * Location values travel in params, and the reply has no declared payload type.
     */
    @Override
    public Flowable<BaseResponse> updateUserLngAngLat(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().updateUserLngAngLat(params);
    }


}
