/*
 * Contract for signing in and out: fetching a verification code, logging in, and a separate
 * verification code and call for logging out. Only login declares a payload, LoginBean. The other
 * three Model calls return a raw BaseResponse, and their View callbacks take no arguments.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
import com.alletia.engagement.bean.request.LoginRequest;
import com.alletia.engagement.bean.request.LogoutRequest;
import com.alletia.engagement.bean.response.LoginBean;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 登陆相关的api
 */

public interface LoginContract {

    interface Model {

        Flowable<BaseResponse> getVerificationCode(Map<String, String> map);


        Flowable<BaseResponse<LoginBean>> login(Map<String, String> map);

        Flowable<BaseResponse> logOut(Map<String, String> map);

        /**
         * Takes the same map shape as logOut, and the presenter versions of both take a
         * LogoutRequest.
         */
        Flowable<BaseResponse> getLogOutVerificationCode(Map<String, String> map);
    }

    interface View extends BaseView {

        void getVerificationCode();

        void login(LoginBean loginBean);

        void logOut();

        void getLogOutVerificationCode();
    }

    interface Presenter {

        void login(LoginRequest request);

        void getVerificationCode(LoginRequest request);

        void logOut(LogoutRequest request);

        void getLogOutVerificationCode(LogoutRequest request);
    }

}
