/*
 * Groups session-level calls: validateTokenExpired, getUserIMSign, a count of unread publish
 * comments, the latest app version, and the user's location update. Each goes through a
 * ValidateTokenModel and the shared chain of attach check, Flo_io_main, the view's bindAutoDispose
 * converter, NetSuccessCosumer and NetErrorCosumer. Four of the five calls return data that the
 * view receives through getData(); the location update only reports success. The calls do not
 * depend on each other and share no state beyond the model.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.LngLatRequest;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;
import com.alletia.engagement.contract.ValidateTokenContract;
import com.alletia.engagement.model.ValidateTokenModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

public class ValidateTokenPresenter extends BasePresenter<ValidateTokenContract.View> implements ValidateTokenContract.Presenter {

    /**
     * The ValidateTokenModel created in the constructor, used by all five calls.
     */
    private ValidateTokenContract.Model model;

    public ValidateTokenPresenter() {
        model = new ValidateTokenModel();
    }

    @Override
    public void validateTokenExpired() {
        if (!isViewAttached()) {
            return;
        }

        // The ValidateTokenBean reply goes to the view untouched, and what to do with the result
        // is left to the view.
        model.validateTokenExpired()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< ValidateTokenBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ValidateTokenBean> response) {
                        mView.validateTokenExpired(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void getUserIMSign() {

        if (!isViewAttached()) {
            return;
        }
        // The result is a bare String from getData(), forwarded to mView.getUserIMSign with no
        // checks here.
        model.getUserIMSign()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.getUserIMSign(response.getData());
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void getNoReadPublishCommentNum() {
        if (!isViewAttached()) {
            return;
        }
        // The reply is a DynamicMessageNum bean rather than a plain number, and the presenter
        // forwards the whole bean.
        model.getNoReadPublishCommentNum()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< DynamicMessageNum>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicMessageNum> response) {
                        mView.getNoReadPublishCommentNum(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void getLatestAppVersion(Integer type) {

        if (!isViewAttached()) {
            return;
        }
        // type is a boxed Integer passed to the model as given, so whatever the caller supplies,
        // null included, reaches the model unchanged.
        model.getLatestAppVersion(type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< VerSionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<VerSionBean> response) {
                        mView.getLatestAppVersion(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void updateUserLngAngLat(LngLatRequest request) {
        if (!isViewAttached()) {
            return;
        }
        // This is the only method here that takes a request bean, so only it goes through
        // converParams; the view gets a no-argument callback.
        model.updateUserLngAngLat(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.updateUserLngAngLat();
                    }
                })
                , new NetErrorCosumer());
    }
}
