/*
 * Shows one post in detail: the author header, text, location, like and comment counts, and a
 * picture grid. Below it is a paged comment list where comments can be liked, and the post's
 * author can reply to them. initView reads the post id from the intent and asks the presenter for
 * the post and for the first comment page. The presenter answers through the DynamicContract.View
 * callbacks, which fill dynamicBean and the shared data list. Adding a comment, replying and
 * liking each send a request first and change local state only in the matching callback.
 */
package com.alletia.engagement.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.CommentAdapter;
import com.alletia.engagement.adapter.DynamicImgAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.AddCommentRequest;
import com.alletia.engagement.bean.request.CommentRequest;
import com.alletia.engagement.bean.request.DynamicZanRequest;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.event.CommentEvent;
import com.alletia.engagement.presenter.DynamicPresenter;
import com.alletia.engagement.ui.dialog.CommentDialog;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.TimeUtil;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.ExpandableTextView;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailsActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_pyq)
    ImageView ivPyq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wb)
    ImageView ivWb;
    @BindView(R.id.iv_kj)
    ImageView ivKj;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_authen)
    ImageView ivAuthen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    ExpandableTextView tvContent;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_pl_num)
    TextView tvPlNum;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.rc_pl)
    RecyclerView rcPl;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.tv_send_pl)
    TextView tvSendPl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current comment page; starts at 1, and each load-more raises it by one before fetching.
     */
    private int pageNum = 1;
    /**
     * Stays null until getPublishInfoById delivers the post, so handlers that read it must check
     * for null first.
     */
    private DynamicBean dynamicBean;
    /**
     * The same list instance is handed to commentAdapter, so changing it and calling
     * notifyDataSetChanged is how the comment list updates.
     */
    private List<CommentBean> data;
    private CommentAdapter commentAdapter;
    private CommentRequest commentRequest;
    /**
     * Post id taken from the "publishId" intent extra, or 0 if the extra is absent; every comment
     * request uses it.
     */
    private int publishId;

    @Override
    public void initView() {
        // Attaches before any presenter call below, so results can reach this view's callbacks.
        if (mPresenter != null) mPresenter.attachView(this);
        publishId = getIntent().getIntExtra("publishId", 0);
        addTitle(toolbar, "详情");

        // Only load-more is enabled; onRefresh has no body, so pull-to-refresh would do nothing.
        refreshLayout.setEnableRefresh(false);

        // The post request takes the id as a string. The post fields are filled later, in
        // getPublishInfoById and then initData.
        mPresenter.getPublishInfoById(publishId + "");

        // data and commentRequest must exist before getCommentList. It fills commentRequest, and
        // its page result is appended to data.
        data = new ArrayList<>();
        commentRequest = new CommentRequest();
        getCommentList();
        commentAdapter = new CommentAdapter(data);
        rcPl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcPl.setAdapter(commentAdapter);
        // The empty view appears while data holds no comments, including before the first page
        // arrives.
        commentAdapter.setEmptyView(getEnptyViewTitle("还没有人评论哦～", R.mipmap.icon_zwpl));

        refreshLayout.setOnRefreshLoadMoreListener(this);
        commentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DynamicPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Only the send-comment, header and release ids have cases in the switch below, so clicks on
     * the other listed ids do nothing.
     */
    @OnClick({R.id.iv_header, R.id.tv_send_pl, R.id.iv_wx, R.id.iv_pyq, R.id.iv_wb, R.id.iv_qq, R.id.iv_kj, R.id.iv_release})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_pl:
                // Type 1 marks a top-level comment. Its callback asks for the result to be
                // inserted at index 0, and addPublishComment uses that index and type.
                CommentDialog commentDialog = new CommentDialog("评论提交后，将对所有人可见…", 1);
                commentDialog.show(getSupportFragmentManager(), "comment");
                commentDialog.setBaseCallBack((BaseCallBack<String, Integer>) (s, integer) -> {
                    AddCommentRequest addCommentRequest = new AddCommentRequest();
                    addCommentRequest.setPublishId(publishId);
                    addCommentRequest.setCommentContent(s);
                    mPresenter.addPublishComment(addCommentRequest, 1, 0);
                });
                break;
            case R.id.iv_header:
                // Before the post has loaded, the author id is unknown, so the tap is ignored.
                if (dynamicBean == null) {
                    break;
                }
                // The stored user id and the author id are compared as strings. A different author
                // opens their personal page with the numeric id as the "id" extra; the current
                // user's own post opens their own page.
                if (!SPUtils.getInstance().getString("userid").equals(dynamicBean.getUserId() + "")) {
                    Intent intent = new Intent(this, NewPersonalActivity.class);
                    intent.putExtra("id", dynamicBean.getUserId());
                    ActivityUtils.startActivity(intent);
                } else ActivityUtils.startActivity(NewMyMessageActivity.class);
                break;
            case R.id.iv_release:
                new SendPhotoDialog(new ArrayList<>(), 9).show(getSupportFragmentManager(), "sendPhotoDialog");
                break;
        }

    }

    /**
     * Copies the loaded post into the header views and builds the picture grid. It needs
     * dynamicBean to be non-null, which getPublishInfoById ensures.
     */
    private void initData() {
        tvTime.setText(TimeUtil.getInstance().getNowTimeOut(dynamicBean.getCreateTime()));
        tvName.setText(dynamicBean.getUserName() + "");
        tvContent.setVisibility(!TextUtils.isEmpty(dynamicBean.getTitle()) ? View.VISIBLE : View.GONE);
        tvContent.setText(dynamicBean.getTitle() + "");
        // The width given is the screen width minus 90 dp. The last argument is 0 when the title
        // is longer than 51 characters and 1 otherwise, and a null title counts as length 0. For
        // example, a 60-character title passes 0 and a 20-character one passes 1.
        tvContent.updateForRecyclerView(dynamicBean.getTitle(), ScreenUtil.getScreenWidth(this) - SizeUtils.dp2px(90), (dynamicBean.getTitle() != null ? dynamicBean.getTitle().length() : 0) > 51 ? 0 : 1);
        tvLocation.setText("" + dynamicBean.getAddressDetail());
        // A negative like count is shown as "0" instead of a minus number.
        tvZan.setText(dynamicBean.getLikesNum() >= 0 ? dynamicBean.getLikesNum() + "" : "0");
        tvPlNum.setText(dynamicBean.getCommentNum() + "");
        tvContent.setVisibility(!TextUtils.isEmpty(dynamicBean.getTitle()) ? View.VISIBLE : View.GONE);
        // Location text and its icon are shown or hidden together, based on whether the address is
        // empty.
        tvLocation.setVisibility(!TextUtils.isEmpty(dynamicBean.getAddressDetail()) ? View.VISIBLE : View.GONE);
        ivLocation.setVisibility(!TextUtils.isEmpty(dynamicBean.getAddressDetail()) ? View.VISIBLE : View.GONE);
        ImageUtil.getInstance().setImg(this, dynamicBean.getHeadImageUrl(), ivHeader);
        ivAuthen.setImageResource(dynamicBean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        ivVip.setVisibility(dynamicBean.isMember() ? View.VISIBLE : View.GONE);
        // The education badge is the "yes" icon only when the status is exactly 3; any other value
        // shows the "no" icon.
        ivEducation.setImageResource(dynamicBean.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);

        DynamicImgAdapter dynamicImgAdapter = null;
        // The number of pictures picks the layout. One picture gets a single vertical column, two
        // or four get a two-column grid, and any other count above zero gets three columns. For
        // example, three pictures fill one row of three, and four pictures make a 2x2 square.
        if (dynamicBean.getPicImageUrlArray().size() > 0) {
            rc.setVisibility(View.VISIBLE);
            if (dynamicBean.getPicImageUrlArray().size() == 1) {
                dynamicImgAdapter = new DynamicImgAdapter(dynamicBean.getPicImageUrlArray(), 90);
                rc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            } else if (dynamicBean.getPicImageUrlArray().size() == 2 || dynamicBean.getPicImageUrlArray().size() == 4) {
                dynamicImgAdapter = new DynamicImgAdapter(dynamicBean.getPicImageUrlArray(), 90);
                rc.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            } else {
                dynamicImgAdapter = new DynamicImgAdapter(dynamicBean.getPicImageUrlArray(), 90);
                rc.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            }
            // The spacing decoration is added only when none exists, so running initData again
            // does not stack the spacing.
            if (rc.getItemDecorationCount() == 0) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(3, 3);
                rc.addItemDecoration(decoration);
            }
            rc.setAdapter(dynamicImgAdapter);
        } else {
            rc.setVisibility(View.GONE);
        }
        // With no pictures the adapter stays null, and no viewer listener is set.
        if (dynamicImgAdapter != null)
            dynamicImgAdapter.setOnItemChildClickListener((adapter, view, i) ->
                    PhotoViewer.INSTANCE.setData((ArrayList<String>) dynamicBean.getPicImageUrlArray())
                            .setImgContainer(rc)
                            .setCurrentPage(i)
                            .setIndicatorType("INDICATOR_TYPE_TEXT")
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {

                                @Override
                                public void show(ImageView imageView, String url) {
                                    Glide.with(DynamicDetailsActivity.this)
                                            .load(url)
                                            .into(imageView);
                                }
                            }).start(this));
    }


    @Override
    public void addFollowPublish() {

    }

    @Override
    public void batchAddFollowUser(String data) {

    }

    @Override
    public void getPublishInfoById(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
        initData();
    }

    @Override
    public void getPagePublishComment(List<CommentBean> commentBeans) {
        refreshLayout.finishLoadMore();
        data.addAll(commentBeans);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPublishComment(List<CommentBean> commentBean, int type, int index) {
        if (commentBean.size() > 0) if (type == 1) {
            // Type 1 puts the new comment at the given index, which is 0 from the send button,
            // then raises the shown comment count by one.
            data.add(index, commentBean.get(0));
            commentAdapter.notifyDataSetChanged();
            if (dynamicBean != null) {
                dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                tvPlNum.setText(dynamicBean.getCommentNum() + "");
            }
            // Other screens learn that this post gained one comment. The publish id is read back
            // from the comment just inserted.
            EventBus.getDefault().post(new CommentEvent(data.get(index).getPublishId(), 1));
        } else {
            // A reply, type 2, swaps in the returned comment at the replied-to position instead of
            // adding a row.
            data.set(index, commentBean.get(0));
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateCommentLikedNum(int index) {
        CommentBean commentBean = data.get(index);
        if (commentBean.isZan()) {
            commentBean.setLikesNum(commentBean.getLikesNum() - 1);
            commentBean.setZan(false);
        } else {
            commentBean.setLikesNum(commentBean.getLikesNum() + 1);
            commentBean.setZan(true);
        }
        data.set(index, commentBean);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePublishLikedNum(Boolean bool, View view, int index) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void findNearFollowPublish(List<DynamicBean> data) {

    }

    @Override
    public void findAllFollowPublish(DynamicOrUser data) {

    }

    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum dynamicMessageNum) {

    }

    @Override
    public void delFollowPublish(int flag) {

    }

    @Override
    public void findToUserFollowPublish(List<DynamicBean> publishBeans) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the first load-more asks for page 2
        // after initView fetched page 1.
        pageNum++;
        getCommentList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The request carries the current like state, before it is toggled. The local toggle
            // happens only in updateCommentLikedNum, once the presenter calls back with this
            // position.
            case R.id.ll_zan:
                DynamicZanRequest dynamicZanRequest = new DynamicZanRequest();
                dynamicZanRequest.setCommentId(data.get(position).getCommentId());
                dynamicZanRequest.setLiked(data.get(position).isZan());
                mPresenter.updateCommentLikedNum(dynamicZanRequest, position);
                break;
            case R.id.tv_content:
                // Only the post's author can reply. For anyone else, or before the post has
                // loaded, a tap on a comment's text does nothing.
                if (dynamicBean != null && (dynamicBean.getUserId() + "").equals(SPUtils.getInstance().getString("userid", ""))) {
                    CommentDialog commentDialog = new CommentDialog("回复" + data.get(position).getUserName() + "：", 2);
                    commentDialog.show(getSupportFragmentManager(), "comment");
                    commentDialog.setBaseCallBack((BaseCallBack<String, Integer>) (s, integer) -> {
                        AddCommentRequest addCommentRequest = new AddCommentRequest();
                        addCommentRequest.setPublishId(publishId);
                        addCommentRequest.setCommentContent(s);
                        // The reply is linked to the tapped comment through its id. Type 2 and the
                        // position tell addPublishComment which row to replace.
                        addCommentRequest.setParentCommentId(data.get(position).getCommentId());
                        mPresenter.addPublishComment(addCommentRequest, 2, position);
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture-pick result and a camera result are handled the same way: the chosen media
        // list goes to SendDynamicActivity under the "data" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
                Intent intent = new Intent(this, SendDynamicActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList) dataList);
                ActivityUtils.startActivity(intent);
            }
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
                Intent intent = new Intent(this, SendDynamicActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList) dataList);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * Reuses the single request object, updating the page and post id on each call. Results come
     * back through getPagePublishComment.
     */
    private void getCommentList() {
        commentRequest.setPageNum(pageNum);
        commentRequest.setPublishId(publishId);
        mPresenter.getPagePublishComment(commentRequest);
    }
}
