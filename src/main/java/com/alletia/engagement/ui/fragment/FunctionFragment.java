/*
 * Lists activities page by page, filtered by city and date, and lets the user sign up for one.
 * initView asks the presenter for the filter options and the first page. getActivitySearchList
 * fills cityList and dateList, which the two wheel dialogs in OnClick use. A choice updates
 * functionRequest, resets pageNum and reloads the list. Rows either open a share link in a web
 * view or start sign-up through ApplyDialog, and addActivityEnter writes the result back into the
 * same row.
 */
package com.alletia.engagement.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.FunctionAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.bean.request.ActivityRequest;
import com.alletia.engagement.bean.request.FunctionRequest;
import com.alletia.engagement.bean.response.ActivitySelectBean;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.contract.FunctionContract;
import com.alletia.engagement.presenter.FunctionPresenter;
import com.alletia.engagement.ui.dialog.ApplyDialog;
import com.alletia.engagement.ui.dialog.EducationWheelViewDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.RouteUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends BaseMvpFragment<FunctionPresenter> implements FunctionContract.View, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter, so result handlers change this list in place.
     */
    private List<FunctionBean.ListBean> data;
    private FunctionAdapter functionAdapter;
    private int pageNum = 1;
    private FunctionRequest functionRequest;
    /**
     * Filter options. They stay empty until getActivitySearchList returns, so a filter dialog
     * opened before that shows no choices.
     */
    private List<ActivitySelectBean.CityBean> cityList;
    private List<String> dateList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_function;
    }

    @Override
    public void ImmersionBar() {

    }

    @Override
    protected void initView(View view) {
        if (mPresenter != null)
            mPresenter.attachView(this);

        data = new ArrayList<>();
        cityList = new ArrayList<>();
        dateList = new ArrayList<>();
        // Options and the first page are requested back to back, so the two results can arrive in
        // either order.
        mPresenter.getActivitySearchList();

        functionRequest = new FunctionRequest();

        functionAdapter = new FunctionAdapter(data);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(functionAdapter);
        functionAdapter.setEmptyView(getEnptyViewTitle("还没有活动哦~", R.mipmap.icon_zwjyjl));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        functionAdapter.setOnItemChildClickListener(this);
        getFunction();
    }


    @OnClick({R.id.ll_adress, R.id.ll_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_adress:
                // City names are added in cityList order, so a wheel index picks the same entry in
                // both lists.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < cityList.size(); i++) {
                    list.add(cityList.get(i).getName());
                }
                // The last argument preselects the wheel item whose text equals the address label
                // now on screen.
                EducationWheelViewDialog educationWheelViewDialog = new EducationWheelViewDialog(list, "所在地", "city",getPosition(tvAdress.getText().toString(), list));
                educationWheelViewDialog.show(getChildFragmentManager(), "city");
                educationWheelViewDialog.setBaseCallBack((position, s) -> {
                    // Index 0 removes the city filter by setting its code to null; any other index
                    // sets the label and code from that cityList entry.
                    if (position == 0) {
                        tvAdress.setText("全部地点");
                        functionRequest.setBelongCityCode(null);
                    } else {
                        tvAdress.setText(cityList.get(position).getName());
                        functionRequest.setBelongCityCode(cityList.get(position).getCode());
                    }
                    // Setting pageNum back to 1 makes getPageActivityParty replace the list
                    // instead of adding the filtered results to the old ones.
                    pageNum = 1;

                    getFunction();
                });
                break;
            case R.id.ll_time:
                EducationWheelViewDialog educationTimeWheelViewDialog = new EducationWheelViewDialog(dateList, "选择时间", "time",getPosition(tvTime.getText().toString(), dateList));
                educationTimeWheelViewDialog.show(getChildFragmentManager(), "time");
                educationTimeWheelViewDialog.setBaseCallBack((position, s) -> {
                    // Index 0 clears the date filter, like the city dialog; other indexes send the
                    // chosen dateList string as the activity date.
                    if (position == 0) {
                        tvTime.setText("全部时间");

                        functionRequest.setActivityDate(null);
                    } else {
                        tvTime.setText(dateList.get(position));
                        functionRequest.setActivityDate(dateList.get(position));
                    }
                    pageNum = 1;
                    getFunction();
                });
                break;
        }
    }

    /**
     * Returns the index of the last item equal to key, or 0 if none matches. For key "C" in
     * ["A","C","D"] it returns 1; for "X" it returns 0, which selects the first wheel item.
     */
    private int getPosition(String key,List<String> list){
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FunctionPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getFunction();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getFunction();
    }

    /**
     * Stops both spinners. When pageNum is 1 the list is replaced; on later pages the new items
     * are appended after the existing ones.
     */
    @Override
    public void getPageActivityParty(FunctionBean functionBean) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (pageNum == 1) {
            data.clear();
        }
        data.addAll(functionBean.getList());
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void getActivitySearchList(ActivitySelectBean activitySelectBean) {
        // Adds to the option lists without clearing them first, so each call adds its entries
        // after any already there.
        cityList.addAll(activitySelectBean.getCity());
        dateList.addAll(activitySelectBean.getDateList());
    }


    @Override
    public void addActivityEnter(EnterActivityBean enterActivityBean, int pos) {
        CommonUtil.showToast("已提交，稍后会有客服和你联系");
        for (int i = 0; i < data.size(); i++) {
            if (i == pos) {
                FunctionBean.ListBean bean = data.get(i);
                bean.setCanEnter(enterActivityBean.isCanEnter());
                bean.setActivityStatus(enterActivityBean.getActivityStatus());
                data.set(i, bean);
            }
        }
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the current pageNum together with the city and date filters already stored in
     * functionRequest.
     */
    private void getFunction() {
        functionRequest.setPageNum(pageNum);
        mPresenter.getPageActivityParty(functionRequest);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A non-empty share link opens in a web view instead of the sign-up dialog. With no link,
        // the dialog appears only when the row allows sign-up.
        if (view.getId() == R.id.tv_apply) {
            if (!TextUtils.isEmpty(data.get(position).getActivityShareLinks())) {
                RouteUtil.getInstance().toWebView(getActivity(), data.get(position).getActivityShareLinks(), data.get(position).getActivityType());
            } else {
                if (data.get(position).isCanEnter()) {
                    ApplyDialog applyDialog = new ApplyDialog(data.get(position).getActivityType() + "报名");
                    applyDialog.show(getChildFragmentManager(), "apply");
                    // The dialog returns a request that this code completes with the row's
                    // activity id and user number. The position is passed along so
                    // addActivityEnter can update that same row.
                    applyDialog.setBaseCallBack((BaseCallBack<ActivityRequest, String>) (activityRequest, s) -> {
                        activityRequest.setActivityId(data.get(position).getActivityId());
                        activityRequest.setActivityUserNumber(data.get(position).getActivityUserNumber());
                        mPresenter.addActivityEnter(activityRequest, position);
                    });
                }
            }
        }

    }
}
