/*
 * Model-view-presenter contract for posts: publishing, deleting, nearby and per-user feeds, post
 * detail, comments, likes, batch follow and the unread-comment count. Presenter methods take typed
 * request objects or ids. Model methods take string maps or plain strings and return RxJava
 * Flowables of BaseResponse. Each View method takes the payload type that the matching Model call
 * wraps. Several operations carry an int tag or position, and sometimes an android View, from the
 * presenter call to the matching view callback, so the result can be tied to the list item or
 * widget that started it.
 */
package com.alletia.engagement.contract;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.base.BaseView;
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

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 发表动态的Contract接口
 */

public interface DynamicContract {

    /**
     * Writes such as delFollowPublish and clickFollow return a raw BaseResponse with no declared
     * data type, whereas addPublishComment declares a comment list and updatePublishLikedNum a
     * Boolean.
     */
    interface Model {

        Flowable<BaseResponse> addFollowPublish(Map<String, String> map);

        Flowable<BaseResponse> batchAddFollowUser(String toUserIds);

        Flowable<BaseResponse> delFollowPublish(String publishId);

        Flowable<BaseResponse<List<DynamicBean>>> findNearFollowPublish(Map<String, String> map);

        Flowable<BaseResponse<List<DynamicBean>>> findToUserFollowPublish(Map<String, String> map);

        Flowable<BaseResponse<DynamicBean>> getPublishInfoById(String publishId);

        Flowable<BaseResponse> clickFollow(Map<String, String> map);

        Flowable<BaseResponse<List<CommentBean>>> getPagePublishComment(Map<String, String> map);

        Flowable<BaseResponse> updateCommentLikedNum(Map<String, String> map);

        Flowable<BaseResponse<DynamicOrUser>> findAllFollowPublish(Map<String, String> map);

        Flowable<BaseResponse<List<CommentBean>>> addPublishComment(Map<String, String> map);

        Flowable<BaseResponse<Boolean>> updatePublishLikedNum(Map<String, String> map);

        Flowable<BaseResponse<DynamicMessageNum>> getNoReadPublishCommentNum();


    }

    interface View extends BaseView{

        void findNearFollowPublish(List<DynamicBean> list);

        void findToUserFollowPublish(List<DynamicBean> list);

        void getPublishInfoById(DynamicBean dynamicBean);

        void clickFollow();

        void getPagePublishComment(List<CommentBean> list);

        void updateCommentLikedNum(int position);

        void findAllFollowPublish(DynamicOrUser dynamicOrUser);

        void addFollowPublish();

        void batchAddFollowUser(String toUserIds);

        /**
         * Gets back only the list position given to the presenter's delFollowPublish, not the post
         * id.
         */
        void delFollowPublish(int position);

        void addPublishComment(List<CommentBean> mCommentBeans, int tag, int position);

        /**
         * Receives the Boolean result together with the android View given to the presenter, so
         * the tapped like control is at hand. The fully qualified android.view.View is needed
         * because the nested interface named View would otherwise shadow it.
         */
        void updatePublishLikedNum(Boolean liked, android.view.View view, int position);

        void getNoReadPublishCommentNum(DynamicMessageNum dynamicMessageNum);
    }

    interface Presenter {

        void findNearFollowPublish(BaseRequest request);

        void findToUserFollowPublish(DynamicRequest request);

        void getPublishInfoById(String publishId);

        void clickFollow(FollowRequest request);

        void getPagePublishComment(CommentRequest request);

        void updateCommentLikedNum(DynamicZanRequest request, int tag);

        void findAllFollowPublish(BaseRequest request);

        void addFollowPublish(SendDynamicRequest request);

        void updatePublishLikedNum(DynamicZanRequest request, android.view.View view, int tag);

        void delFollowPublish(String publishId, int position);

        void addPublishComment(AddCommentRequest request, int tag, int position);

        void getNoReadPublishCommentNum();

        void batchAddFollowUser(String toUserIds);
    }

}
