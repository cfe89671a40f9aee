/*
 * Shows the feed of posts from followed users, with pull-to-refresh and paged loading. When the
 * server instead returns recommended users, it swaps to a three-column grid where the user ticks
 * people and follows them in one batch. Requests go through the presenter, and the
 * DynamicContract.View callbacks update the shared lists data and dataUser and notify their
 * adapters. pageNum drives paging: refresh and events reset it to 1 so the next response replaces
 * the feed, while load-more increments it so the response is appended. Event-bus events keep
 * comment counts, the feed and the unread-message bar current.
 */
package com.alletia.engagement.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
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
import com.alletia.engagement.bean.response.RecommandUserBean;
import com.alletia.engagement.contract.DynamicContract;
import com.alletia.engagement.event.CommentEvent;
import com.alletia.engagement.event.DynamicEvent;
import com.alletia.engagement.event.DynamicMessageEvent;
import com.alletia.engagement.presenter.DynamicPresenter;
import com.alletia.engagement.ui.activity.DynamicDetailsActivity;
import com.alletia.engagement.ui.activity.NewNoticeMessageActivity;
import com.alletia.engagement.ui.dialog.SimpleTextDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BaseMvpFragment<DynamicPresenter> implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener, DynamicContract.View, DynamicUserAdapter.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_show_message)
    LinearLayout llShowMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rc_no_data)
    RecyclerView rcNoData;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    ImageView loading;

    private DynamicAdapter dynamicAdapter;
    /**
     * Feed rows shared with dynamicAdapter; adapter positions index straight into this list, so
     * the delete, like and detail clicks rely on the two staying in step.
     */
    private List<DynamicBean> data = new ArrayList<>();
    private BaseRequest baseRequest;
    /**
     * Page to request next; at 1 the response replaces data, and at any higher value it is
     * appended.
     */
    private int pageNum = 1;

    private DynamicUserAdapter dynamicUserAdapter;
    /**
     * Recommended users shown in the grid; each entry's follow flag marks it for the batch follow.
     */
    private List<RecommandUserBean> dataUser = new ArrayList<>();
    /**
     * Passed to the feed adapter; it defaults to 1 when the argument is missing.
     */
    private int type;

    /**
     * Stores type in the arguments so it survives re-creation of the fragment.
     */
    public static DynamicFragment getInstance(int type) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Override
    public void ImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-attaches the view and refetches the unread count each time the fragment starts, so
        // the message bar reflects replies made on other screens.
        if (mPresenter != null)
            mPresenter.attachView(this);
        mPresenter.getNoReadPublishCommentNum();
    }

    @Override
    protected void initView(View view) {
        if (mPresenter != null)
            mPresenter.attachView(this);

        type = getArguments().getInt("type", 1);
        baseRequest = new BaseRequest();
        dynamicAdapter = new DynamicAdapter(data, type);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(dynamicAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        dynamicAdapter.setOnItemChildClickListener(this);
        // Loads the first page; the loading image shown below stays visible until
        // findAllFollowPublish hides it.
        getDynamic();

        dynamicUserAdapter = new DynamicUserAdapter(dataUser);
        rcNoData.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        rcNoData.setAdapter(dynamicUserAdapter);
        dynamicUserAdapter.setonClickListener(this);

        Glide.with(getContext()).load(R.mipmap.loading_dynamic).into(loading);
        loading.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_show_message, R.id.tv_follow})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_show_message:
                ActivityUtils.startActivity(NewNoticeMessageActivity.class);
                break;

            case R.id.tv_follow:
                // Collects the ids of every ticked recommended user; with none ticked, only a
                // toast is shown and no request is made.
                List<Integer> userIds = new ArrayList<>();
                for (int i = 0; i < dataUser.size(); i++) {
                    if (dataUser.get(i).isFollow()) {
                        userIds.add(dataUser.get(i).getUserId());
                    }
                }
                if (userIds.size() > 0) {
                    //进行关注
                    mPresenter.batchAddFollowUser(CommonUtil.getInstance().ListToString(userIds));
                } else {
                    CommonUtil.showToast("至少选择一位异性才可以关注哦～");
                }

                break;
        }

    }

    /**
     * Single entry point for loading; it sends whatever pageNum holds, so callers set pageNum
     * first.
     */
    private void getDynamic() {
        baseRequest.setPageNum(pageNum);
        mPresenter.findAllFollowPublish(baseRequest);
    }

    @Subscribe
    public void OnCommentEvent(CommentEvent event) {
        // Adds one to the comment count of each post whose id matches the event (3 becomes 4), so
        // the list shows the new comment without refetching.
        for (int i = 0; i < data.size(); i++) {
            DynamicBean dynamicBean = data.get(i);
            if (dynamicBean.getPublishId() == event.getId()) {
                dynamicBean.setCommentNum(dynamicBean.getCommentNum() + 1);
                data.set(i, dynamicBean);
            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void OnDynamicEvent(DynamicEvent dynamicEvent) {
        // Any feed-change event reloads from the first page.
        pageNum = 1;
        getDynamic();
    }

    @Subscribe
    public void OnDynamicNumEvent(DynamicMessageEvent numEvent) {
        // Refetches the unread count; the result arrives in getNoReadPublishCommentNum.
        mPresenter.getNoReadPublishCommentNum();
    }

    @Override
    public void initPresenter() {
        mPresenter = new DynamicPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With pageNum above 1, findAllFollowPublish appends the returned page instead of
        // replacing the feed.
        pageNum++;
        getDynamic();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getDynamic();
    }

    @Override
    public void findAllFollowPublish(DynamicOrUser dynamicOrUser) {
        loading.setVisibility(View.GONE);

        // A non-empty recommendation list takes priority: the grid is shown, the feed is hidden,
        // and data is left unchanged.
        if (dynamicOrUser.getRecommendFollowUser().size() > 0) {
            llNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            dataUser.clear();
            dataUser.addAll(dynamicOrUser.getRecommendFollowUser());
            dynamicUserAdapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the feed; later pages are appended.
            if (pageNum == 1)
                data.clear();
            data.addAll(dynamicOrUser.getAllFollowPublish());
            dynamicAdapter.notifyDataSetChanged();
        }

        // Both finish calls run after every response, so whichever indicator is active stops.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The empty view is set on every response and appears only while data is empty.
        dynamicAdapter.setEmptyView(getEnptyViewTitle("还没有发布任何动态哦～", R.mipmap.icon_zwdt));
    }

    @Override
    public void delFollowPublish(int position) {
        // The position comes from the click that started the delete; removing it shifts every
        // later row up by one.
        data.remove(position);
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void findToUserFollowPublish(List<DynamicBean> data) {

    }

    @Override
    public void findNearFollowPublish(List<DynamicBean> data) {

    }

    @Override
    public void addFollowPublish() {

    }

    @Override
    public void batchAddFollowUser(String userId) {
        // Clears the grid at once, then after 1000 ms reloads page 1 through getDynamic on the
        // thread that created the Handler.
        dataUser.clear();
        dynamicUserAdapter.notifyDataSetChanged();
        CommonUtil.showToast("关注成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                getDynamic();
            }
        }, 1000);
    }

    @Override
    public void getPublishInfoById(DynamicBean dynamicBean) {

    }

    @Override
    public void getPagePublishComment(List<CommentBean> data) {

    }

    @Override
    public void addPublishComment(List<CommentBean> data, int type, int commentId) {

    }

    @Override
    public void updatePublishLikedNum(Boolean isZan, View view, int position) {
        // Updates the clicked row's icon and count in place instead of rebinding. For example,
        // likesNum 5 with isZan true shows and stores 6, and with isZan false shows and stores 4.
        DynamicBean dynamicBean = data.get(position);
        ImageView imageView = view.findViewById(R.id.iv_zan);
        imageView.setImageResource(isZan ? R.mipmap.icon_find_agreed : R.mipmap.icon_discovery_page_disagreed);
        TextView textView = view.findViewById(R.id.tv_zan_num);
        textView.setText((isZan ? (dynamicBean.getLikesNum() + 1) : (dynamicBean.getLikesNum() - 1)) + "");
        dynamicBean.setLikesNum(isZan ? dynamicBean.getLikesNum() + 1 : dynamicBean.getLikesNum() - 1);
        dynamicBean.setClickLiked(isZan);
    }

    @Override
    public void updateCommentLikedNum(int position) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum dynamicMessageNum) {
        // The response can arrive after the views are unbound; returning early avoids touching
        // null fields.
        if (null==llShowMessage)return;
        if (null==ivImg)return;
        // A zero count hides the bar; otherwise the bar shows the count and the latest user's head
        // picture with rounded corners.
        if (dynamicMessageNum.getNoReadNum() == 0) {
            llShowMessage.setVisibility(View.GONE);
        } else {
            llShowMessage.setVisibility(View.VISIBLE);
            tvNum.setText(dynamicMessageNum.getNoReadNum() + "条新消息");
            ImageUtil.getInstance().RoundedCornersTransformation(getContext(), dynamicMessageNum.getLatestUserHeadUrl(), ivImg, 3);
        }
    }

    @Override
    public void follow(int position) {
        // Toggles only the entry at position and leaves the other flags as they are, so several
        // users can be ticked at once.
        for (int i = 0; i < dataUser.size(); i++) {
            if (position == i) {
                RecommandUserBean userBean = dataUser.get(position);
                userBean.setFollow(!userBean.isFollow());
                dataUser.set(i, userBean);
            }
        }
        dynamicUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        // Both the comment area and the post body open the detail screen with the post id.
        switch (view.getId()) {
            case R.id.ll_pl:
            case R.id.ll_details:
                intent = new Intent(getContext(), DynamicDetailsActivity.class);
                intent.putExtra("publishId", data.get(position).getPublishId());
                ActivityUtils.startActivity(intent);
                break;

            case R.id.tv_delete:
                SimpleTextDialog simpleTextDialog = new SimpleTextDialog("确定删除动态？");
                simpleTextDialog.show(getChildFragmentManager(), "simpleText");
                // The delete runs only when the confirm dialog calls back, using the position
                // captured at click time; the result arrives in delFollowPublish.
                simpleTextDialog.setBaseCallBack((code, message) -> {
                    mPresenter.delFollowPublish(data.get(position).getPublishId() + "", position);
                });
                break;

            case R.id.ll_zan:
                DynamicZanRequest dynamicZanRequest = new DynamicZanRequest();
                dynamicZanRequest.setPublishId(data.get(position).getPublishId() + "");
                // Passes the clicked row view and position along so updatePublishLikedNum can
                // change that row directly.
                mPresenter.updatePublishLikedNum(dynamicZanRequest, view, position);
                break;

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
