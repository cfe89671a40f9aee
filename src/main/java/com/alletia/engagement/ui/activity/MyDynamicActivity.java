/*
 * Shows one user's posts as a paged list below a profile header, built from the UserBean in the
 * launching intent. initView fills the header and adds a scroll listener that switches the toolbar
 * between a transparent style and an opaque one. It also attaches the list adapter. onStart and
 * the load-more callback ask DynamicPresenter for a page of that user's posts, and
 * findToUserFollowPublish writes the page into the data list that the adapter shows. Row clicks
 * open details, toggle a like or confirm a delete, and presenter callbacks then change the list in
 * place. Picker and camera results are passed on to SendDynamicActivity.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.HeaderAdapter;
import com.alletia.engagement.adapter.MyDynamicAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.DynamicRequest;
import com.alletia.engagement.bean.request.DynamicZanRequest;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.presenter.DynamicPresenter;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.ui.dialog.SimpleTextDialog;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements BaseQuickAdapter.OnItemChildClickListener
        , OnRefreshLoadMoreListener, DynamicContract.View {
    @BindView(R.id.iv_bg)ImageView ivBg;
    @BindView(R.id.rc_header)RecyclerView rcHeader;
    @BindView(R.id.iv_header)CircleImageView ivHeader;
    @BindView(R.id.tv_name)TextView tvName;
    @BindView(R.id.iv_authen)ImageView ivAuthen;
    @BindView(R.id.iv_education)ImageView ivEducation;
    @BindView(R.id.iv_vip)ImageView ivVip;
    @BindView(R.id.recyclerview)RecyclerView recyclerview;
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.ll_bg)LinearLayout llBg;
    @BindView(R.id.nes)NestedScrollView nes;
    @BindView(R.id.refreshLayout)SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_release)ImageView ivRelease;
    @BindView(R.id.tv_title_toolbar)TextView tvTitleToolbar;
    /**
     * Read from the "user" intent extra; the header, the adapter's isMySelf flag and the requested
     * user id all come from it.
     */
    private UserBean userBean;
    private MyDynamicAdapter dynamicAdapter;
    /**
     * This list is given to the adapter; every change to it here is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    private List<DynamicBean> data;
    /**
     * Page to request next; 1 means a first page, which replaces the list instead of adding to it.
     */
    private int pageNum = 1;
    /**
     * One request object is reused for all pages; getDynamic overwrites its page and user id
     * before each call.
     */
    private DynamicRequest dynamicRequest;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(toolbar)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The intent must carry a UserBean under "user"; getUseId below and initData use it
        // without a null check.
        userBean = (UserBean) getIntent().getSerializableExtra("user");
        data = new ArrayList<>();

        // Pull-to-refresh is turned off, so only load-more starts requests from this layout.
        refreshLayout.setEnableRefresh(false);

        // Toolbar becomes opaque with dark icons once the header has scrolled past 450px
        nes.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Runs on every scroll event and applies one full style each time. For example,
            // scrollY 451 gives a white toolbar, dark icons, a visible title and dark status bar
            // text.
            if (scrollY > 450){
                toolbar.setBackgroundColor(Color.WHITE);
                llBg.setBackgroundColor(Color.WHITE);
                toolbar.setNavigationIcon(R.mipmap.icon_back);
                ivRelease.setImageResource(R.mipmap.icon_release);
                tvTitleToolbar.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }else {
                // 0x00FFFFFF has alpha 0, so the toolbar is see-through over the background image
                // and uses the white back and release icons.
                toolbar.setBackgroundColor(0x00FFFFFF);
                llBg.setBackgroundResource(R.drawable.shape_top_color_ffffff_20);
                toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
                ivRelease.setImageResource(R.mipmap.icon_release_bai);
                tvTitleToolbar.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            }
        });
        // Taken once; getDynamic sends it as the target user with every page request.
        userId =userBean.getUseId();

        initData();


        // Must exist before getDynamic runs, because getDynamic writes into it.
        dynamicRequest = new DynamicRequest();
        dynamicAdapter = new MyDynamicAdapter(data,userBean.isMySelf());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(dynamicAdapter);
        // The adapter shows this view while the list is empty.
        dynamicAdapter.setEmptyView(getEnptyViewTitle("还没有发布任何动态哦～", R.mipmap.icon_zwdt));

        refreshLayout.setOnRefreshLoadMoreListener(this);
        dynamicAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 each time the screen becomes visible again, for example on return
        // from the details or send screens. Because pageNum is 1, findToUserFollowPublish replaces
        // the old rows.
        pageNum = 1;
        getDynamic();
    }

    @Override
    public void initPresenter() {
        mPresenter = new DynamicPresenter();
    }

    /**
     * Fills the profile header from userBean: avatar, single-image header list, name, badges,
     * toolbar title and background.
     */
    private void initData() {
        ImageUtil.getInstance().setImg(this, userBean.getHeadImageUrl(), ivHeader);
        List<String> list = new ArrayList<>();
        list.add(userBean.getHeadImageUrl());
        HeaderAdapter headerAdapter = new HeaderAdapter(list);
        rcHeader.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcHeader.setAdapter(headerAdapter);

        tvName.setText(userBean.getUserName() + "");

        // The auth flag picks between the verified and not-certified icons.
        ivAuthen.setImageResource(userBean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);

        ivVip.setVisibility(userBean.isMember() ? View.VISIBLE : View.GONE);
        addTitle(toolbar, userBean.getUserName() + "");
        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);

        // Only status 3 shows the "yes" education icon; any other value shows the "no" icon.
        ivEducation.setImageResource(userBean.getGraduationAuthStatus()==3?R.mipmap.icon_education_yes:R.mipmap.icon_education_no);

        // A null or empty background URL falls back to a bundled image; the default placeholder
        // shows while loading.
        Glide.with(this).load(TextUtils.isEmpty(userBean.getBackgroundPicUrl()) ? R.mipmap.icon_beijingtu : userBean.getBackgroundPicUrl())
                .placeholder(R.mipmap.icon_default).into(ivBg);
    }

    /**
     * Called through the binding for the avatar and release icons; any other id is ignored.
     */
    @OnClick({R.id.iv_header, R.id.iv_release})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                toHeader();
                break;
            case R.id.iv_release:
                // Opens the photo dialog with an empty list and the number 9.
                SendPhotoDialog sendPhotoDialog = new SendPhotoDialog(new ArrayList<>(), 9);
                sendPhotoDialog.show(getSupportFragmentManager(), "sendPhotoDialog");
                break;
            default:
        }
    }

    private void toHeader() {
        // Does nothing when no user is set.
        if (userBean != null) {
            List<String> list = new ArrayList<>();
            list.add(userBean.getHeadImageUrl());
            // Opens a viewer with the avatar URL as its only image, starting at page 0 and using
            // rcHeader as its image container. Each image is loaded with Glide using the default
            // placeholder.
            PhotoViewer.INSTANCE
                    .setData((ArrayList<String>) list)
                    .setImgContainer(rcHeader)
                    .setCurrentPage(0)
                    .setIndicatorType("INDICATOR_TYPE_TEXT")
                    .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView imageView, String url) {
                            Glide.with(MyDynamicActivity.this).load(url).placeholder(R.mipmap.icon_default).into(imageView);
                        }
                    })
                    .start(this);
        }
    }

    /**
     * Callbacks of DynamicContract.View that this screen does not use stay empty.
     */
    @Override
    public void getPublishInfoById(DynamicBean dynamicBean) {

    }

    @Override
    public void findAllFollowPublish(DynamicOrUser dynamicOrUser) {

    }

    @Override
    public void addFollowPublish() {

    }

    @Override
    public void batchAddFollowUser(String s) {

    }

    @Override
    public void delFollowPublish(int position) {
        // Removes the row at the index captured when delete was confirmed, then redraws the whole
        // list.
        data.remove(position);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum dynamicMessageNum) {

    }

    @Override
    public void findNearFollowPublish(List<DynamicBean> list) {

    }

    @Override
    public void findToUserFollowPublish(List<DynamicBean> list) {
        // Both finish calls are made so that whichever indicator is running stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the rows and later pages are added at the end. For example, 10 rows plus
        // a 10-item page 2 gives 20 rows.
        if (pageNum == 1) {
            data.clear();
        }
        data.addAll(list);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePublishLikedNum(Boolean b, View view, int pos) {
        // view is the clicked child from onItemChildClick, so the icon and count are found under
        // it and updated without rebinding. For example, with 5 likes, b true shows "6" and stores
        // 6; b false shows "4" and stores 4.
        DynamicBean bean = data.get(pos);
        ImageView iv_zan = view.findViewById(R.id.iv_zan);
        iv_zan.setImageResource(b ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);
        TextView tv_zan_num = view.findViewById(R.id.tv_zan_num);
        tv_zan_num.setText(b ? bean.getLikesNum() + 1 + "" : bean.getLikesNum() - 1 + "");
        bean.setLikesNum(b ? bean.getLikesNum() + 1 : bean.getLikesNum() - 1);
        bean.setClickLiked(b);
    }

    @Override
    public void updateCommentLikedNum(int position) {

    }

    @Override
    public void addPublishComment(List<CommentBean> list,int likeNum,int commentId) {

    }

    @Override
    public void getPagePublishComment(List<CommentBean> list) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, so the result is added to the list rather
        // than replacing it.
        pageNum++;
        getDynamic();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and empties the list before requesting it.
        pageNum = 1;
        data.clear();
        getDynamic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data hides the list field, so inside this method data is the
        // result Intent.
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are used. Chooser and camera results are handled the same way:
        // the media list is passed under "data" to SendDynamicActivity.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mResultList = PictureSelector.obtainMultipleResult(data);
                Intent dynamicIntent = new Intent(this, SendDynamicActivity.class);
                dynamicIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mResultList);
                ActivityUtils.startActivity(dynamicIntent);
            }
            if(requestCode ==PictureConfig.REQUEST_CAMERA){
                List<LocalMedia> mResultList = PictureSelector.obtainMultipleResult(data);
                Intent dynamicIntent = new Intent(this, SendDynamicActivity.class);
                dynamicIntent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mResultList);
                ActivityUtils.startActivity(dynamicIntent);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        DynamicZanRequest dynamicZanRequest;
        // ll_details and ll_pl fall through to the same details screen, keyed by the post's
        // publishId.
        switch (view.getId()) {
            case R.id.ll_details://跳转详情评论
            case R.id.ll_pl:
                intent = new Intent(this, DynamicDetailsActivity.class);
                intent.putExtra("publishId", data.get(position).getPublishId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_zan:  //点赞
                dynamicZanRequest = new DynamicZanRequest();
                // The publishId is turned into a string by concatenation.
                dynamicZanRequest.setPublishId(data.get(position).getPublishId() + "");
                // The clicked view and its position are passed on, matching the arguments that
                // updatePublishLikedNum receives.
                mPresenter.updatePublishLikedNum(dynamicZanRequest, view, position);
                break;
            case R.id.tv_delete:
                SimpleTextDialog simpleTextDialog = new SimpleTextDialog("确定删除动态？");
                simpleTextDialog.show(getSupportFragmentManager(), "simpleText");
                // The callback reads the publishId at the position captured on click and asks the
                // presenter to delete it; delFollowPublish later removes that same index.
                simpleTextDialog.setBaseCallBack((result, e) ->{
                    String publishId =data.get(position).getPublishId()+"";
                    mPresenter.delFollowPublish(publishId,position);
                } );
                break;
        }
    }
    /**
     * Needs dynamicRequest and userId from initView and mPresenter from initPresenter.
     */
    private void getDynamic() {
        dynamicRequest.setPageNum(pageNum);
        dynamicRequest.setToUserId(userId);
        mPresenter.findToUserFollowPublish(dynamicRequest);

    }
}
