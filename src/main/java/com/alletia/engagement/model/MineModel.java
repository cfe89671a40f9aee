/*
 * Implements MineContract.Model by forwarding to the API from RetrofitClient.getInstance() and
 * returning each Flowable unchanged.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.MineContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class MineModel implements MineContract.Model {
    /**
     * Takes no arguments, and the reply is typed as UserBean.
     */
    @Override
    public Flowable<BaseResponse<UserBean>> myMainPage() {
        return RetrofitClient.getInstance().getApi().myMainPage();
    }

    @Override
    public Flowable<BaseResponse> addProblemSuggest(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addProblemSuggest(params);
    }

}
