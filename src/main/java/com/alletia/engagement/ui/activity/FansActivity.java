/*
 * Shows the current user's fans as a paged, pull-to-refresh list and lets the user toggle
 * following for each fan. data is shared by reference with FansAdapter. getFanList sends the
 * reused baseRequest with pageNum, and getPageFansUser appends the returned page and ends both the
 * refresh and load-more animations. A tap on a row's follow child goes through onItemChildClick to
 * the presenter's clickFollow, and the clickFollow callback restyles that row's button and flips
 * the bean's mutual-follow flag.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.FansAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowFansBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.presenter.FollowFansPresenter;
import com.alletia.engagement.ui.dialog.SimpleTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @class describe 粉丝页面
 */

public class FansActivity extends BaseMvpActivity<FollowFansPresenter> implements OnRefreshLoadMoreListener, FollowFanContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FansAdapter fansAdapter;
    /**
     * This is the same list instance that is handed to FansAdapter, so it must be changed in place
     * and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<FollowFansBean> data;
    /**
     * One-based page index: onRefresh resets it to 1 and onLoadMore adds 1, so after two
     * load-mores the next request asks for page 3.
     */
    private int pageNum = 1;
    /**
     * Reused across requests, with only the page number set before each call.
     */
    private BaseRequest baseRequest = new BaseRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "全部粉丝");
        data = new ArrayList<>();
        fansAdapter = new FansAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(fansAdapter);
        // The adapter shows this while data is empty, for example before the first page arrives or
        // when there are no fans.
        fansAdapter.setEmptyView(getEnptyViewTitle("还没有人关注你哦～", R.mipmap.icon_zwgz));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        fansAdapter.setOnItemChildClickListener(this);
        getFanList();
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
    public void getPageFansUser(FollowListBean followListBean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Each page is appended after the rows already held, so the list stays in page order; a
        // refresh clears it first.
        data.addAll(followListBean.getList());
        fansAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //查询是否互相关注
        if (data.get(position).isMutualFollow()) {
            SimpleTextDialog simpleTextDialog = new SimpleTextDialog("确定取消关注？");
            simpleTextDialog.show(getSupportFragmentManager(), "simpleText");
            FollowRequest followRequest = new FollowRequest();
            // The bean is read again when the dialog confirms, using the position captured from
            // the tap, so the request reflects the row's state at that moment.
            simpleTextDialog.setBaseCallBack((BaseCallBack<String, String>) (bean, id) -> {
                // The request carries the fan's current mutual-follow state. The presenter
                // receives the row's views and position and hands them back to clickFollow.
                followRequest.setIsFollow(data.get(position).isMutualFollow());
                followRequest.setFollowedUserId(data.get(position).getUserId());
                // The clicked child must be a LinearLayout that contains iv_follow and tv_follow,
                // otherwise these casts fail.
                mPresenter.clickFollow(followRequest, (LinearLayout) view, (ImageView) view.findViewById(R.id.iv_follow), (TextView) view.findViewById(R.id.tv_follow), position);
            });
        } else {
            FollowRequest followRequest = new FollowRequest();
            followRequest.setIsFollow(data.get(position).isMutualFollow());
            followRequest.setFollowedUserId(data.get(position).getUserId());
            mPresenter.clickFollow(followRequest, (LinearLayout) view, (ImageView) view.findViewById(R.id.iv_follow), (TextView) view.findViewById(R.id.tv_follow), position);
        }
    }

    @Override
    public void clickFollow(LinearLayout llType, ImageView ivFollow, TextView tvFollow, int position) {
        //按钮设置和用户信息设置
        if (data.get(position).isMutualFollow()) {
            tvFollow.setText("关注");
            llType.setSelected(true);
            ivFollow.setImageResource(R.mipmap.icon_guanzhuderen_guanzhu);
            ivFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setText("互关");
            llType.setSelected(false);

            ivFollow.setImageResource(R.mipmap.icon_xianghuguanzhu);
            ivFollow.setVisibility(View.VISIBLE);
        }
        FollowFansBean followFansBean = data.get(position);
        // The flag is flipped after restyling, so the next tap on this row sends the new state.
        followFansBean.setMutualFollow(!data.get(position).isMutualFollow());
        data.set(position, followFansBean);
    }

    @Override
    public void getPageBlackList(BlackListBean blackListBean) {

    }

    @Override
    public void getPageLikedUser(LikeListBean likeListBean) {

    }

    @Override
    public void getPageFollowedUser(FollowListBean followListBean) {

    }

    @Override
    public void getPageHasLikeUser(LikeListBean likeListBean) {

    }

    @Override
    public void addAndCancelLiked(ImageView ivLike, int position) {

    }

    @Override
    public void addOrCancelBlackUser(TextView tvMenu, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getFanList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Clearing and notifying before the request empties the list at once, so the new first
        // page is not appended to old rows.
        data.clear();
        fansAdapter.notifyDataSetChanged();
        getFanList();

    }

    /**
     * 获取粉丝列表
     */
    private void getFanList() {
        baseRequest.setPageNum(pageNum);
        mPresenter.getPageFansUser(baseRequest);
    }
}
