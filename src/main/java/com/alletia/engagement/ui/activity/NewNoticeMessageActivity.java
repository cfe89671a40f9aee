/*
 * Shows a paged list of comment messages, with pull-to-refresh and load-more. initView creates the
 * list, asks the presenter for page 1 and connects the adapter and refresh listener. Each request
 * sends the current page number. The presenter answers through getPublishCommentMsg, which merges
 * the result into the list the adapter displays.
 */
package com.alletia.engagement.ui.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.NewMessageAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.DynamicMessageBean;
import com.alletia.engagement.contract.DynamicMessageContract;
import com.alletia.engagement.presenter.DynamiciMessagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewNoticeMessageActivity extends BaseMvpActivity<DynamiciMessagePresenter> implements DynamicMessageContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built on this same list instance, so the list must be changed in place and
     * never replaced.
     */
    private List<DynamicMessageBean> data;
    private NewMessageAdapter newMessageAdapter;
    /**
     * Page number to request next; it starts at 1 and only onRefresh moves it back to 1.
     */
    private int num=1;


    @Override
    public void initView() {
        // Attaches this view so the presenter can deliver its results to getPublishCommentMsg.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        data = new ArrayList<>();
        addTitle(toolbar, "新消息");
        getMseeage();
        newMessageAdapter = new NewMessageAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(newMessageAdapter);
        // The empty view appears while data holds no items, for example before the first response
        // arrives.
        newMessageAdapter.setEmptyView(getEnptyViewTitle("暂还没有消息", R.mipmap.icon_zwgz));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void getMseeage() {
        BaseRequest request = new BaseRequest();
        // The request carries only the page number; every call fetches the page that num names.
        request.setPageNum(num);
        mPresenter.getPublishCommentMsg(request);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_message;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DynamiciMessagePresenter();
    }


    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void getPublishCommentMsg(List<DynamicMessageBean> dynamicMessageBeans) {
        // Both indicators are closed on every response, since this method cannot tell whether a
        // refresh or a load-more triggered it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append to it; for example, after pages 1 to 3
        // are shown, a refresh sets num to 1 and the answer leaves only page 1.
        if (num==1){
          data.clear();
        }
        this.data.addAll(dynamicMessageBeans);
        newMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
       // For example, with pages 1 and 2 shown, num becomes 3 and page 3 is appended when it
       // arrives.
       num++;
        getMseeage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        num=1;
        getMseeage();
    }
}
