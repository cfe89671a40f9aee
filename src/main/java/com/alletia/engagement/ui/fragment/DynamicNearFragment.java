/*
 * Shows a feed of nearby posts with pull-to-refresh and paging, and handles likes, follows,
 * deletes and detail navigation for each post. initView reads the "type" argument, builds the
 * adapter over the shared data list and asks the presenter for page 1. The presenter then calls
 * back methods such as findNearFollowPublish, updatePublishLikedNum, delFollowPublish and
 * batchAddFollowUser, which change data in place and refresh the adapter. EventBus subscriptions
 * keep comment counts and follow flags in step with changes made on other screens. Several
 * DynamicContract.View callbacks have empty bodies here.
 */
package com.alletia.engagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.DynamicAdapter;
import com.alletia.engagement.adapter.DynamicUserAdapter;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.request.DynamicZanRequest;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.DynamicOrUser;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.event.CommentEvent;
import com.alletia.engagement.event.DynamicEvent;
import com.alletia.engagement.event.FollowEvent;
import com.alletia.engagement.presenter.DynamicPresenter;
import com.alletia.engagement.ui.activity.DynamicDetailsActivity;
import com.alletia.engagement.ui.dialog.SimpleTextDialog;
import com.alletia.engagement.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicNearFragment extends BaseMvpFragment<DynamicPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, DynamicContract.View,
        DynamicUserAdapter.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_no_data)
    RecyclerView rcNoData;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Page to request next, 1-based; onRefresh resets it and onLoadMore advances it before each
     * request.
     */
    private int pageNum = 1;
    private BaseRequest baseRequest;
    private DynamicAdapter dynamicAdapter;
    /**
     * The same list instance is handed to the adapter, so callbacks change it in place and then
     * call notifyDataSetChanged instead of replacing it.
     */
    private List<DynamicBean> data = new ArrayList<>();

    /**
     * Feed variant passed to the adapter; comes from the "type" argument set by getInstance, with
     * 1 used when the argument is absent.
     */
    private int type;

    /**
     * Stores from in the arguments Bundle under "type" so the value is still there when the system
     * recreates the fragment; initView reads it back.
     */
    public static DynamicNearFragment getInstance(int from) {
        DynamicNearFragment dynamicFragment = new DynamicNearFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", from);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_dynamic;
    }


    @Override
    public void ImmersionBar() {

    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before getDynamic runs a few lines later, because its
        // results come back through this view.
        if (mPresenter != null)
            mPresenter.attachView(this);
        type = getArguments().getInt("type", 1);
        baseRequest = new BaseRequest();

        dynamicAdapter = new DynamicAdapter(data, type);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerview.setAdapter(dynamicAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter shows this empty view whenever data has no items, for example after a first
        // page that returns nothing.
        dynamicAdapter.setEmptyView(getEnptyViewTitle("还没有发布任何动态哦～", R.mipmap.icon_zwdt));
        dynamicAdapter.setOnItemChildClickListener(this);
        getDynamic();

        // The ll_no_data block is always hidden here, and nothing else in this class makes it
        // visible again.
        llNoData.setVisibility(View.GONE);
    }


    @Override
    public void initPresenter() {
        mPresenter = new DynamicPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getDynamic();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getDynamic();
    }

    /**
     * Copies the current pageNum into the reused request so the presenter fetches that page; all
     * three loading paths go through here.
     */
    private void getDynamic() {
        baseRequest.setPageNum(pageNum);
        mPresenter.findNearFollowPublish(baseRequest);
    }


    /**
     * Removes the post at the position captured when its delete dialog was opened, then redraws
     * the whole list.
     */
    @Override
    public void delFollowPublish(int position) {
        data.remove(position);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPublishInfoById(DynamicBean dynamicBean) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void getPagePublishComment(List<CommentBean> commentBeans) {

    }

    @Override
    public void updateCommentLikedNum(int position) {

    }


    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum num) {

    }

    @Override
    public void findAllFollowPublish(DynamicOrUser dynamicOrUser) {


    }

    @Override
    public void findToUserFollowPublish(List<DynamicBean> dynamicBeans) {

    }

    /**
     * Both refresh-layout spinners are stopped whatever kind of load started the request, so one
     * handler serves refresh and load-more alike.
     */
    @Override
    public void findNearFollowPublish(List<DynamicBean> dynamicBeans) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the list and later pages append to it: refresh gives clear then add,
        // while load-more at pageNum 3 keeps the earlier items and adds the new ones.
        if (pageNum == 1) {
            data.clear();
        }
        data.addAll(dynamicBeans);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void addPublishComment(List<CommentBean> commentBeans, int commentPosition, int refType) {

    }

    @Override
    public void addFollowPublish() {

    }


    /**
     * Runs after a follow succeeds. It posts a DynamicEvent for other listeners and marks every
     * post by that user as followed in this list.
     */
    @Override
    public void batchAddFollowUser(String toUserId) {
        CommonUtil.showToast("已关注");
        EventBus.getDefault().post(new DynamicEvent());
        DynamicFollow(toUserId, true);
    }

    @Override
    public void follow(int position) {

    }

    /**
     * Sets the follow flag on every post whose author matches, since one user can have several
     * posts in the feed. The id is compared as a string, so toUserId "42" matches a post whose
     * getUserId() is 42.
     */
    public void DynamicFollow(String toUserId, boolean follow) {
        for (int i = 0; i < data.size(); i++) {
            DynamicBean dynamicBean = data.get(i);
            if (toUserId.equals(dynamicBean.getUserId() + "")) {
                dynamicBean.setFollowToUser(follow);
                data.set(i, dynamicBean);
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when a CommentEvent is posted elsewhere; it adds one to the comment count of each post
     * whose publishId equals the event id, then redraws.
     */
    @Subscribe
    public void OnCommentEvent(CommentEvent commentEvent) {
        for (int i = 0; i < data.size(); i++) {
            DynamicBean dynamicBean = data.get(i);
            if (dynamicBean.getPublishId() == commentEvent.getId()) {
                dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                data.set(i, dynamicBean);
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Event overload of DynamicFollow that turns the event's numeric user id into a string so it
     * can reuse the comparison above.
     */
    @Subscribe
    public void DynamicFollow(FollowEvent followEvent) {
        DynamicFollow(followEvent.getUserId() + "", followEvent.isFollow());
    }


    /**
     * Updates the row's icon and count directly through the clicked view, then writes the same
     * change to the bean so a later rebind shows the same numbers. With likesNum 5 and liked true,
     * the label shows 6 and the bean stores 6; with liked false, it shows 4.
     */
    @Override
    public void updatePublishLikedNum(Boolean liked, View view, int position) {
        DynamicBean dynamicBean = data.get(position);
        ImageView ivZan = view.findViewById(R.id.iv_zan);
        ivZan.setImageResource(liked ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);
        TextView textView = view.findViewById(R.id.tv_zan_num);
        textView.setText(liked ? (dynamicBean.getLikesNum() + 1) + "" : (dynamicBean.getLikesNum() - 1) + "");

        dynamicBean.setLikesNum(liked ? dynamicBean.getLikesNum() + 1 : dynamicBean.getLikesNum() - 1);
        dynamicBean.setClickLiked(liked);
    }


    /**
     * All actions read the post from data at the adapter position, so position has to match an
     * index in data.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_details:
            case R.id.ll_pl:
                Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("publishId", data.get(position).getPublishId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_delete:
                // Deletion waits for the dialog callback. The lambda captures position, which
                // delFollowPublish later uses to remove the row.
                SimpleTextDialog dialog = new SimpleTextDialog("确定删除动态？");
                dialog.show(getChildFragmentManager(), "simpleText");
                dialog.setBaseCallBack((code, message) -> {
                    mPresenter.delFollowPublish(data.get(position).getPublishId() + "", position);
                });
                break;
            case R.id.ll_zan:
                DynamicZanRequest dynamicZanRequest = new DynamicZanRequest();
                dynamicZanRequest.setPublishId(data.get(position).getPublishId() + "");
                mPresenter.updatePublishLikedNum(dynamicZanRequest, view, position);
                break;
            // The follow button is hidden before the request is sent. batchAddFollowUser then
            // updates the follow flag on every post by that author.
            case R.id.ll_follow:
                view.setVisibility(View.GONE);
                mPresenter.batchAddFollowUser(data.get(position).getUserId() + "");
                break;
        }
    }


}
