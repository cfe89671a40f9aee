/*
 * Loads another user's main page and sends the actions taken on a profile:
 * addOrUpdateUserGoodLife, addToTipOffUser, addAndCancelLiked, clickFollow, editMyInfo,
 * addToBlackUser, plus label lists, background pictures and face analysis. Every method does the
 * same thing. It returns if no view is attached, builds the model's stream, and applies
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter. It then subscribes with a
 * NetSuccessCosumer that forwards to the view method of the same name, and a NetErrorCosumer. Bean
 * arguments go through converParams, while string arguments reach the PersonModel untouched. No
 * state is kept between calls apart from the model.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.GoodLifeRequest;
import com.alletia.engagement.bean.request.PersonRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.model.PersonModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

import java.util.List;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {

    /**
     * The PersonModel from the constructor; it is the only field, so calls share no state beyond
     * it.
     */
    private PersonContract.Model model;


    public PersonPresenter() {
        model = new PersonModel();
    }

    @Override
    public void userMainPage(PersonRequest request) {

        if (!isViewAttached()) {
            return;
        }

        // The PersonRequest is converted first, and the PersonMessageBean from getData() fills the
        // view's userMainPage.
        model.userMainPage(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< PersonMessageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PersonMessageBean> response) {
                        mView.userMainPage(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void addOrUpdateUserGoodLife(GoodLifeRequest request) {

        if (!isViewAttached()) {
            return;
        }

        // Raw BaseResponse: the view's addOrUpdateUserGoodLife takes no data, so only the fact of
        // success is passed on.
        model.addOrUpdateUserGoodLife(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addOrUpdateUserGoodLife();
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void addToTipOffUser(PersonRequest request) {

        if (!isViewAttached()) {
            return;
        }

        // Uses the same PersonRequest type as userMainPage, converted the same way, and reports
        // success without a payload.
        model.addToTipOffUser(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addToTipOffUser();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void addAndCancelLiked(FollowRequest request) {


        if (!isViewAttached()) {
            return;
        }

        // Takes the same FollowRequest type as clickFollow, but here the server's HomeBean reply
        // is forwarded to the view, whereas clickFollow forwards nothing.
        model.addAndCancelLiked(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< HomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeBean> response) {
                        mView.addAndCancelLiked(response.getData());
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void clickFollow(FollowRequest request) {

        if (!isViewAttached()) {
            return;
        }

        // The view gets no payload, so it receives no server copy of any new state after this
        // call.
        model.clickFollow(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.clickFollow();
                    }
                })
                , new NetErrorCosumer());

    }

    @Override
    public void editMyInfo(EditMessageRequest request) {


        if (!isViewAttached()) {
            return;
        }

        // The EditMessageRequest is converted with converParams like the other beans, and success
        // is reported without data.
        model.editMyInfo(converParams(request))
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.editMyInfo();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void getLabelList() {
        if (!isViewAttached()) {
            return;
        }
        // The labels come back as BaseResponse<List<LabelBean>>, and the list from getData() is
        // handed over unchanged, whether empty or not.
        model.getLabelList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< List<LabelBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<LabelBean>> response) {
                        mView.getLabelList(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void addToBlackUser(String userId) {

        if (!isViewAttached()) {
            return;
        }

        // userId goes to the model as a plain string, with no converParams step.
        model.addToBlackUser(userId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addToBlackUser();
                    }
                })
                , new NetErrorCosumer());
    }

    @Override
    public void getUserBackgroundPic(String useType) {

        if (!isViewAttached()) {
            return;
        }

        // useType is passed straight through; the reply is a list of PersonBackgroundBean for the
        // view.
        model.getUserBackgroundPic(useType)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< List<PersonBackgroundBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<PersonBackgroundBean>> response) {
                        mView.getUserBackgroundPic(response.getData());
                    }
                })
                , new NetErrorCosumer());


    }

    @Override
    public void faceTestAndAnalysis(String url) {

        if (!isViewAttached()) {
            return;
        }

        // The image url goes raw to the model, and the AndAnalysisBean result is forwarded to the
        // view.
        model.faceTestAndAnalysis(url)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new NetSuccessCosumer(new NetCallback<BaseResponse< AndAnalysisBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AndAnalysisBean> response) {
                        mView.faceTestAndAnalysis(response.getData());
                    }
                })
                , new NetErrorCosumer());
    }


}
