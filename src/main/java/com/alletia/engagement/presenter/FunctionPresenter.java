/*
 * Loads activity listings and filter options and enters the user into an activity, through
 * FunctionModel, reporting results to the attached FunctionContract.View. Each method returns
 * early when no view is attached, then applies RxScheduler.Flo_io_main and the view's
 * bindAutoDispose converter before subscribing with a success and an error consumer.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.ActivityRequest;
import com.alletia.engagement.bean.request.FunctionRequest;
import com.alletia.engagement.bean.response.ActivitySelectBean;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.contract.FunctionContract;
import com.alletia.engagement.model.FunctionModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

// 功能
public class FunctionPresenter extends BasePresenter<FunctionContract.View> implements FunctionContract.Presenter {

    /**
     * One FunctionModel per presenter, reused by every call.
     */
    private FunctionContract.Model model = new FunctionModel();

    /**
     * The FunctionRequest passes through converParams and the resulting FunctionBean goes to the
     * view unchanged.
     */
    @Override
    public void getPageActivityParty(FunctionRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageActivityParty(converParams(request))
                .compose(RxScheduler.<BaseResponse<FunctionBean>>Flo_io_main())
                .as(mView.<BaseResponse<FunctionBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<FunctionBean>>(new NetCallback<BaseResponse<FunctionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FunctionBean> response) {
                        mView.getPageActivityParty(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Takes no input, so nothing is converted; the ActivitySelectBean is forwarded as is.
     */
    @Override
    public void getActivitySearchList() {
        if (!isViewAttached()) {
            return;
        }
        model.getActivitySearchList().compose(RxScheduler.<BaseResponse<ActivitySelectBean>>Flo_io_main())
                .as(mView.<BaseResponse<ActivitySelectBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<ActivitySelectBean>>(new NetCallback<BaseResponse<ActivitySelectBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ActivitySelectBean> response) {
                        mView.getActivitySearchList(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * posi is not sent to the model; it is captured and returned to the view together with the
     * EnterActivityBean so the view knows which entry the result belongs to.
     */
    @Override
    public void addActivityEnter(ActivityRequest request, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.addActivityEnter(converParams(request)).compose(RxScheduler.<BaseResponse<EnterActivityBean>>Flo_io_main())
                .as(mView.<BaseResponse<EnterActivityBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<EnterActivityBean>>(new NetCallback<BaseResponse<EnterActivityBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<EnterActivityBean> response) {
                        mView.addActivityEnter(response.getData(), posi);
                    }
                }), new NetErrorCosumer());
    }
}
