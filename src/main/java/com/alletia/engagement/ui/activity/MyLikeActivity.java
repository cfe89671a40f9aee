/*
 * Shows a paged list of the users the current user likes, and lets a row's like state be toggled.
 * initView attaches the presenter, binds LikeAdapter to the shared data list, registers the
 * refresh, load-more and row-child-click listeners, and requests page 1. The presenter delivers
 * each page to getPageLikedUser, which appends to data and redraws. Pull-to-refresh resets to page
 * 1 and empties data first, while load-more asks for the next page. A tap on a row's child view
 * sends a FollowRequest to the presenter, and addAndCancelLiked flips the row's stored state and
 * icon. The other view callbacks of the contract do nothing here.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.LikeAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.LikeBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.presenter.FollowFansPresenter;
import com.alletia.engagement.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 我喜欢的人
 * */
public class MyLikeActivity extends BaseMvpActivity<FollowFansPresenter> implements OnRefreshLoadMoreListener,
        FollowFanContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The bound view fields are not private because MyLikeActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LikeAdapter likeAdapter;
    /**
     * The same list instance is given to LikeAdapter, so changing it and then calling
     * notifyDataSetChanged updates the rows; it is created once in initView and never reassigned.
     */
    private List<LikeBean> data;
    /**
     * Page index starting at 1: onRefresh sets it back to 1 and onLoadMore increments it before
     * requesting.
     */
    private int pageNum = 1;
    /**
     * One request object is reused for every page load; only its page number is changed.
     */
    private BaseRequest baseRequest = new BaseRequest();

    public void initView() {
        if (mPresenter != null) {
            // The view is attached before any request, since getLikeList at the end of initView
            // already calls the presenter.
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "我喜欢的人");
        data = new ArrayList<>();
        likeAdapter = new LikeAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(likeAdapter);
        // Shown when the list has no rows, for example when the first page comes back empty.
        likeAdapter.setEmptyView(getEnptyViewTitle("还没有喜欢的人哦～", R.mipmap.icon_zwxhdr));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        likeAdapter.setOnItemChildClickListener(this);

        getLikeList();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FollowFansPresenter();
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

    @Override
    public void clickFollow(LinearLayout tvFollow, ImageView ivLove, TextView tvLike, int position) {

    }

    @Override
    public void addAndCancelLiked(ImageView ivLove, int position) {
        // The toast only appears when going from liked to not liked. Then the icon and the stored
        // flag are both inverted: a row with isLike true gets an unselected icon and false in its
        // bean.
        if (data.get(position).isLike()) {
            CommonUtil.showToast("已取消喜欢");
        }
        ivLove.setSelected(!data.get(position).isLike());
        LikeBean likeBean = data.get(position);
        likeBean.setLike(!data.get(position).isLike());
        // The bean is changed in place, so this writes the same object back; the adapter is not
        // notified, and the icon is updated directly through ivLove.
        data.set(position, likeBean);

    }

    @Override
    public void addOrCancelBlackUser(TextView tvLike, int position) {

    }

    @Override
    public void getPageBlackList(BlackListBean blackListBean) {

    }

    @Override
    public void getPageHasLikeUser(LikeListBean likeListBean) {

    }

    @Override
    public void getPageLikedUser(LikeListBean likeListBean) {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Results are appended, so page 2 follows page 1 in the list; onRefresh clears the list
        // first, so a refresh does not keep the old rows.
        data.addAll(likeListBean.getList());
        likeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPageFollowedUser(FollowListBean followListBean) {

    }

    @Override
    public void getPageFansUser(FollowListBean followListBean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after page 1 has loaded, pulling up requests page 2.
        pageNum++;
        getLikeList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // The list is cleared before the request, so the append in getPageLikedUser starts from an
        // empty list.
        data.clear();
        getLikeList();
    }

    private void getLikeList() {
        baseRequest.setPageNum(pageNum);
        mPresenter.getPageLikedUser(baseRequest);
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        FollowRequest followRequest = new FollowRequest();
        // Sends the row's current state, not the new one; the local flip happens in
        // addAndCancelLiked, not here.
        followRequest.setIsLiked(data.get(position).isLike());
        followRequest.setLikedUserId(data.get(position).getUserId());
        // The clicked child is cast to ImageView, so only ImageView children may be registered for
        // clicks on this adapter.
        mPresenter.addAndCancelLiked(followRequest, (ImageView) view, position);
    }
}
