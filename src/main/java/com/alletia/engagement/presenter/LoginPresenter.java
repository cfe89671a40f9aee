/*
 * Drives the login screen's network calls. Each method first checks that a view is attached, then
 * asks the LoginModel for a request stream. The stream runs through RxScheduler.Flo_io_main and
 * the view's bindAutoDispose converter, and on success the matching method on mView is called.
 * Request beans go through converParams from the base class before the model sees them. Failures
 * go to NetErrorCosumer, and this presenter makes no view call of its own when a request fails.
 * The only state is the model, fixed at construction.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.LoginRequest;
import com.alletia.engagement.bean.request.LogoutRequest;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.contract.LoginContract;
import com.alletia.engagement.model.LoginModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{

    /**
     * Set once in the constructor to a LoginModel and never reassigned; typed as the contract
     * interface, so the presenter only uses the contract's methods.
     */
    private LoginContract.Model model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void getVerificationCode(LoginRequest request) {
        // With no attached view there is nothing to bind the subscription to or report back to, so
        // the request is not sent at all.
        if (!isViewAttached()) {
            return;
        }

        // The reply is read as a raw BaseResponse because only success matters: the view's
        // getVerificationCode takes no data.
        model.getVerificationCode(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.getVerificationCode();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void getLogOutVerificationCode(LogoutRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as getVerificationCode, but with a LogoutRequest, and it calls the view's
        // getLogOutVerificationCode with no payload.
        model.getLogOutVerificationCode(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.getLogOutVerificationCode();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void logOut(LogoutRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // The logout result carries nothing the view needs, so mView.logOut() is called without
        // arguments once the call succeeds.
        model.logOut(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.logOut();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void login(LoginRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // This is the only call here that types its reply, as BaseResponse<LoginBean>. The bean
        // from response.getData() is handed to mView.login as it comes.
        model.login(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mView.login(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }
}
