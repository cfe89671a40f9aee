/*
 * Collects the user's height and monthly pay range into a profile draft stored as JSON under the
 * 'message' key of SPUtils, then moves on to AddSchoolAdressActivity. initView loads the draft and
 * fills both labels from it. Each wheel dialog writes its pick back into the same MessageRequest
 * and then re-evaluates isHave, which enables the next button only when both values are set. The
 * draft itself is saved only when a selected next button is pressed, but the 'userHeight' and
 * 'userMoney' keys are written as soon as each pick is made.
 */
package com.alletia.engagement.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.ui.dialog.EducationWheelViewDialog;
import com.alletia.engagement.ui.dialog.SingleWheelViewDialog;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AddHightWorkActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hight)
    TextView tvHight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Height choices shown by the wheel. Each entry is a number followed by "cm", and selectHight
     * depends on that suffix.
     */
    private List<String> data = new ArrayList<>();
    private MessageRequest messageRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hight_work;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // i runs from 0 to 59, which gives entries from "140cm" to "199cm".
        for (int i = 0; i < 60; i++) {
            data.add((i+140) + "cm");
        }

        addTitle(toolbar, "");
        // Depends on a draft already being stored under 'message', because every line below
        // dereferences the result.
        messageRequest = new Gson().fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
        tvNext.setSelected(isHave());
        // A height of 0 counts as not chosen, so the label keeps its placeholder text and colour.
        if (messageRequest.getHeight() != 0) {

            tvHight.setText(messageRequest.getHeight()+ "cm");
            tvHight.setTextColor(0xff333333);
        }
        if (!TextUtils.isEmpty(messageRequest.getMonthlyPaySection())) {
            // The stored range has the form "low-high" in thousands. "0-5" is shown as 5K or below
            // and any range ending in 300 as 50K or above; for example "10-15" is shown as
            // "10K-15K".
            String[] ss = messageRequest.getMonthlyPaySection().split("-");
            if (ss.length == 2) {
                if (ss[0].equals("0")) {
                    tvMoney.setText("5K以下");
                } else if (ss[1].equals("300")) {
                    tvMoney.setText("50K以上");
                } else {
                    tvMoney.setText(ss[0] + "K-" + ss[1] + "K");
                }
            }
            // The text turns dark whenever a range string exists, even when it does not split into
            // exactly two parts and the label text is left unchanged.
            tvMoney.setTextColor(0xff333333);
        }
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

    @OnClick({R.id.tv_hight, R.id.tv_next, R.id.tv_money})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hight:
                selectHight();
                break;
            case R.id.tv_next:
                // Selected means isHave returned true at the last update, so an unfinished draft
                // is never saved and the user stays on this screen.
                if (tvNext.isSelected()) {
                    SPUtils.getInstance().put("message", new Gson().toJson(messageRequest));
                    ActivityUtils.startActivity(AddSchoolAdressActivity.class);
                }
                break;
            case R.id.tv_money:
                List<EducationBean> salarys = CommonUtil.getInstance().getMonthlyPaySection();
                // The starting wheel position comes from the label's current text, so it follows
                // what is on screen rather than the stored range.
                int selectposi = CommonUtil.getInstance().getPosition(tvMoney.getText().toString(), salarys);
                EducationWheelViewDialog salaryDialog = new EducationWheelViewDialog(salarys, "月薪", selectposi);
                salaryDialog.show(getSupportFragmentManager(), "salary");
                salaryDialog.setBaseCallBack((position, name) -> {
                    tvMoney.setText("" + salarys.get(position).getName());
                    tvMoney.setTextColor(0xff333333);
                    // Entry id "1" and id "7" map to the open-ended ranges that initView detects.
                    // Any other entry stores its name with every "K" removed; a name in the
                    // "10K-15K" form becomes "10-15".
                    if (salarys.get(position).getId().equals("1")) {
                        messageRequest.setMonthlyPaySection("0-5");
                    } else if (salarys.get(position).getId().equals("7")) {
                        messageRequest.setMonthlyPaySection("50-300");
                    } else {
                        messageRequest.setMonthlyPaySection(salarys.get(position).getName().replace("K", ""));
                    }
                    tvNext.setSelected(isHave());
                    // Unlike the draft, this key always receives the stripped name, even for ids
                    // "1" and "7".
                    SPUtils.getInstance().put("userMoney",salarys.get(position).getName().replace("K", ""));
                });
                break;
        }
    }

    private void selectHight() {
        SingleWheelViewDialog heightDialog = new SingleWheelViewDialog(data, "身高");
        heightDialog.show(getSupportFragmentManager(), "hight");
        heightDialog.setBaseCallBack((position, name) -> {
            // The callback's first argument is the index of the chosen entry in data.
            tvHight.setText("" + data.get(position));
            tvHight.setTextColor(0xff333333);
            // Removes the two-character "cm" suffix before parsing, so "172cm" becomes 172.
            messageRequest.setHeight(Integer.parseInt(data.get(position).substring(0, data.get(position).length() - 2)));
            tvNext.setSelected(isHave());
            SPUtils.getInstance().put("userHeight", Integer.parseInt(data.get(position).substring(0, data.get(position).length() - 2)));
        });
    }

    private boolean isHave() {
        // Both conditions must hold: the height is nonzero and the pay range string is non-empty.
        return messageRequest.getHeight() != 0 && !TextUtils.isEmpty(messageRequest.getMonthlyPaySection());
    }
}
