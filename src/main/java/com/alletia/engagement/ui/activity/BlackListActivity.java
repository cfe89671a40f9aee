/*
 * Shows a paged list of blacklisted users and lets the user switch each entry between blocking and
 * unblocking. Pages are requested through FollowFansPresenter using pageNum, and getPageBlackList
 * appends each result to a list that the adapter shares. Tapping an item's child view sends a
 * request, after a PullBlackDialog confirmation when the item's isDelFlag is true. The presenter
 * answers through addOrCancelBlackUser, which updates the button and the ChatIMUtil blacklist and
 * flips the item's flag. The follow, fan and like callbacks required by the contract are left
 * empty.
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
import com.alletia.engagement.adapter.BlackAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowListBean;
import com.alletia.engagement.bean.response.LikeListBean;
import com.alletia.engagement.contract.FollowFanContract;
import com.alletia.engagement.presenter.FollowFansPresenter;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.dialog.PullBlackDialog;
import com.alletia.engagement.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:黑名单
 */
public class BlackListActivity extends BaseMvpActivity<FollowFansPresenter> implements OnRefreshLoadMoreListener,
        FollowFanContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1. Each load-more adds one, and each refresh resets it to 1.
     */
    private int pageNum = 1;
    private BlackAdapter blackAdapter;
    /**
     * One request object is reused for every page, and only its page number is changed.
     */
    private BaseRequest baseRequest = new BaseRequest();
    /**
     * The same list instance is passed to BlackAdapter, so adding to or clearing it and then
     * notifying the adapter redraws the rows. It must not be reassigned after initView.
     */
    private List<BlackListBean.ListBean> data;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initView() {
        // Attaches the view before the first getBlackList call, because the presenter delivers
        // results to this view.
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar,"黑名单");
        data = new ArrayList<>();
        blackAdapter = new BlackAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(blackAdapter);
        blackAdapter.setEmptyView(getEnptyViewTitle("还没有添加黑名单哦～", R.mipmap.icon_zwhmd));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        blackAdapter.setOnItemChildClickListener(this);
        // Loads page 1 as soon as the screen is set up.
        getBlackList();
    }

    /**
     * pos indexes data. The IM blacklist is keyed by getUserPhone, while the server request uses
     * getToUserId. For example, if isDelFlag is true, the button shows 取消拉黑 and is deselected, the
     * user is added to the IM blacklist, and the flag becomes false, so the next tap skips the
     * dialog.
     */
    @Override
    public void addOrCancelBlackUser(TextView follow, int pos) {
        List<String> userIds = new ArrayList<>();
        userIds.add(data.get(pos).getUserPhone());
        if (data.get(pos).isDelFlag()) {
            follow.setText("取消拉黑");
            follow.setSelected(false);
            ChatIMUtil.getInstance().addToBlackList(userIds);
        } else {
            follow.setText("拉黑");
            follow.setSelected(true);
            CommonUtil.showToast("已取消拉黑");
            ChatIMUtil.getInstance().deleteFromBlackList(userIds);
        }

        // The item is the same object that the list holds, so the flag is flipped in place.
        BlackListBean.ListBean itemData = data.get(pos);
        itemData.setDelFlag(!data.get(pos).isDelFlag());
        data.set(pos, itemData);
    }

    @Override
    public void getPageFansUser(FollowListBean followListBean) {
    }

    @Override
    public void getPageFollowedUser(FollowListBean followListBean) {
    }

    @Override
    public void getPageBlackList(BlackListBean blackListBean) {
        // Both loading indicators are finished because the same callback answers both a refresh
        // and a load-more. An empty page leaves data unchanged.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        data.addAll(blackListBean.getList());
        blackAdapter.notifyDataSetChanged();
    }


    @Override
    public void initPresenter() {
        mPresenter = new FollowFansPresenter();
    }

    @Override
    public void clickFollow(LinearLayout viewGroup, ImageView like, TextView follow, int pos) {
    }

    @Override
    public void addAndCancelLiked(ImageView like, int pos) {
    }

    /**
     * Uses a dark status-bar font and lays the toolbar out below the status bar.
     */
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page. Its rows are appended after the existing ones.
        pageNum++;
        getBlackList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the list and notifies the adapter before sending the request, so old rows
        // disappear right away instead of being mixed with page 1.
        pageNum = 1;
        data.clear();
        blackAdapter.notifyDataSetChanged();
        getBlackList();
    }

    private void getBlackList() {
        baseRequest.setPageNum(pageNum);
        mPresenter.getPageBlackList(baseRequest);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes data. When isDelFlag is true, the request waits for the dialog's
        // confirmation and reads the item again only at that point. Either way, isBlackStatus is
        // the inverse of isDelFlag, so a true flag sends false. tv_black is searched for inside
        // the clicked child view.
        if (data.get(position).isDelFlag()) {
            PullBlackDialog dialog = new PullBlackDialog();
            dialog.show(getSupportFragmentManager(), "lahei");
            dialog.setBaseCallBack((BaseCallBack<String, String>) (o, o2) -> {
                FollowRequest followRequest = new FollowRequest();
                followRequest.setIsBlackStatus(!data.get(position).isDelFlag());
                followRequest.setToUserId(data.get(position).getToUserId());
                mPresenter.addOrCancelBlackUser(followRequest, (TextView) view.findViewById(R.id.tv_black), position);
            });
        } else {
            // When isDelFlag is false, the request is sent at once without asking for
            // confirmation.
            FollowRequest followRequest = new FollowRequest();
            followRequest.setIsBlackStatus(!data.get(position).isDelFlag());
            followRequest.setToUserId(data.get(position).getToUserId());
            mPresenter.addOrCancelBlackUser(followRequest, (TextView) view.findViewById(R.id.tv_black), position);
        }
    }

    @Override
    public void getPageLikedUser(LikeListBean likeListBean) {
    }

    @Override
    public void getPageHasLikeUser(LikeListBean likeListBean) {
    }
}
