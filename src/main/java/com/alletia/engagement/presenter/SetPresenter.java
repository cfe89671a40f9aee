/*
 * Reads and changes settings through a SetModel. getAllSetList loads all values as one SetBean.
 * The three setters each send a single value (two booleans and a range string) and, on success,
 * call a no-argument view method so the view knows the change was accepted. Every call returns
 * early without an attached view and routes failures to NetErrorCosumer.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.SetBean;
import com.alletia.engagement.contract.SetContract;
import com.alletia.engagement.model.SetModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {

    /**
     * The SetModel instance from the constructor, used by all four calls.
     */
    private SetContract.Model model;

    public SetPresenter() {
        model = new SetModel();
    }

    @Override
    public void setAllowAuthComment(boolean allowAuthComment) {

        if (!isViewAttached()) {
            return;
        }

        // The boolean goes to the model as is, with no request bean and no converParams step.
        model.setAllowAuthComment(allowAuthComment)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setAllowAuthComment();
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void setHideNearPublish(boolean hideNearPublish) {

        if (!isViewAttached()) {
            return;
        }

        // Same flow as setAllowAuthComment, carrying the other boolean and calling
        // setHideNearPublish on the view.
        model.setHideNearPublish(hideNearPublish)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setHideNearPublish();
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void getAllSetList() {

        if (!isViewAttached()) {
            return;
        }

        // This is the only read in this presenter; the SetBean from getData() gives the view the
        // current values in a single object.
        model.getAllSetList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< SetBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SetBean> response) {
                        mView.getAllSetList(response.getData());
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void setSeePublishRange(String range) {

        if (!isViewAttached()) {
            return;
        }

        // The range string is passed as given, and this code does not check its value before
        // sending it.
        model.setSeePublishRange(range)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setSeePublishRange();

                    }
                })
                , new NetErrorCosumer());

    }
}
