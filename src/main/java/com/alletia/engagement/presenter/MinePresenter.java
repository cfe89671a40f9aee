/*
 * Loads the current user's own page and submits problem feedback through a MineModel, reporting
 * each success to the attached view. Both methods return early when no view is attached. Errors go
 * to NetErrorCosumer, with no view call made from here.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.SuggestRequest;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.MineContract;
import com.alletia.engagement.model.MineModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Created once in the constructor as a MineModel and used by both calls.
     */
    private MineContract.Model model;

    public MinePresenter() {
        model = new MineModel();
    }

    @Override
    public void myMainPage() {

        if (!isViewAttached()) {
            return;
        }

        // myMainPage takes no arguments, so nothing passes through converParams; the UserBean from
        // getData() is handed to the view.
        model.myMainPage()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< UserBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBean> response) {
                        mView.myMainPage(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void addProblemSuggest(SuggestRequest request) {

        if (!isViewAttached()) {
            return;
        }

        // The suggestion bean is converted with converParams, and the view only learns that the
        // call succeeded.
        model.addProblemSuggest(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addProblemSuggest();
                    }
                })
                , new NetErrorCosumer());
    }
}
