/*
 * Shows privacy settings as two check boxes and a view-range picker, and sends each change to a
 * SetPresenter. initView attaches the view and asks the presenter for the current settings.
 * getAllSetList fills the controls from the returned SetBean, and later changes by the user call
 * the presenter's setters. The range entries come from CommonUtil's getLookTime, which is used
 * both to build the picker and to map the stored range id back to its label.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.bean.response.SetBean;
import com.alletia.engagement.contract.SetContract;
import com.alletia.engagement.presenter.SetPresenter;
import com.alletia.engagement.ui.dialog.EducationWheelViewDialog;
import com.alletia.engagement.util.CommonUtil;

import java.util.List;

public class PrivateActivity extends BaseMvpActivity<SetPresenter> implements SetContract.View {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.check_rz)
    CheckBox checkRz;
    @BindView(R.id.check_phone)
    CheckBox checkPhone;
    @BindView(R.id.check_dynamic)
    CheckBox checkDynamic;
    @BindView(R.id.tv_look_time)
    TextView tvLookTime;
    @BindView(R.id.ll_look_dynamic)
    LinearLayout llLookDynamic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_private;
    }

    @Override
    public void initView() {

        addTitle(toolbar, "隐私设置");
        if (mPresenter!=null){
            mPresenter.attachView(this);
        }
        mPresenter.getAllSetList();
        // Each toggle sends its new checked state at once; the screen has no separate save step.
        checkDynamic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setHideNearPublish(isChecked);
        });

        checkRz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //对于认证的查看
            mPresenter.setAllowAuthComment(isChecked);
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new SetPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Tapping the row opens a wheel picker of view ranges; the chosen entry's name is shown and
     * its id is sent to the presenter.
     */
    @OnClick(R.id.ll_look_dynamic)
    public void OnClick(View view){
        if (view.getId() == R.id.ll_look_dynamic) {
            List<EducationBean> ageList = CommonUtil.getInstance().getLookTime();
            // The picker opens at the entry whose name matches the label now shown, so reopening
            // it starts from the last choice.
            EducationWheelViewDialog wheelViewDialog = new EducationWheelViewDialog(ageList , "查看范围",CommonUtil.getInstance().getPosition(tvLookTime.getText().toString(),ageList));
            wheelViewDialog.show(getSupportFragmentManager() , "lookTime");
            // The callback's first argument is an index into ageList; the label is updated here
            // before the presenter call is made.
            wheelViewDialog.setBaseCallBack((integer, s) -> {
                tvLookTime.setText(ageList.get(integer).getName() + "");
                mPresenter.setSeePublishRange(ageList.get(integer).getId());
            });
        }
    }

    @Override
    public void getAllSetList(SetBean setBean) {

        checkDynamic.setChecked(setBean.isSetHideNearPublish());

        checkRz.setChecked(setBean.isSetAllowAuthComment());

        // Finds the label for the stored range id; if no entry matches, tvLookTime keeps the text
        // it already had.
        List<EducationBean> ageList = CommonUtil.getInstance().getLookTime();
        for (EducationBean bean : ageList){
            if (bean.getId().equals(setBean.getSetSeePublishRange())){
                tvLookTime.setText(bean.getName() + "");
            }
        }

    }

    @Override
    public void setHideNearPublish() {

    }

    @Override
    public void setAllowAuthComment() {

    }

    /**
     * Only the range setter shows a confirmation toast; the two toggle callbacks above have empty
     * bodies.
     */
    @Override
    public void setSeePublishRange() {

        CommonUtil.showToast("设置成功");
    }
}
