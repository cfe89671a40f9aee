/*
 * Shows the users who liked the current user, page by page, with data requested through
 * FollowFansPresenter. initView attaches the presenter, asks for page 1 and sets up the member
 * list. The presenter answers through getPageHasLikeUser, which checks the "isMember" preference:
 * members get every entry appended to a vertical list, and others get a grid of up to nine entries
 * per response plus a count banner. Pull-to-refresh resets the page and clears both lists before
 * refetching. Load-more advances the page and appends. The other view callbacks have empty bodies.
 */
package com.alletia.engagement.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.LikeMeAdapter;
import com.alletia.engagement.adapter.LikeMeNotVipAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.LikeBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.presenter.FollowFansPresenter;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢我的人
 */
public class LikeMeActivity extends BaseMvpActivity<FollowFansPresenter> implements OnRefreshLoadMoreListener, FollowFanContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.is_auth_show)
    LinearLayout isAuthShow;
    @BindView(R.id.is_auth_hide)
    LinearLayout isAuthHide;
    @BindView(R.id.recyclerview_not_vip)
    RecyclerView recyclerviewNotVip;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    private LikeMeAdapter likeAdapter;
    private LikeMeNotVipAdapter likeMeNotVipAdapter;
    /**
     * Page index sent to the presenter; it starts at 1, goes up by one on each load-more and goes
     * back to 1 on refresh.
     */
    private int pageNum = 1;
    /**
     * One request object is reused for every call; only its page number is rewritten before each
     * fetch.
     */
    private BaseRequest baseRequest = new BaseRequest();
    /**
     * Backs likeAdapter, the list used for members.
     */
    private List<LikeBean> data;
    /**
     * Backs the grid shown to non-members.
     */
    private List<LikeBean> notViData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_me;
    }

    @Override
    public void initView() {
        if (mPresenter != null)
            mPresenter.attachView(this);
        addTitle(toolbar, "喜欢我的人");
        data = new ArrayList<>();
        notViData = new ArrayList<>();
        // The reply comes back later through getPageHasLikeUser, which adds to the lists created
        // just above.
        getLikeMeList();
        likeAdapter = new LikeMeAdapter(data);
        // This placeholder shows while data is empty, which includes the non-member case where
        // data is never filled.
        likeAdapter.setEmptyView(getEnptyViewTitle("还没有人喜欢你哦～", R.mipmap.icon_zwxhndr));
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(likeAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new FollowFansPresenter();
    }

    @Override
    public void ImmersionBar() {
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void getPageFollowedUser(FollowListBean followListBean) {

    }

    @Override
    public void getPageFansUser(FollowListBean followListBean) {

    }


    @Override
    public void getPageBlackList(BlackListBean blackListBean) {

    }

    @Override
    public void getPageLikedUser(LikeListBean likeListBean) {

    }

    @Override
    public void getPageHasLikeUser(LikeListBean likeListBean) {
        // Both finish calls run on every reply, so whichever indicator started the request is
        // stopped.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (SPUtils.getInstance().getBoolean("isMember")) {
            data.addAll(likeListBean.getList());
            likeAdapter.notifyDataSetChanged();
        } else {
            // Only the first nine entries of a reply are copied; for example, a reply of 15 adds
            // entries 0 through 8 and drops the rest.
            if (likeListBean.getList().size() > 9) {
                for (int i = 0; i < 9; i++) {
                    notViData.add(likeListBean.getList().get(i));
                }
            } else {
                notViData.addAll(likeListBean.getList());
            }
            // A new adapter is built on each reply over the accumulated notViData.
            likeMeNotVipAdapter = new LikeMeNotVipAdapter(notViData);
            // The column count follows the item count. One item gives 1 column. Two or four give 2
            // columns, so 4 makes a 2×2 grid. Any other size, including 0, gives 3 columns, so 5
            // lays out as rows of 3 and 2.
            if (notViData.size() == 1) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
                recyclerviewNotVip.setLayoutManager(layoutManager);
            } else if (notViData.size() == 2 || notViData.size() == 4) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
                recyclerviewNotVip.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                recyclerviewNotVip.setLayoutManager(layoutManager);
            }
            // Decorations stay on the RecyclerView when the layout manager is swapped, so adding
            // one per reply would stack the spacing; the count check adds it only once.
            if (recyclerviewNotVip.getItemDecorationCount() == 0) {
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(30, 30);
                recyclerviewNotVip.addItemDecoration(spacesItemDecoration);
            }
            recyclerviewNotVip.setAdapter(likeMeNotVipAdapter);
        }
        // A non-member with entries sees isAuthHide and the count banner. Members, and non-members
        // with no entries, see isAuthShow.
        if (!SPUtils.getInstance().getBoolean("isMember")) {
            if (notViData.size() == 0) {
                isAuthShow.setVisibility(View.VISIBLE);
                isAuthHide.setVisibility(View.GONE);
            } else {
                isAuthShow.setVisibility(View.GONE);
                isAuthHide.setVisibility(View.VISIBLE);
                // The number shown comes from the "num" intent extra, not from the list size;
                // Html.fromHtml renders the font tag so the number is colored.
                tvLikeNum.setText(Html.fromHtml("有<font color='#FF1CDF'>" + getIntent().getStringExtra("num") + "</font>人喜欢你"));
            }
        } else {
            isAuthShow.setVisibility(View.VISIBLE);
            isAuthHide.setVisibility(View.GONE);
        }
    }

    @Override
    public void addAndCancelLiked(ImageView imageView, int type) {

    }

    @Override
    public void clickFollow(LinearLayout linearLayout, ImageView imageView, TextView textView, int position) {

    }


    @Override
    public void addOrCancelBlackUser(TextView tv, int type) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum++;
        getLikeMeList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both lists are emptied before the request, so the reply for page 1 rebuilds them instead
        // of appending to old rows.
        pageNum = 1;
        data.clear();
        notViData.clear();
        getLikeMeList();
    }

    private void getLikeMeList() {
        baseRequest.setPageNum(pageNum);
        mPresenter.getPageHasLikeUser(baseRequest);
    }

    @OnClick({R.id.tv_vip})
    public void OnClick(View view) {
        // tv_vip is the only id bound to this handler, and it opens VipCenterActivity.
        switch (view.getId()) {
            case R.id.tv_vip:
                //跳转开通会员页面
                ActivityUtils.startActivity(VipCenterActivity.class);
                break;
        }
    }
}
