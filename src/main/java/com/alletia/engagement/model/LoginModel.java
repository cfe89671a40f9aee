/*
 * Implements LoginContract.Model by forwarding each params map to the API from
 * RetrofitClient.getInstance() and returning its Flowable untouched.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.contract.LoginContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class LoginModel implements LoginContract.Model {
    @Override
    public Flowable<BaseResponse> getVerificationCode(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getVerificationCode(params);
    }

    /**
     * This is a different endpoint from getVerificationCode, so the log-out flow does not reuse
     * the login code request.
     */
    @Override
    public Flowable<BaseResponse> getLogOutVerificationCode(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getLogOutVerificationCode(params);
    }

    @Override
    public Flowable<BaseResponse> logOut(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().logOut(params);
    }

    /**
     * login is the only method here whose response declares a payload type, LoginBean; the others
     * return an untyped BaseResponse.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> login(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().login(params);
    }


}
