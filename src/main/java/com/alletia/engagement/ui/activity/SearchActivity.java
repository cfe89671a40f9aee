/*
 * Shows paged search results for people matching a HomeRequest passed in the launching intent
 * under "data". initView attaches the presenter, fetches page 1, and builds a vertical list whose
 * adapter shares the data list. Pull-to-refresh resets pageNum to 1 and load-more increments it;
 * both go through getData, which stamps the page onto the shared request. Results come back in
 * searchSchoolUserByCondition, which replaces the rows on page 1 and appends them otherwise. The
 * other HomeContract callbacks are empty here.
 */
package com.alletia.engagement.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.SearchAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.HomeRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.contract.HomeContract;
import com.alletia.engagement.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is given to SearchAdapter, so it is changed in place and never
     * reassigned after initView.
     */
    private List<SearchUserListBean.ListBean> data;

    private SearchAdapter searchAdapter;
    private HomeRequest homeRequest;
    /**
     * 1-based page index. Page 1 counts as a fresh search that drops old rows.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "搜索");

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }


        // The caller's request object is reused and mutated for every page fetch, keeping its
        // search conditions across pages.
        homeRequest = (HomeRequest) getIntent().getSerializableExtra("data");
        // The list is created before getData so the result callback has a list to fill.
        data = new ArrayList<>();

        getData();
        searchAdapter = new SearchAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(searchAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchAdapter.setEmptyView(getEnptyViewTitle("没有搜索到相匹配的人哦，换个条件试试吧～", R.mipmap.icon_zwssjg));
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter();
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
    public void clickLike(HomeBean homePage) {

    }

    @Override
    public void clickFollow(ImageView mIvMoreLikeTwo) {

    }


    @Override
    public void getRecommendSchoolUser(List<HomeUserBean> list) {

    }

    @Override
    public void searchSchoolUserByCondition(SearchUserListBean list) {
        // Only page 1 clears. After a refresh pageNum is 1, so old rows are dropped. A load-more
        // on page 2 keeps them and appends the new ones.
        if (pageNum == 1) {
            data.clear();
        }
        // Both indicators are finished whichever gesture started the fetch, so neither spinner
        // stays on.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        data.addAll(list.getList());
        searchAdapter.notifyDataSetChanged();

    }


    private void getData() {
        homeRequest.setPageNum(pageNum);
        // The page size is fixed at 20 on every request.
        homeRequest.setPageSize(20);
        mPresenter.searchSchoolUserByCondition(homeRequest);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum advances before the call, so the first load-more after page 1 asks for page 2.
        pageNum++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }
}
