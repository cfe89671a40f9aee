/*
 * Implements FunctionContract.Model by passing each call straight to the API from
 * RetrofitClient.getInstance() and returning its Flowable without changes or subscription.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.ActivitySelectBean;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.contract.FunctionContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class FunctionModel implements FunctionContract.Model {


    @Override
    public Flowable<BaseResponse<FunctionBean>> getPageActivityParty(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPageActivityParty(params);
    }

    /**
     * The request map is forwarded unchanged, and the reply is typed as EnterActivityBean.
     */
    @Override
    public Flowable<BaseResponse<EnterActivityBean>> addActivityEnter(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addActivityEnter(params);
    }

    /**
     * Takes no arguments, so the same request is sent on every call.
     */
    @Override
    public Flowable<BaseResponse<ActivitySelectBean>> getActivitySearchList() {
        return RetrofitClient.getInstance().getApi().getActivitySearchList();
    }
}
