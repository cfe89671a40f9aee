/*
 * Shows the user's currency consumption records as a paged list with pull-to-refresh and
 * load-more. pageNum and the reused baseRequest carry the paging state: getRecordList sends the
 * current page to VipPresenter, and selectCurrencyConsumeRecord appends each returned page to data
 * and stops both refresh indicators. Refresh resets to page 1 and empties the list first, while
 * load-more advances the page. Of the VipContract callbacks, only the consume-record one does
 * anything on this screen.
 */
package com.alletia.engagement.ui.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.TransactionRecordAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeCurrencyBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.GiftBean;
import com.alletia.engagement.bean.response.VipBannerBean;
import com.alletia.engagement.bean.response.VipCenterBean;
import com.alletia.engagement.bean.response.WxPayBean;
import com.alletia.engagement.contract.VipContract;
import com.alletia.engagement.presenter.VipPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseMvpActivity<VipPresenter> implements VipContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<ConsumeRecordListBean.ListBean> data;
    private TransactionRecordAdapter transactionRecordAdapter;
    /**
     * One-based page number. Example: after two load-mores it is 3; a refresh sets it back to 1.
     */
    private int pageNum = 1;
    private BaseRequest baseRequest =new BaseRequest();
    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    public void initView() {
        if (mPresenter!=null){
            mPresenter.attachView(this);
        }
        addTitle(toolbar,"交易记录");
        data =new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This activity handles both pull gestures itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The first page is requested here; its rows come back through
        // selectCurrencyConsumeRecord.
        getRecordList();
        transactionRecordAdapter =new TransactionRecordAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(transactionRecordAdapter);
        // Shown by the adapter while data is empty, for instance when no records exist.
        transactionRecordAdapter.setEmptyView(getEnptyViewTitle("还没有任何交易记录哦～", R.mipmap.icon_zwjyjl));
    }

    @Override
    public void initPresenter() {
        mPresenter = new VipPresenter();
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
    public void selectCurrencyConsumeRecord(ConsumeRecordListBean bean) {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Pages are appended, so a fresh first page only replaces the list because onRefresh
        // cleared it beforehand.
        data.addAll(bean.getList());
        transactionRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCurrencyPackage(BuyVipBean bean) {

    }

    @Override
    public void getMemberPackage(VipCenterBean bean) {

    }

    @Override
    public void getMemberPackageBanner(VipBannerBean bean) {

    }

    @Override
    public void addMemberTradeOrder(WxPayBean bean, int type) {

    }

    @Override
    public void addCurrencyTradeOrder(WxPayBean bean, int type) {

    }

    @Override
    public void selectExpressCurrency(GiftBean bean) {

    }

    @Override
    public void consumeCurrency(ConsumeCurrencyBean bean,int type,String data) {

    }

    /**
     * Only the page number is updated on the shared request before each call.
     */
    private void getRecordList(){
        baseRequest.setPageNum(pageNum);
        mPresenter.selectCurrencyConsumeRecord(baseRequest);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        getRecordList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum=1;
        // Clearing and notifying before the request empties the screen at once, so the first page
        // is not appended to stale rows.
        data.clear();
        transactionRecordAdapter.notifyDataSetChanged();
        getRecordList();
    }
}
