package com.alletia.engagement.net;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.ActivitySelectBean;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.IdCardBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.bean.response.SetBean;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    String APPNAME = "engagement/";

    /**
     * 用户登录
     * @param map
     * phone  手机号码
     * @return
     */
    @POST(APPNAME + "schoolUser/login")
    Flowable<BaseResponse<LoginBean>> login(@Body Map<String,String> map);

    /**
     * 记录定位接口
     * @param map
     * @return
     */
    @GET(APPNAME + "schoolUser/updateUserLngAngLat")
    Flowable<BaseResponse> updateUserLngAngLat(@QueryMap Map<String,String> map);

    /**
     * 完善个人信息信息接口
     * @param map
     * @return
     */
    @POST(APPNAME + "schoolUser/addPersonInfo")
    Flowable<BaseResponse<String>> addPersonInfo(@Body Map<String,String> map);

    /**
     * 上传毕业证书
     * @param graduationCertificateUrl url：毕业证书图片地址
     * @return
     */
    @GET(APPNAME + "schoolUser/uploadGraduationCertificate")
    Flowable<BaseResponse> uploadGraduationCertificate(@Query("graduationCertificateUrl") String graduationCertificateUrl);

    /**
     * 人脸测试
     * @param picUrl  url：人脸检测证件照
     * @return
     */
    @GET(APPNAME + "schoolUser/faceTestAndAnalysis")
    Flowable<BaseResponse<AndAnalysisBean>> faceTestAndAnalysis(@Query("picUrl") String picUrl);

    /**
     * 校验身份证照与人脸
     * @param map
     * idCardUrl  url	：身份证图片地址
     * photoUrl   photoUrl：人脸检测证件照
     * @return
     */
    @GET(APPNAME + "schoolUser/faceContrast")
    Flowable<BaseResponse<Boolean>> faceContrast(@QueryMap Map<String, String> map);

    /**
     * 检测身份证标识
     * @param idCardPicUrl
     * @return
     */
    @GET(APPNAME + "schoolUser/idCardIdentity")
    Flowable<BaseResponse<IdCardBean>> idCardIdentity(@Query("idCardPicUrl") String idCardPicUrl);

    /**
     * 获取标签列表
     * @return
     */
    @GET(APPNAME + "schoolUser/getLabelList")
    Flowable<BaseResponse<List<LabelBean>>> getLabelList();

    /**
     * 批量关注用户接口
     * 在完善资料页面中的“推荐页面中”，需要批量关注用户
     * @param toUserIds
     * @return
     */
    @GET(APPNAME + "schoolUser/batchAddFollowUser")
    Flowable<BaseResponse> batchAddFollowUser(@Query("toUserIds") String toUserIds);

    /**
     * 首页推荐列表接口
     * @param params
     * @return
     */
    @POST(APPNAME + "recommend/getRecommendSchoolUser")
    Flowable<BaseResponse<List<HomeUserBean>>> getRecommendSchoolUser(@Body Map<String,String> params);

    /**
     * 获取我的主页信息接口
     * @return
     */
    @GET(APPNAME + "schoolUser/myMainPage")
    Flowable<BaseResponse<UserBean>> myMainPage();

    /**
     * 退出登录接口
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/logOut")
    Flowable<BaseResponse> logOut(@Body Map<String,String> params);

    /**
     * 记录搜索条件查询匹配列表接口
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/searchSchoolUserByCondition")
    Flowable<BaseResponse<SearchUserListBean>> searchSchoolUserByCondition(@Body Map<String,String> params);

    /**
     * 用户主页接口
     * @param params
     * @return
     */
    @GET(APPNAME + "schoolUser/userMainPage")
    Flowable<BaseResponse<PersonMessageBean>> userMainPage(@QueryMap Map<String,String> params);

    /**
     * 点赞接口
     * @param params
     * 1、若用户滑动主页信息卡片为喜欢，需要记录用户的点赞关系；
     * 2、若两个用户之间已经有过点赞记录，则用户不能重复点赞；
     * 3、如果两个用户点赞关系为双向点赞，
     * a、双方的 是否卖座 标识置为 true，前端会触发弹窗并记录；
     * b、只有被点赞人使用过(查询用户主页)（看过）用户的主页，点赞人才能收到对方成功的消息；
     * 否则双方只能看到各自 以操作的信息即可(即操作后主页已点赞标识显示对应的样式文字信息)
     * @return
     */
    @GET(APPNAME + "schoolUser/clickLike")
    Flowable<BaseResponse<HomeBean>> clickLike(@QueryMap Map<String,String> params);

    /**
     * 关注接口
     * @param params
     * 1、关注用户接口；
     * 2、若两个用户之间已经有过关注记录，则用户不能重复关注；
     * 3、取消关注后，无法再次针对目标用户执行关注操作；
     * a、取消关注的用户，如果两人已经相约，则该用户会多一次关注次数机会
     * 4、如果两个用户关注关系为双向关注，则前端触发提示消息弹窗；
     * a、双方都能收到关注消息:请至关注消息中查收（点击进入查看消息列表）
     * @return
     */
    @GET(APPNAME + "schoolUser/clickFollow")
    Flowable<BaseResponse> clickFollow(@QueryMap Map<String,String> params);

    /**
     * 获取星球-舞会标签列表接口
     * @return
     */
    @GET(APPNAME + "activity/getActivitySearchList")
    Flowable<BaseResponse<ActivitySelectBean>> getActivitySearchList();

    /**
     * 获取星球列表接口接口分页
     * @param params
     * activityLabelType 标签类型：1聚会， 2舞会 ， 3运动，4其他 ---可为空搜索全部
     * lng     经度
     * ang     纬度
     * pageNo  页数
     * @return
     */
    @POST(APPNAME + "activity/getPageActivityParty")
    Flowable<BaseResponse<FunctionBean>> getPageActivityParty(@Body Map<String,String> params);

    /**
     * 申请加入活动--接口（传参改变）
     * 用于记录某个用户申请加入某个活动
     * @param params
     * id  活动id
     * @return
     */
    @POST(APPNAME + "activity/addActivityEnter")
    Flowable<BaseResponse<EnterActivityBean>> addActivityEnter(@Body Map<String,String> params);

    /**
     * 修改我的资料接口
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/editMyInfo")
    Flowable<BaseResponse> editMyInfo(@Body Map<String,String> params);

    /**
     * 新增或修改我的美好生活
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/addOrUpdateUserGoodLife")
    Flowable<BaseResponse> addOrUpdateUserGoodLife(@Body Map<String,String> params);

    /**
     * 获取设置列表数据
     * @return
     */
    @GET(APPNAME + "schoolUser/getAllSetList")
    Flowable<BaseResponse<SetBean>> getAllSetList();

    /**
     * 云信token获取
     * @return
     */
    @GET(APPNAME + "schoolUser/getUserIMSign")
    Flowable<BaseResponse<String>> getUserIMSign();

    /**
     * 设置动态可见范围接口
     * @param seePublishRange
     * @return
     */
    @GET(APPNAME + "schoolUser/setSeePublishRange")
    Flowable<BaseResponse> setSeePublishRange(@Query("seePublishRange") String seePublishRange);

    /**
     * 设置“允许认证用户发表评论”状态接口
     * @param isAllowAuthComment
     * 若请求参数 true,则该用户的状态：“允许认证用户发表评论”用户为开启状态
     * 若请求参数 false,则该用户的状态：“允许认证用户发表评论”用户为关闭状态
     * @return
     */
    @GET(APPNAME + "schoolUser/setAllowAuthComment")
    Flowable<BaseResponse> setAllowAuthComment(@Query("isAllowAuthComment") boolean isAllowAuthComment);

    /**
     * 设置“隐藏附近动态”状态接口
     * 若请求参数 true,则该用户的状态：“是否隐藏附近动态”动态为开启状态
     * 若请求参数 false,则该用户的状态：“是否隐藏附近动态”动态为关闭状态
     * @param isHideNearPublish
     * @return
     */
    @GET(APPNAME + "schoolUser/setHideNearPublish")
    Flowable<BaseResponse> setHideNearPublish(@Query("isHideNearPublish") boolean isHideNearPublish);

    /**
     * 获取最新版本信息，api接口
     * @return
     */
    @GET(APPNAME + "schoolUser/getLatestAppVersion")
    Flowable<BaseResponse<VerSionBean>> getLatestAppVersion(@Query("appType") Integer appType);

    /**
     * 反馈问题、建议接口
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/addProblemSuggest")
    Flowable<BaseResponse> addProblemSuggest(@Body Map<String,String> params);

    /**
     * 举报功能接口
     * @param params
     * @return
     */
    @POST(APPNAME + "schoolUser/addToTipOffUser")
    Flowable<BaseResponse> addToTipOffUser(@Body Map<String,String> params);

    /**
     * 获取黑名单用户列表接口（分页）
     * @param params
     * pageNo  页数
     * @return
     */
    @POST(APPNAME + "schoolUser/getPageBlackList")
    Flowable<BaseResponse<BlackListBean>> getPageBlackList(@Body Map<String,String> params);

    /**
     * 加入或移除黑名单用户接口
     * @param params
     * toUserId  需要加入或移除黑名单的用户id
     * constraint  true加入黑名单/false移除黑名单
     * @return
     */
    @POST(APPNAME + "schoolUser/addOrCancelBlackUser")
    Flowable<BaseResponse> addOrCancelBlackUser(@Body Map<String,String> params);

    /**
     * 加入到黑名单用户接口
     * @param toUserId 加入到黑名单的用户id
     * @return
     */
    @GET(APPNAME + "schoolUser/addToBlackUser")
    Flowable<BaseResponse> addToBlackUser(@Query("toUserId") String toUserId);

    /**
     * 获取我的关注接口(分页)
     * pageNo			页数
     * pageSize	        每页条数，默认10条
     * userId	        用户id(若为登录id，则为刷新页面数据动作)
     * @return
     */
    @POST(APPNAME + "schoolUser/getPageFollowedUser")
    Flowable<BaseResponse<FollowListBean>> getPageFollowedUser(@Body Map<String,String> params);

    /**
     * 获取粉丝接口(分页)
     * pageNo			页数
     * pageSize	        每页条数，默认10条
     * userId	        用户id(若为登录id，则为刷新页面数据动作)
     * @return
     */
    @POST(APPNAME + "schoolUser/getPageFansUser")
    Flowable<BaseResponse<FollowListBean>> getPageFansUser(@Body Map<String,String> params);

    /**
     * 获取我喜欢的用户接口(分页)
     * pageNo			页数
     * pageSize	        每页条数，默认10条
     * userId	        用户id(若为登录id，则为刷新页面数据动作)
     * @return
     */
    @POST(APPNAME + "schoolUser/getPageHasLikeUser")
    Flowable<BaseResponse<LikeListBean>> getPageHasLikeUser(@Body Map<String,String> params);

    /**
     * 获取喜欢我的用户接口(分页)
     * pageNo			页数
     * pageSize	        每页条数，默认10条
     * userId	        用户id(若为登录id，则为刷新页面数据动作)
     * @return
     */
    @POST(APPNAME + "schoolUser/getPageLikedUser")
    Flowable<BaseResponse<LikeListBean>> getPageLikedUser(@Body Map<String,String> params);

    /**
     * 发布我的动态接口
     * @param params
     * @return
     */
    @POST(APPNAME + "follow/addFollowPublish")
    Flowable<BaseResponse> addFollowPublish(@Body Map<String, String> params);

    /**
     * 发布我的动态评论接口
     * @param params
     * @return
     */
    @POST(APPNAME + "follow/addPublishComment")
    Flowable<BaseResponse<List<CommentBean>>> addPublishComment(@Body Map<String,String> params);

    /**
     * 按照最新时间顺序查询所有关注用户的动态信息()
     * @param params
     * pageNo   页数
     * @return
     */
    @POST(APPNAME + "follow/findAllFollowPublish")
    Flowable<BaseResponse<DynamicOrUser>> findAllFollowPublish(@Body Map<String,String> params);

    /**
     * 查询靠近定位范围的用户动态信息
     * @param params
     * lng          经度不能为空
     * ang          纬度不能为空
     * boundaryVal  范围米，不能为空
     * @return
     */
    @POST(APPNAME + "follow/findNearFollowPublish")
    Flowable<BaseResponse<List<DynamicBean>>> findNearFollowPublish(@Body Map<String,String> params);

    /**
     * 按照最新时间顺序查询本人发布的动态信息列表
     * @param params
     * pageNo   页数
     * userId   被查询人userId为空，则为点击动态tab，查看自己
     * @return
     */
    @GET(APPNAME + "follow/findToUserFollowPublish")
    Flowable<BaseResponse<List<DynamicBean>>> findToUserFollowPublish(@QueryMap Map<String,String> params);

    /**
     * 删除我的动态接口
     * @param params
     * publishId  动态id
     * @return
     */
    @GET(APPNAME + "follow/delFollowPublish")
    Flowable<BaseResponse> delFollowPublish(@Query("publishId") String params);

    /**
     *  获取我的动态评论接口（最新时间顺序）
     * @param params
     * pageNo   页数
     * @return
     */
    @POST(APPNAME + "follow/getPagePublishComment")
    Flowable<BaseResponse<List<CommentBean>>> getPagePublishComment(@Body Map<String,String> params);

    /**
     *  添加或取消点赞接口接口
     * @param params
     * isPraise	点赞标识(true点赞,false取消点赞)
     * publicId	动态id
     * @return
     */
    @GET(APPNAME + "follow/updatePublishLikedNum")
    Flowable<BaseResponse<Boolean>> updatePublishLikedNum(@QueryMap Map<String,String> params);

    /**
     *  添加或取消评论点赞接口
     * @param params
     * isPraise	点赞标识(true点赞,false取消点赞)
     * commentId	评论id
     * @return
     */
    @GET(APPNAME + "follow/updateCommentLikedNum")
    Flowable<BaseResponse> updateCommentLikedNum(@QueryMap Map<String,String> params);

    /**
     *  获取我的动态消息列表
     * @param params
     * pageNo	页数
     * @return
     */
    @GET(APPNAME + "follow/getPublishCommentMsg")
    Flowable<BaseResponse<List<DynamicMessageBean>>> getPublishCommentMsg(@QueryMap Map<String, String> params);

    /**
     *  获取动态消息数量
     * @return
     */
    @GET(APPNAME + "follow/getNoReadPublishCommentNum")
    Flowable<BaseResponse<DynamicMessageNum>> getNoReadPublishCommentNum();

    /**
     * 查询动态消息
     * @param params
     * publishId 动态id
     * @return
     */
    @GET(APPNAME + "follow/getPublishInfoById")
    Flowable<BaseResponse<DynamicBean>> getPublishInfoById(@Query("publishId") String params);

    /**
     * 星币充值下单接口
     * @param map
     * orderRemark  订单备注
     * productType	           1.会员2.货币3.红娘服务
     * payType	               1.微信app端付款
     * amount                  充值金额
     * @return
     */
    @GET(APPNAME + "member/addCurrencyTradeOrder")
    Flowable<BaseResponse<WxPayBean>> addCurrencyTradeOrder(@QueryMap Map<String,String> map);

    /**
     * 充值推荐列表接口
     * @return
     */
    @GET(APPNAME + "member/getCurrencyPackage")
    Flowable<BaseResponse<BuyVipBean>> getCurrencyPackage();

    /**
     * 获取可使用礼物列表接口
     * @return
     */
    @GET(APPNAME + "member/selectExpressCurrency")
    Flowable<BaseResponse<GiftBean>> selectExpressCurrency();

    /**
     * 校验该用户的 会员权益、是否已报名核身、是否已审核通过
     * @return
     */
    @GET(APPNAME + "schoolUser/validateTokenExpired")
    Flowable<BaseResponse<ValidateTokenBean>> validateTokenExpired();

    /**
     * 获取星球背景图数组接口
     * @param params
     * useType  1、 首页 2、动态
     * @return
     */
    @GET(APPNAME + "schoolUser/getUserBackgroundPic")
    Flowable<BaseResponse<List<PersonBackgroundBean>>> getUserBackgroundPic(@Query("useType") String params);

    /**
     * 消费星币接口
     * @param map
     * consumeType	消费类型:1撩了她2约一下
     * beConsumedUserId	被消费用户id
     * currencyId	服务id（如果是通过服务列表获取的星币可以为空）
     * @return
     */
    @GET(APPNAME + "member/consumeCurrency")
    Flowable<BaseResponse<ConsumeCurrencyBean>> consumeCurrency(@QueryMap Map<String,String> map);

    /**
     * 获取星币消费记录（分页）
     * @param map
     * @return
     */
    @POST(APPNAME + "member/selectCurrencyConsumeRecord")
    Flowable<BaseResponse<ConsumeRecordListBean>> selectCurrencyConsumeRecord(@Body Map<String,String> map);

    /**
     * 获取注销验证码接口
     * @param map
     * typeId  验证码操作类型：1、注销
     * phoneNumber 接收验证码手机号
     * @return
     */
    @GET(APPNAME + "schoolUser/getLogOutVerificationCode")
    Flowable<BaseResponse> getLogOutVerificationCode(@QueryMap Map<String,String> map);

    /**
     * 获取验证码接口
     * @param map
     * phone 参数（必须），手机号
     * @return
     */
    @GET(APPNAME + "schoolUser/getVerificationCode")
    Flowable<BaseResponse> getVerificationCode(@QueryMap Map<String,String> map);

    /**
     * 会员本身信息接口(根据userId查询)
     * @return
     */
    @GET(APPNAME + "member/getMemberPackage")
    Flowable<BaseResponse<VipCenterBean>> getMemberPackage();

    /**
     * 会员轮播信息接口
     * @return
     */
    @GET(APPNAME + "member/getMemberPackageBanner")
    Flowable<BaseResponse<VipBannerBean>> getMemberPackageBanner();

    /**
     * 添加和取消喜欢接口
     * @param map
     * toUserIds  如果传选中用户id集合
     * isLike(1：添加2：取消)
     * @return
     */
    @GET(APPNAME + "schoolUser/addAndCancelLiked")
    Flowable<BaseResponse<HomeBean>> addAndCancelLiked(@QueryMap Map<String,String> map);

    /**
     * 会员购买下单接口
     * @param map
     * orderRemark  订单备注
     * productType	1.会员2.货币3.红娘服务
     * payType  1.微信app端付款
     * periodId  订单支付类型 会员周期id
     * @return
     */
    @GET(APPNAME + "member/addMemberTradeOrder")
    Flowable<BaseResponse<WxPayBean>> addMemberTradeOrder(@QueryMap Map<String,String> map);
}
