/*
 * Sends personal-information and identity steps to the server through a MessageModel and reports
 * each success back to the attached view. Methods that take a request bean convert it with
 * converParams first. The two that take a url string pass it to the model unchanged. Every call
 * follows the same chain: attach check, Flo_io_main, the view's bindAutoDispose converter, then a
 * NetSuccessCosumer that unwraps the BaseResponse and a NetErrorCosumer for failures.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.IdCardRequest;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.contract.MessageContract;
import com.alletia.engagement.model.MessageModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {


    /**
     * Holds the MessageModel built in the constructor; every request this presenter makes goes
     * through it.
     */
    private MessageContract.Model model;

    public MessagePresenter() {
        model = new MessageModel();
    }

    @Override
    public void addPersonInfo(MessageRequest request) {
        if (!isViewAttached()) {
            return;
        }

        model.addPersonInfo(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.addPersonInfo(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void faceContrast(IdCardRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.faceContrast(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        mView.faceContrast(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void uploadGraduationCertificate(String url) {
        if (!isViewAttached()) {
            return;
        }
        // There is no converParams step here: the url goes to the model as a plain string, and the
        // view is only told that the upload succeeded.
        model.uploadGraduationCertificate(url)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.uploadGraduationCertificate();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void idCardIdentity(String url) {
        if (!isViewAttached()) {
            return;
        }
        // As with the upload, the url is passed raw. The IdCardBean from getData() goes to
        // mView.idCardIdentity.
        model.idCardIdentity(url)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse<IdCardBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<IdCardBean> response) {
                        mView.idCardIdentity(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

}
