/*
 * Loads and updates feed posts, comments, likes and follows through DynamicModel, and hands each
 * result to the attached DynamicContract.View. Every public method follows one path: return at
 * once when no view is attached, get a stream from the model (request beans pass through the
 * inherited converParams first), apply RxScheduler.Flo_io_main, pass the stream through the view's
 * bindAutoDispose converter, then subscribe with a NetSuccessCosumer whose NetCallback calls the
 * matching view method, and a NetErrorCosumer for failures. The presenter keeps no state between
 * calls besides its model, so calls can come in any order and overlapping calls each report back
 * on their own.
 */
package com.alletia.engagement.presenter;

import android.view.View;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.AddCommentRequest;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.CommentRequest;
import com.alletia.engagement.bean.request.DynamicRequest;
import com.alletia.engagement.bean.request.DynamicZanRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.SendDynamicRequest;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.model.DynamicModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

import java.util.List;

/**
 * 动态功能
 */
public class DynamicPresenter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {

    /**
     * One DynamicModel is created with the presenter and reused by every method; it supplies the
     * stream each call subscribes to.
     */
    private DynamicContract.Model model = new DynamicModel();

    /**
     * Removes a post by publishId; posi is captured as final so the success callback can hand it
     * back to the view, because the response body is never read.
     */
    @Override
    public void delFollowPublish(String publishId, final int posi) {
        // With no view attached the call does nothing: no request is made and no callback will
        // follow, so mView is never touched while absent.
        if (!isViewAttached()) {
            return;
        }
        // The raw publishId string goes straight to the model, unlike the bean-based methods below
        // that pass through converParams.
        model.delFollowPublish(publishId).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only posi reaches the view; the BaseResponse content is ignored, so the
                        // view must apply the deletion itself.
                        mView.delFollowPublish(posi);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Fetches one post by its id and forwards response.getData() to the view without a null check,
     * so the view must cope with whatever the response holds.
     */
    @Override
    public void getPublishInfoById(String publishId) {
        if (!isViewAttached()) {
            return;
        }
        model.getPublishInfoById(publishId).compose(RxScheduler.<BaseResponse<DynamicBean>>Flo_io_main())
                .as(mView.<BaseResponse<DynamicBean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<DynamicBean>>(new NetCallback<BaseResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicBean> response) {
                        mView.getPublishInfoById(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Follows several users in one request. toUserIds is sent as a single string and the same
     * string is echoed to the view on success, letting the view match the result to the ids it
     * asked for.
     */
    @Override
    public void batchAddFollowUser(final String toUserIds) {
        if (!isViewAttached()) {
            return;
        }
        model.batchAddFollowUser(toUserIds).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.batchAddFollowUser(toUserIds);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Loads the followed feed; the view receives a DynamicOrUser payload rather than a plain list.
     */
    @Override
    public void findAllFollowPublish(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.findAllFollowPublish(converParams(request))
                .compose(RxScheduler.<BaseResponse<DynamicOrUser>>Flo_io_main())
                .as(mView.<BaseResponse<DynamicOrUser>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<DynamicOrUser>>(new NetCallback<BaseResponse<DynamicOrUser>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicOrUser> response) {
                        mView.findAllFollowPublish(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Same flow as findAllFollowPublish but the payload is a List of DynamicBean, passed to the
     * view as is.
     */
    @Override
    public void findNearFollowPublish(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.findNearFollowPublish(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<DynamicBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<DynamicBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<DynamicBean>>>(new NetCallback<BaseResponse<List<DynamicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicBean>> response) {
                        mView.findNearFollowPublish(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Takes a DynamicRequest instead of a BaseRequest and returns a List of DynamicBean; failures
     * reach only NetErrorCosumer, so the view gets no callback for them.
     */
    @Override
    public void findToUserFollowPublish(DynamicRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.findToUserFollowPublish(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<DynamicBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<DynamicBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<DynamicBean>>>(new NetCallback<BaseResponse<List<DynamicBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicBean>> response) {
                        mView.findToUserFollowPublish(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Updates the like count of a comment. posi is not sent to the model; it is captured and
     * returned to the view, since the response body is not read.
     */
    @Override
    public void updateCommentLikedNum(DynamicZanRequest request, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.updateCommentLikedNum(converParams(request)).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.updateCommentLikedNum(posi);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Loads one page of comments described by the CommentRequest and forwards the List of
     * CommentBean unchanged.
     */
    @Override
    public void getPagePublishComment(CommentRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPagePublishComment(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<CommentBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<CommentBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<CommentBean>>>(new NetCallback<BaseResponse<List<CommentBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CommentBean>> response) {
                        mView.getPagePublishComment(response.getData());
                    }
                }), new NetErrorCosumer());
    }

    /**
     * type and posi never reach the model; they are captured and passed back with the returned
     * comment list so the view knows which entry and kind of comment the result belongs to.
     */
    @Override
    public void addPublishComment(AddCommentRequest request, final int type, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.addPublishComment(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<CommentBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<CommentBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<CommentBean>>>(new NetCallback<BaseResponse<List<CommentBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CommentBean>> response) {
                        mView.addPublishComment(response.getData(), type, posi);
                    }
                }), new NetErrorCosumer());
    }

    @Override
    public void addFollowPublish(SendDynamicRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.addFollowPublish(converParams(request)).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.addFollowPublish();
                    }
                }), new NetErrorCosumer());
    }

    /**
     * The response carries a Boolean that is forwarded along with the caller's View and posi; the
     * callback keeps a reference to that View until the subscription ends.
     */
    @Override
    public void updatePublishLikedNum(DynamicZanRequest request, final View view, final int posi) {
        if (!isViewAttached()) {
            return;
        }
        model.updatePublishLikedNum(converParams(request)).compose(RxScheduler.<BaseResponse<Boolean>>Flo_io_main())
                .as(mView.<BaseResponse<Boolean>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<Boolean>>(new NetCallback<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        mView.updatePublishLikedNum(response.getData(), view, posi);
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Follow action whose response body is not read; the view is only told that it succeeded.
     */
    @Override
    public void clickFollow(FollowRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.clickFollow(converParams(request)).compose(RxScheduler.<BaseResponse>Flo_io_main())
                .as(mView.<BaseResponse>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse>(new NetCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.clickFollow();
                    }
                }), new NetErrorCosumer());
    }

    /**
     * Takes no input and forwards a DynamicMessageNum to the view.
     */
    @Override
    public void getNoReadPublishCommentNum() {
        if (!isViewAttached()) {
            return;
        }
        model.getNoReadPublishCommentNum().compose(RxScheduler.<BaseResponse<DynamicMessageNum>>Flo_io_main())
                .as(mView.<BaseResponse<DynamicMessageNum>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<DynamicMessageNum>>(new NetCallback<BaseResponse<DynamicMessageNum>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicMessageNum> response) {
                        mView.getNoReadPublishCommentNum(response.getData());
                    }
                }), new NetErrorCosumer());
    }
}
