/*
 * Lets the user report another user by choosing one reason from a fixed list and adding text, then
 * submits it through PersonPresenter's addToTipOffUser. The reported user's id comes from the
 * launching intent's "id" extra. Choosing a reason stores it in a shared PersonRequest and marks
 * the send button selected, and the send click fills in the rest of the request only in that
 * state. On success a toast is shown and the screen closes.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.ReportAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.PersonRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.bean.response.ReportBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Backs the adapter; onItemChildClick rewrites each item's select flag in place.
     */
    private List<ReportBean> data;
    private ReportAdapter reportAdapter;
    /**
     * Filled in two steps: the reason when an item is tapped, then the target id and description
     * when send is tapped.
     */
    private PersonRequest personRequest;
    /**
     * Is 0 when the intent carries no "id" extra.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        if (mPresenter!=null)
            mPresenter.attachView(this);

        // Pan mode shifts the window so the focused edit box stays visible, rather than resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        userId = getIntent().getIntExtra("id" , 0);
        addTitle(toolbar, "举报");

        data = new ArrayList<>();
        personRequest = new PersonRequest();
        // Seven reasons are listed and none starts selected, so send stays inactive until the user
        // picks one.
        data.add(new ReportBean("色情交易" , false));
        data.add(new ReportBean("头像、资料虚假或冒用" , false));
        data.add(new ReportBean("婚托、饭托、酒托" , false));
        data.add(new ReportBean("发布骚扰信息、广告" , false));
        data.add(new ReportBean("涉嫌诈骗钱财、虚假中奖信息" , false));
        data.add(new ReportBean("不文明行为信息" , false));
        data.add(new ReportBean("其他" , false));
        reportAdapter = new ReportAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(this , RecyclerView.VERTICAL , false));
        rc.setAdapter(reportAdapter);
        reportAdapter.setOnItemChildClickListener(this);

        tvSend.setOnClickListener(view -> {
            // The selected state acts as the flag for a chosen reason; onItemChildClick sets it,
            // and nothing in this class clears it.
            if (tvSend.isSelected()){
                // The id is sent as a string, so 42 becomes "42".
                personRequest.setToUserId(userId + "");
                personRequest.setDescription(etContent.getText().toString());
                mPresenter.addToTipOffUser(personRequest);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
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

    /**
     * The PersonContract.View callbacks from here on have empty bodies, except addToTipOffUser.
     */
    @Override
    public void addAndCancelLiked(HomeBean homeBean) {

    }

    @Override
    public void getLabelList(List<LabelBean> labelBeans) {

    }

    @Override
    public void editMyInfo() {

    }

    @Override
    public void userMainPage(PersonMessageBean personMessageBean) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean andAnalysisBean) {

    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> data) {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    /**
     * Success path: a toast, then finish closes the screen after the first accepted report.
     */
    @Override
    public void addToTipOffUser() {

        CommonUtil.showToast("举报成功");
        finish();
    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Single selection: tapping position 2 marks item 2 selected, clears items 0, 1 and 3 to
        // 6, and stores item 2's name as the reason.
        for (int i = 0 ;i < data.size() ;i ++){
            ReportBean parentBean = data.get(i);
            if (i == position){
                parentBean.setSelect(true);
                personRequest.setTipoffReason(data.get(position).getName());
                tvSend.setSelected(true);
            }else {
                parentBean.setSelect(false);
            }
            // Writes back the same object, so the list's size and order do not change.
            data.set(i,parentBean);
        }
        // Redraws the whole list, since any item's flag may have changed.
        reportAdapter.notifyDataSetChanged();

    }
}
