/*
 * Shows a bottom sheet of grouped labels that the user can toggle, allowing at most five selected
 * at once, and passes the selected labels back to the host on confirm. The constructor stores the
 * previously chosen label texts in the arguments. initView reads them back, attaches the
 * presenter, requests the label list and connects the adapter. When the presenter delivers the
 * groups through getLabelList, labels whose content matches a stored text are pre-selected. Taps
 * change selection in place on the shared data list, and the sure button collects the selected
 * labels from all groups.
 */
package com.alletia.engagement.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alletia.engagement.R;
import com.alletia.engagement.adapter.LabelClassicAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.Label;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签dialog
 */
@SuppressLint("NonConstantResourceId")
public class LabelDialog extends BaseDialogFragment<PersonPresenter> implements PersonContract.View {
    /**
     * Groups shown by the adapter. The adapter holds this same list instance, so it is changed in
     * place (addAll, set) and never reassigned.
     */
    private List<LabelBean> data;
    private LabelClassicAdapter labelClassicAdapter;
    /**
     * Label texts selected before the dialog opened, read from the arguments in initView. They are
     * matched against Label content with equals.
     */
    private List<String> selectData;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc)
    RecyclerView rc;

    public LabelDialog() {
    }

    /**
     * Copies the texts into an ArrayList inside the arguments bundle so they survive the fragment
     * being recreated through the no-argument constructor. A null list throws from the ArrayList
     * copy.
     */
    public LabelDialog(List<String>  selectData) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selectData", new ArrayList<>(selectData));
        setArguments(bundle);
    }

    /**
     * Pins the window to the bottom edge at full width and content height. Back presses and
     * outside taps do not close it, so only the two buttons dismiss it.
     */
    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setWindowAnimations(R.style.Dialog_Bottom_Animator);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    protected void initView() {
        selectData = getArguments().getStringArrayList("selectData");
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Created before the request is made, so the getLabelList callback has a list to add into.
        data = new ArrayList<>();
        mPresenter.getLabelList();
        labelClassicAdapter = new LabelClassicAdapter(data);
        rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc.setAdapter(labelClassicAdapter);
        rc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Receives a group index and a child index. The loop acts only when i equals
        // groupPosition, so each tap updates one label. Below five selected, any tap toggles the
        // label. At five, a selected label can be turned off, and an unselected one is refused
        // with a toast. Example: with five selected, tapping a sixth leaves the count at five,
        // while tapping one of the five drops it to four.
        labelClassicAdapter.setBaseCallBack((BaseCallBack<Integer, Integer>) (groupPosition, childPosition) -> {
            for (int i = 0; i < data.size(); i++) {
                if (i == groupPosition) {
                    LabelBean labelBean = data.get(groupPosition);
                    List<Label> labelList = labelBean.getList();
                    Label label = labelList.get(childPosition);
                    if (getSelectedCount(data) < 5) {
                        label.setSelect(!label.isSelect());
                        // The toggle already changed the Label object in place. These set calls
                        // store the same instances back.
                        labelList.set(childPosition, label);
                        labelBean.setList(labelList);
                        data.set(groupPosition, labelBean);
                    } else {
                        if (label.isSelect()){
                            label.setSelect(!label.isSelect());
                            labelList.set(childPosition, label);
                            labelBean.setList(labelList);
                            data.set(groupPosition, labelBean);
                        }else {
                            CommonUtil.showToast("最多只能选择5个");
                        }

                    }
                }

            }
            // Refreshes the whole list after every tap, including a refused one.
            labelClassicAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Counts labels flagged selected by scanning every child of every group. It is recomputed on
     * each tap, and an empty list gives 0.
     */
    private int getSelectedCount(List<LabelBean> labelBeans) {
        int count = 0;
        for (int i1 = 0; i1 < labelBeans.size(); i1++) {
            for (int i2 = 0; i2 < labelBeans.get(i1).getList().size(); i2++) {
                if (labelBeans.get(i1).getList().get(i2).isSelect()) {
                    count++;
                }
            }

        }
        return count;

    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }


    /**
     * Cancel closes without notifying the host. Sure gathers selected labels in group order, then
     * child order, and passes them as the first callback argument with an empty string as the
     * second.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.tv_cancel:
                dismiss();
                break;
            //确定
            case R.id.tv_sure:
                List<Label> labels = new ArrayList<>();
                for (int i1 = 0; i1 < data.size(); i1++) {
                    for (int i2 = 0; i2 < data.get(i1).getList().size(); i2++) {
                        if (data.get(i1).getList().get(i2).isSelect()) {
                            labels.add(data.get(i1).getList().get(i2));
                        }
                    }

                }
                if (baseCallBack != null) {   // a dialog the system restored has no host callback
                    baseCallBack.OnCallBack(labels,"");
                }
                dismiss();
                break;
        }

    }


    /**
     * The remaining PersonContract.View callbacks are empty, since this dialog only asks the
     * presenter for the label list.
     */
    @Override
    public void clickFollow() {

    }

    @Override
    public void addAndCancelLiked(HomeBean addToUserBean) {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void editMyInfo() {

    }

    /**
     * Appends the delivered groups. Then, for each stored text, it scans every label in every
     * group and marks matches as selected. A text that matches labels in two groups selects both,
     * and a text that matches nothing is ignored. This pre-selection does not apply the five-label
     * limit.
     */
    @Override
    public void getLabelList(List<LabelBean> labelBeans) {
        data.addAll(labelBeans);
        if (selectData.size()>0){
            for (int i = 0; i < selectData.size(); i++) {
                for (int i1 = 0; i1 < data.size(); i1++) {
                    LabelBean labelBean = data.get(i1);
                    List<Label> labelList = labelBean.getList();
                    for (int i2 = 0; i2 <labelList.size() ; i2++) {
                        Label label = labelList.get(i2);
                        if (label.getContent().equals(selectData.get(i))){
                            label.setSelect(true);
                        }
                        labelList.set(i2,label);
                    }
                    labelBean.setList(labelList);
                    data.set(i1,labelBean);
                }
            }
        }
        labelClassicAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_label;
    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> personBackgroundBean) {

    }

    @Override
    public void userMainPage(PersonMessageBean personMessageBean) {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean faceTestBean) {

    }
}
