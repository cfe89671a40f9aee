/*
 * Implements DynamicMessageContract.Model by forwarding the comment-list request to the API object
 * obtained from RetrofitClient.getInstance() and returning its Flowable as is.
 */
package com.alletia.engagement.model;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.DynamicMessageBean;
import com.alletia.engagement.contract.DynamicMessageContract;
import com.alletia.engagement.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class DynamicMessageModel implements DynamicMessageContract.Model {

    /**
     * 评论列表
     */
    @Override
    public Flowable<BaseResponse<List<DynamicMessageBean>>> getPublishCommentMsg(Map<String,String>params) {
        // params goes through unchanged and nothing is subscribed or scheduled here, so the caller
        // decides the threading and handles errors.
        return RetrofitClient.getInstance().getApi().getPublishCommentMsg(params);
    }


}
