/*
 * Lets the user choose a profile background from a list fetched through PersonPresenter. initView
 * attaches the presenter, reads the current URL from the "backgroundPicUrl" intent extra and
 * requests the list. The presenter answers in getUserBackgroundPic, which fills the shared data
 * list and moves the current background to the top. Tapping tv_name in a row sends that row's URL
 * in an EditMessageRequest, and the editMyInfo callback closes the screen with a toast. The other
 * PersonContract callbacks are empty here.
 */
package com.alletia.engagement.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.PersonBgAdapter;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetBackgroundActivity extends BaseMvpActivity<PersonPresenter> implements BaseQuickAdapter.OnItemChildClickListener, PersonContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc)
    RecyclerView rc;
    /**
     * The adapter and this activity share the same data list, so changes are made to data and then
     * announced with notifyDataSetChanged.
     */
    private PersonBgAdapter personBgAdapter;
    private List<PersonBackgroundBean> data;
    /**
     * URL of the background currently in use, taken from the intent; it is used only to reorder
     * the fetched list.
     */
    private String backgroundPicUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_background;
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        addTitle(toolbar, "更换背景图");
        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
        // If the extra is absent this is null; equals(null) is then false for every row, so the
        // list keeps the order it was received in.
        backgroundPicUrl = getIntent().getStringExtra("backgroundPicUrl");
        data = new ArrayList<>();
        personBgAdapter = new PersonBgAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rc.setAdapter(personBgAdapter);
        personBgAdapter.setOnItemChildClickListener(this);
        // The result arrives later in getUserBackgroundPic.
        mPresenter.getUserBackgroundPic("2");
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }


    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public void addAndCancelLiked(HomeBean homeBean) {

    }

    @Override
    public void getLabelList(List<LabelBean> labelPage) {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void editMyInfo() {
        // A successful save closes the screen and shows a centered toast.
        finish();
        CommonUtil.showToast("设置成功", Gravity.CENTER);
    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> personBackgroundBean) {
        // The items are appended to the list the adapter already holds, so no new adapter is
        // needed.
        data.addAll(personBackgroundBean);

        // A row whose URL matches is swapped with index 0. For example, with [A, B, C] and the
        // current URL C, i=2 matches, swap(2, 0) gives [C, B, A], and the later checks find no
        // other match.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getBackgroundPicUrl().equals(backgroundPicUrl)) {
                Collections.swap(data, i, 0);
            }
        }
        personBgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name:
                // position indexes data directly, which is valid because the adapter shows this
                // same list.
                EditMessageRequest request = new EditMessageRequest();
                request.setBackgroundPicUrl(data.get(position).getBackgroundPicUrl());
                mPresenter.editMyInfo(request);
                break;
        }
    }

    @Override
    public void userMainPage(PersonMessageBean personMessageBean) {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean result) {

    }


}
