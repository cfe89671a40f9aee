/*
 * Implements DynamicContract.Model as a thin layer over the network API. Every method fetches the
 * API object from RetrofitClient.getInstance() on each call and returns that API's Flowable for
 * the same-named operation. The Flowable is not transformed, cached or subscribed to here. No
 * state is kept between calls, so this class itself imposes no call order.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class DynamicModel implements DynamicContract.Model {
    /**
     * This is the only list query here that wraps a single DynamicOrUser object instead of a
     * List<DynamicBean>, so callers unpack it differently from the near and to-user queries.
     */
    @Override
    public Flowable<BaseResponse<DynamicOrUser>> findAllFollowPublish(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().findAllFollowPublish(params);
    }

    @Override
    public Flowable<BaseResponse<List<DynamicBean>>> findNearFollowPublish(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().findNearFollowPublish(params);
    }

    @Override
    public Flowable<BaseResponse<List<DynamicBean>>> findToUserFollowPublish(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().findToUserFollowPublish(params);
    }

    @Override
    public Flowable<BaseResponse> addFollowPublish(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addFollowPublish(params);
    }

    /**
     * Takes the publish id as a bare string rather than a params map and forwards it as given.
     */
    @Override
    public Flowable<BaseResponse> delFollowPublish(String publishId) {
        return RetrofitClient.getInstance().getApi().delFollowPublish(publishId);
    }

    /**
     * All ids travel as one string, so any joining of several ids must be done before this call.
     */
    @Override
    public Flowable<BaseResponse> batchAddFollowUser(String ids) {
        return RetrofitClient.getInstance().getApi().batchAddFollowUser(ids);

    }

    @Override
    public Flowable<BaseResponse> updateCommentLikedNum(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().updateCommentLikedNum(params);
    }

    /**
     * Unlike updateCommentLikedNum, whose response has no declared body type, this response
     * carries a Boolean payload.
     */
    @Override
    public Flowable<BaseResponse<Boolean>> updatePublishLikedNum(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().updatePublishLikedNum(params);
    }

    @Override
    public Flowable<BaseResponse<List<CommentBean>>> getPagePublishComment(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getPagePublishComment(params);
    }

    /**
     * Adding a comment answers with a List<CommentBean>, the same payload type as
     * getPagePublishComment, rather than a bare status.
     */
    @Override
    public Flowable<BaseResponse<List<CommentBean>>> addPublishComment(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().addPublishComment(params);
    }

    @Override
    public Flowable<BaseResponse> clickFollow(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().clickFollow(params);
    }

    @Override
    public Flowable<BaseResponse<DynamicMessageNum>> getNoReadPublishCommentNum() {
        return RetrofitClient.getInstance().getApi().getNoReadPublishCommentNum();
    }

    @Override
    public Flowable<BaseResponse<DynamicBean>> getPublishInfoById(String publishId) {
        return RetrofitClient.getInstance().getApi().getPublishInfoById(publishId);
    }


}
