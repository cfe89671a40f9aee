/*
 * Loads comment messages for posts through DynamicMessageModel and hands the resulting List of
 * DynamicMessageBean to the attached DynamicMessageContract.View. Its one method follows the same
 * path as the other presenters here: return early with no view, convert the request, apply
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter, then subscribe.
 */
package com.alletia.engagement.presenter;

import com.alletia.engagement.base.BasePresenter;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.DynamicMessageBean;
import com.alletia.engagement.contract.DynamicMessageContract;
import com.alletia.engagement.model.DynamicMessageModel;
import com.alletia.engagement.net.NetCallback;
import com.alletia.engagement.net.NetErrorCosumer;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.net.RxScheduler;

import java.util.List;

/**
 * 动态消息状态功能
 */
public class DynamiciMessagePresenter extends BasePresenter<DynamicMessageContract.View> implements DynamicMessageContract.Presenter {

    /**
     * Created with the presenter and used for every request it makes.
     */
    private DynamicMessageContract.Model model = new DynamicMessageModel();

    /**
     * The BaseRequest passes through the inherited converParams before reaching the model, and
     * failures go only to NetErrorCosumer.
     */
    @Override
    public void getPublishCommentMsg(BaseRequest request) {
        if (!isViewAttached()) {
            return;
        }
        model.getPublishCommentMsg(converParams(request))
                .compose(RxScheduler.<BaseResponse<List<DynamicMessageBean>>>Flo_io_main())
                .as(mView.<BaseResponse<List<DynamicMessageBean>>>bindAutoDispose())
                .subscribe(new NetSuccessCosumer<BaseResponse<List<DynamicMessageBean>>>(new NetCallback<BaseResponse<List<DynamicMessageBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<DynamicMessageBean>> response) {
                        mView.getPublishCommentMsg(response.getData());
                    }
                }), new NetErrorCosumer());
    }
}
