/*
 * Implements SetContract.Model by sending each setting to the API from
 * RetrofitClient.getInstance() as a single value and returning its Flowable untouched.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.SetBean;
import com.alletia.engagement.contract.SetContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

public class SetModel implements SetContract.Model {

    /**
     * The primitive boolean is forwarded directly, so this method can never receive a null.
     */
    @Override
    public Flowable<BaseResponse> setAllowAuthComment(boolean allowAuthComment) {
        return RetrofitClient.getInstance().getApi().setAllowAuthComment(allowAuthComment);
    }

    @Override
    public Flowable<BaseResponse> setHideNearPublish(boolean hideNearPublish) {
        return RetrofitClient.getInstance().getApi().setHideNearPublish(hideNearPublish);
    }

    /**
     * The range is a free-form string, and no check is made here on which values are accepted.
     */
    @Override
    public Flowable<BaseResponse> setSeePublishRange(String seePublishRange) {
        return RetrofitClient.getInstance().getApi().setSeePublishRange(seePublishRange);
    }

    /**
     * This is the only call here with a typed response: the full settings come back as one
     * SetBean.
     */
    @Override
    public Flowable<BaseResponse<SetBean>> getAllSetList() {
        return RetrofitClient.getInstance().getApi().getAllSetList();
    }
}
