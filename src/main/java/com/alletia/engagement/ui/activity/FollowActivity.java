/*
 * Shows a paged, pull-to-refresh list of the users the current user follows, and lets each row be
 * followed or unfollowed. initView builds the adapter over the shared data list and requests page
 * 1. onRefresh and onLoadMore adjust pageNum and request again, and getPageFollowedUser appends
 * whatever page comes back. Row clicks go to the presenter's clickFollow, with a confirmation
 * dialog only for unfollowing. The activity's own clickFollow updates the row widgets and flips
 * the stored follow flag, while the other FollowFanContract.View callbacks are left empty.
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
import com.alletia.engagement.adapter.FollowAdapter;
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
 * 关注
 */
public class FollowActivity extends BaseMvpActivity<FollowFansPresenter>
        implements OnRefreshLoadMoreListener,  FollowFanContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FollowAdapter followAdapter;
    /**
     * Backing list shared with followAdapter. Every page is appended to it, and onRefresh empties
     * it before page 1 is requested again.
     */
    private List<FollowFansBean> data;
    /**
     * 1-based page index: load-more increments it and refresh resets it.
     */
    private int pageNum = 1;
    /**
     * One request object reused for every call. Only its page number changes between requests.
     */
    private BaseRequest baseRequest = new BaseRequest();

    @Override
    public void initView() {
        // The presenter is attached before getFollowList runs at the end of this method, since
        // that call goes through mPresenter.
        if (mPresenter != null)
        mPresenter.attachView(this); //关联view层
        addTitle(toolbar, "关注的人");
        data = new ArrayList<>();
        followAdapter = new FollowAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(followAdapter);
        // BaseQuickAdapter shows this view whenever data is empty, for example before the first
        // page arrives or after a refresh returns no users.
        followAdapter.setEmptyView(getEnptyViewTitle("还没有关注任何人哦～", R.mipmap.icon_zwgz));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        followAdapter.setOnItemChildClickListener(this);
        getFollowList();
    }

    @Override
    public void initPresenter() {
        mPresenter = new FollowFansPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//设置了状态栏字体黑色
                .titleBar(toolbar)//设置防遮挡toolbar
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after the first load pageNum is 1, so the next load-more asks for page 2 and
        // the one after that for page 3.
        pageNum++;
        getFollowList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        // Cleared before the request rather than when the reply arrives. This keeps page 1 from
        // being appended onto the old rows.
        data.clear();
        followAdapter.notifyDataSetChanged();
        getFollowList();
    }

    private void getFollowList() {
        baseRequest.setPageNum(pageNum);
        mPresenter.getPageFollowedUser(baseRequest);
    }

    /**
     * 获取翻页查询已关注这用户的信息的结果
     *
     * @param response
     */
    @Override
    public void getPageFollowedUser(FollowListBean response) {
        // Both are finished because this one callback serves both a refresh and a load-more, and
        // only one of them is in progress at a time.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Appends rather than replaces; for a refresh, the reset already happened in onRefresh.
        data.addAll(response.getList());
        followAdapter.notifyDataSetChanged();
    }

    /**
     * 获取翻页查询以赞过这用户的信息的结果
     *
     * @param response
     */
    @Override
    public void getPageLikedUser(LikeListBean response) {

    }

    /**
     * 获取翻页查询点赞了以用户的信息的结果
     *
     * @param response
     */
    @Override
    public void getPageHasLikeUser(LikeListBean response) {

    }

    /**
     * 翻页查询关注这用户的人的结果
     *
     * @param response
     */
    @Override
    public void getPageFansUser(FollowListBean response) {

    }

    @Override
    public void getPageBlackList(BlackListBean bean) {

    }

    /**
     * 关注和取消关注的结果
     */
    @Override
    public void clickFollow(LinearLayout llFollow, ImageView ivFollow, TextView tvFollow, int position) {
        // Branches on the flag before it is flipped at the end. If true, the row was followed and
        // now shows 关注 with llFollow selected. If false, it becomes followed, shown as 互关 when
        // isMutualFollow is set and otherwise as 已关注 with the icon hidden.
        if (data.get(position).isFollow()) {
            tvFollow.setText("关注");
            llFollow.setSelected(true);
            ivFollow.setImageResource(R.mipmap.icon_guanzhuderen_guanzhu);
            ivFollow.setVisibility(View.VISIBLE);
        } else {
            llFollow.setSelected(false);
            if (data.get(position).isMutualFollow()) {
                tvFollow.setText("互关");
                ivFollow.setImageResource(R.mipmap.icon_xianghuguanzhu);
                ivFollow.setVisibility(View.VISIBLE);
            } else {
                tvFollow.setText("已关注");
                ivFollow.setVisibility(View.GONE);
            }
        }
        // Flips the flag in place; set stores the same object back at position. Example: isFollow
        // true becomes false, so the next click on this row skips the confirmation dialog.
        FollowFansBean bean = data.get(position);
        bean.setFollow(!data.get(position).isFollow());
        data.set(position,bean);
    }

    /**
     * 喜欢对方，暂时不用
     */
    @Override
    public void addAndCancelLiked(ImageView ivLike, int position) {

    }

    /**
     * 拉黑，暂时不用
     */
    @Override
    public void addOrCancelBlackUser(TextView tvIdols, int postion) {

    }

    /**
     * 关注点击事件
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only unfollowing asks for confirmation; following is sent at once.
        if (data.get(position).isFollow()){
            SimpleTextDialog dialog = new SimpleTextDialog("确定取消关注？");
            dialog.show(getSupportFragmentManager(),"simpleText");
            FollowRequest followRequest = new FollowRequest();
            // Runs when the dialog reports confirmation. position is captured now, but data is
            // read again at that moment, so the request carries the row's flag and user id as they
            // are when confirmed.
            dialog.setBaseCallBack((BaseCallBack<String, String>) (o, o2) -> {
                // Sends the current, not-yet-toggled isFollow, the same as the direct branch
                // below.
                followRequest.setIsFollow(data.get(position).isFollow());
                followRequest.setFollowedUserId(data.get(position).getUserId());
                // The casts assume the clicked child is a LinearLayout that contains iv_follow and
                // tv_follow. Any other view type throws ClassCastException.
                mPresenter.clickFollow(followRequest, (LinearLayout) view,
                        (ImageView) view.findViewById(R.id.iv_follow),
                        (TextView)view.findViewById(R.id.tv_follow),position);
            });
        } else {
            FollowRequest followRequest = new FollowRequest();
            followRequest.setIsFollow(data.get(position).isFollow());
            followRequest.setFollowedUserId(data.get(position).getUserId());
            mPresenter.clickFollow(followRequest, (LinearLayout) view,
                    (ImageView) view.findViewById(R.id.iv_follow),
                    (TextView)view.findViewById(R.id.tv_follow),position);
        }
    }
}
