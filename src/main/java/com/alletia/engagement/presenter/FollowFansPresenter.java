/*
 * Loads paged follow, fan, like and block lists through FollowFanModel and sends like, block and
 * follow actions, reporting each result to the attached FollowFanContract.View. Each method
 * returns early when no view is attached, converts its request with converParams, applies
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter, and subscribes with a
 * NetSuccessCosumer wrapping a NetCallback plus a NetErrorCosumer. The five list loaders forward
 * response.getData() to the view method of the same name; the three actions instead echo the
 * widgets and posi the caller passed in, so the view updates that entry without using the response
 * body.
 */
package com.alletia.engagement.presenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.model.FollowFanModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

/**
 * 关注、粉丝、喜欢与黑名单功能
 */
public class FollowFansPresenter extends BasePresenter<FollowFanContract.View> implements FollowFanContract.Presenter {

    /**
     * One FollowFanModel per presenter, shared by all eight methods.
     */
    private FollowFanContract.Model model = new FollowFanModel();

    /**
     * Forwards a FollowListBean; getPageFansUser uses the same type but a separate model call and
     * view callback.
     */
    @Override
    public void getPageFollowedUser(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageFollowedUser(converParams(request))
                .compose(RxScheduler.<BaseResponse<FollowListBean>>Flo_io_main())
                .as(mView.<BaseResponse<FollowListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<FollowListBean>>(new NetCallback<BaseResponse<FollowListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FollowListBean> response) {
                        mView.getPageFollowedUser(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Loads one page of the block list as a BlackListBean.
     */
    @Override
    public void getPageBlackList(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageBlackList(converParams(request))
                .compose(RxScheduler.<BaseResponse<BlackListBean>>Flo_io_main())
                .as(mView.<BaseResponse<BlackListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<BlackListBean>>(new NetCallback<BaseResponse<BlackListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BlackListBean> response) {
                        mView.getPageBlackList(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Forwards a LikeListBean to getPageLikedUser on the view.
     */
    @Override
    public void getPageLikedUser(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageLikedUser(converParams(request))
                .compose(RxScheduler.<BaseResponse<LikeListBean>>Flo_io_main())
                .as(mView.<BaseResponse<LikeListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<LikeListBean>>(new NetCallback<BaseResponse<LikeListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LikeListBean> response) {
                        mView.getPageLikedUser(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Shares the LikeListBean type with getPageLikedUser but calls its own model method and view
     * callback, so the two results never feed each other.
     */
    @Override
    public void getPageHasLikeUser(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageHasLikeUser(converParams(request))
                .compose(RxScheduler.<BaseResponse<LikeListBean>>Flo_io_main())
                .as(mView.<BaseResponse<LikeListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<LikeListBean>>(new NetCallback<BaseResponse<LikeListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LikeListBean> response) {
                        mView.getPageHasLikeUser(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Loads one page of fans as a FollowListBean for the view's getPageFansUser.
     */
    @Override
    public void getPageFansUser(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPageFansUser(converParams(request))
                .compose(RxScheduler.<BaseResponse<FollowListBean>>Flo_io_main())
                .as(mView.<BaseResponse<FollowListBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<FollowListBean>>(new NetCallback<BaseResponse<FollowListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FollowListBean> response) {
                        mView.getPageFansUser(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * The server returns a HomeBean, but the view is handed only the ImageView and posi captured
     * from the call.
     */
    @Override
    public void addAndCancelLiked(FollowRequest request, final ImageView view, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.addAndCancelLiked(converParams(request))
                .compose(RxScheduler.<BaseResponse<HomeBean>>Flo_io_main())
                .as(mView.<BaseResponse<HomeBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<HomeBean>>(new NetCallback<BaseResponse<HomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeBean> response) {
                        mView.addAndCancelLiked(view, posi);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * The response body is not read; the TextView and posi are returned to the view so it can
     * change that entry.
     */
    @Override
    public void addOrCancelBlackUser(FollowRequest request, final TextView view, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.addOrCancelBlackUser(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addOrCancelBlackUser(view, posi);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * All three widgets and posi are captured as final and held by the callback until the
     * subscription ends, then passed back together on success.
     */
    @Override
    public void clickFollow(FollowRequest request, final LinearLayout linearLayout, final ImageView imageView, final TextView textView, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.clickFollow(converParams(request))
                .compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.clickFollow(linearLayout, imageView, textView, posi);
                    }
                }), new NetErrorCosumer());
    }
}
