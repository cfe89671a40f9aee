/*
 * Loads recommended and searched users for the home screen and sends like and follow actions
 * through HomeModel, passing results to the attached HomeContract.View. Each method returns early
 * when no view is attached, converts its request with converParams, applies
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter, and subscribes with a
 * NetSuccessCosumer wrapping a NetCallback plus a NetErrorCosumer.
 */
package com.alletia.engagement.presenter;

import android.widget.ImageView;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.HomeRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.contract.HomeContract;
import com.alletia.engagement.model.HomeModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

import java.util.List;

/**
 * 首页
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * One HomeModel per presenter, shared by all four methods.
     */
    private HomeContract.Model model = new HomeModel();

    /**
     * Forwards a List of HomeUserBean from the converted HomeRequest.
     */
    @Override
    public void getRecommendSchoolUser(HomeRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getRecommendSchoolUser(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<HomeUserBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<HomeUserBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<HomeUserBean>>>(new NetCallback<BaseResponse<List<HomeUserBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeUserBean>> response) {
                        mView.getRecommendSchoolUser(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Uses the same HomeRequest type as getRecommendSchoolUser but the result arrives as a
     * SearchUserListBean.
     */
    @Override
    public void searchSchoolUserByCondition(HomeRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.searchSchoolUserByCondition(converParams(request))
                .compose(RxScheduler.<BaseResponse<SearchUserListBean>>Flo_io_main())
                .as(mView.<BaseResponse<SearchUserListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<SearchUserListBean>>(new NetCallback<BaseResponse<SearchUserListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SearchUserListBean> response) {
                        mView.searchSchoolUserByCondition(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Unlike clickFollow, the response data here, a HomeBean, is forwarded to the view.
     */
    @Override
    public void clickLike(FollowRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.clickLike(converParams(request))
                .compose(RxScheduler.<BaseResponse<HomeBean>>Flo_io_main())
                .as(mView.<BaseResponse<HomeBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<HomeBean>>(new NetCallback<BaseResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeBean> response) {
                        mView.clickLike(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * The ImageView is captured and handed back on success, since the response body is not read;
     * on failure the view gets no callback from this code.
     */
    @Override
    public void clickFollow(FollowRequest request, final ImageView imageView) {
        if (!isViewAttached()) {
            return;
        }
        model.clickFollow(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.clickFollow(imageView);
                    }
                }), new NetErrorCosumer());
    }
}
