/*
 * Runs the profile step where the user picks a gender and a birthday, building a MessageRequest
 * that is kept as JSON under the "message" preference key. initView restores any saved request, so
 * earlier choices show again when the screen reopens. The gender rows, the date picker's confirm
 * callback and that restore all update the request and then store isHave's result as the selected
 * state of the next button and its text. A tap on the next button acts only while that state is
 * set: it writes the request back to preferences and then opens AddHightWorkActivity.
 */
package com.alletia.engagement.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.MessageRequest;
import com.alletia.engagement.util.TimeUtil;

import java.util.Calendar;

public class AddSexBirthDayActivity extends BaseMvpActivity {


    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.rl_male)
    RelativeLayout rlMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.rl_female)
    RelativeLayout rlFemale;
    @BindView(R.id.tv_select_day)
    TextView tvSelectDay;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Holds the answers collected on this screen. initView creates or restores it, and it is what
     * gets saved when the user moves on.
     */
    private MessageRequest messageRequest;
    /**
     * Built once in selectDay and shown from several click paths.
     */
    private TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_sex_birth_day;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        addTitle(toolbar, "");
        // The picker is built first so that every click path that calls pvTime.show() finds it
        // already created.
        selectDay();
        // A saved value that is empty starts a fresh request. Because the default here is "", a
        // missing key also lands in this branch, so the read in the else branch only runs when a
        // value exists.
        if ("".equals(SPUtils.getInstance().getString("message", ""))) {
            messageRequest = new MessageRequest();
        } else {
            Gson gson = new Gson();
            messageRequest = gson.fromJson(SPUtils.getInstance().getString("message", null), MessageRequest.class);
            // Gender "1" shows the male check mark and "2" the female one. Any other value leaves
            // both marks as the layout set them.
            if ("1".equals(messageRequest.getGender())) {
                ivMale.setVisibility(View.VISIBLE);
                ivFemale.setVisibility(View.GONE);
            } else if ("2".equals(messageRequest.getGender())) {
                ivFemale.setVisibility(View.VISIBLE);
                ivMale.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(messageRequest.getBirthday())) {
                // The stored birthday is in yyyy-MM-dd form and is converted to the same display
                // pattern that the picker callback writes.
                tvSelectDay.setText(TimeUtil.getInstance().CommontTime(messageRequest.getBirthday(), "yyyy-MM-dd", "yyyy年MM月dd日"));
                tvSelectDay.setTextColor(0xff333333);
            }
            // Both views use the same completeness check, so the button only looks active once
            // gender and birthday are both set.
            tvNext.setSelected(isHave());

            tvText.setSelected(isHave());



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

    @OnClick({R.id.rl_male, R.id.rl_female, R.id.tv_select_day,R.id.tv_next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_male:
                ivMale.setVisibility(View.VISIBLE);
                ivFemale.setVisibility(View.GONE);
                // These are the same "1"/"2" codes that initView reads back. The separate userSex
                // key is written right away, before the user confirms with the next button.
                messageRequest.setGender("1");
                SPUtils.getInstance().put("userSex", "1");
                // If no birthday has been chosen yet, the picker opens at once so the user goes
                // straight on to the second field.
                if (TextUtils.isEmpty(messageRequest.getBirthday())) {
                    pvTime.show();
                }
                tvNext.setSelected(isHave());

                tvText.setSelected(isHave());
                break;
            case R.id.rl_female:
                ivFemale.setVisibility(View.VISIBLE);
                ivMale.setVisibility(View.GONE);
                messageRequest.setGender("2");
                SPUtils.getInstance().put("userSex", "2");
                if (TextUtils.isEmpty(messageRequest.getBirthday())) {
                    pvTime.show();
                }
                tvNext.setSelected(isHave());
                tvText.setSelected(isHave());
                break;
            case R.id.tv_select_day:
                pvTime.show();
                break;
            case R.id.tv_next:
                // The selected state serves as the enabled flag, so a tap while it is unset does
                // nothing.
                if (tvNext.isSelected()) {
                    // Saving before navigating means initView restores these same choices when
                    // this screen is opened again.
                    SPUtils.getInstance().put("message", new Gson().toJson(messageRequest));
                    ActivityUtils.startActivity(AddHightWorkActivity.class);
                }
                break;
        }
    }

    private void selectDay() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the allowed range runs from 1 January 1970 to 31
        // December 2005.
        startDate.set(1970, 0, 1);
        endDate.set(2005, 11, 31);
        // Runs when a date is confirmed. The text view gets the display format, while the request
        // keeps yyyy-MM-dd, the form that initView converts back.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            tvSelectDay.setText(TimeUtil.getInstance().getStringTime(date, "yyyy年MM月dd日"));
            tvSelectDay.setTextColor(0xff333333);
            messageRequest.setBirthday(TimeUtil.getInstance().getStringTime(date, "yyyy-MM-dd"));
            tvNext.setSelected(isHave());
            tvText.setSelected(isHave());
            // The age is computed from the picked date and stored apart from the request.
            SPUtils.getInstance().put("userAge", TimeUtil.getInstance().getAgeByBirth(date));

        })
                .setLayoutRes(R.layout.item_select_time, v -> {
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvSure = v.findViewById(R.id.tv_sure);
                    tvCancel.setOnClickListener(v1 -> {
                        pvTime.dismiss();
                    });
                    tvSure.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });


                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)//标题文字大小
                .setTitleText("生日")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLineSpacingMultiplier(2.5F)
                .setTitleColor(0xff333333)//标题文字颜色

                .setSubmitColor(0xfffee34c)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setItemVisibleCount(5)//Wheel要显示的项目数量
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Starts the wheels on a fixed date, given in the same display pattern used for the text
        // view.
        pvTime.setDate(TimeUtil.getInstance().getDate("1995年07月07日"));

    }
    private boolean isHave() {
        // True only when gender and birthday are both non-empty. TextUtils.isEmpty treats null as
        // empty.
        return !TextUtils.isEmpty(messageRequest.getGender()) && !TextUtils.isEmpty(messageRequest.getBirthday());
    }
}
