/*
 * Lets the user build a partner search filter and start a search with it. `initView` fills a
 * `HomeRequest` and the visible labels from values saved in `SPUtils`. It prefers stored "expect…"
 * values and otherwise derives ranges from the user's own age, height, education, income and city.
 * Each row click opens a wheel dialog or a region picker whose callback rewrites both the label
 * and the matching request field. Rows other than age, height, city, education and salary only
 * open when the saved `isMember` flag is true. Payment events flip that flag and swap the VIP
 * panels, and `tv_sure` sends the accumulated request to `SearchActivity`.
 */
package com.alletia.engagement.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.HomeRequest;
import com.alletia.engagement.bean.response.AreasBean;
import com.alletia.engagement.bean.response.CitysBean;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.bean.response.ProvinceBean;
import com.alletia.engagement.event.PayWxSuccessEvent;
import com.alletia.engagement.event.PayZfbSuccessEvent;
import com.alletia.engagement.presenter.HomePresenter;
import com.alletia.engagement.ui.dialog.DoubleWheelViewDialog;
import com.alletia.engagement.ui.dialog.EducationWheelViewDialog;
import com.alletia.engagement.ui.dialog.VipDialog;
import com.alletia.engagement.util.AdressUtil;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FilterActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;

    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hight)
    TextView tvHight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_indenty)
    TextView tvIndenty;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_nativeplace)
    TextView tvNativeplace;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.ll_hight)
    LinearLayout llHight;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_rz)
    LinearLayout llRz;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_indenty)
    LinearLayout llIndenty;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_marry)
    LinearLayout llMarry;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.ll_nativeplace)
    LinearLayout llNativeplace;
    @BindView(R.id.ll_is_vip)
    LinearLayout llIsVip;
    /**
     * 非vip
     */
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    /**
     * Shared by `selectCity` and `selectHometown`; the cancel and confirm listeners in the custom
     * layout read this field, so it always refers to the picker built most recently.
     */
    private OptionsPickerView pvOptions;
    /**
     * Kept so a payment success event can close the dialog opened from `tv_open_vip`; it stays
     * null until that button is pressed.
     */
    private VipDialog vipDialog;

    /**
     * The single filter object that every picker callback mutates in place; it is created in
     * `initView` and passed whole to `SearchActivity` on confirm.
     */
    private HomeRequest homeRequest;

    /**
     * Province names, filled by `parseData`; index i here lines up with index i in `options1id`,
     * `options2Items` and `options2id`.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * City names per province: `options2Items.get(i).get(j)` is city j of province i, aligned with
     * `options2id.get(i).get(j)`.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Province codes parallel to `options1Items`; the picker callbacks read the code at the chosen
     * province index.
     */
    private ArrayList<String> options1id = new ArrayList<>();

    private ArrayList<ArrayList<String>> options2id = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<String>>> options3id = new ArrayList<>();

    /**
     * Default wheel positions for the region pickers, written by `city()` just before a picker is
     * built; they are not reset between opens.
     */
    private int provinceposi = 0;
    private int cityposi = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // The request starts with the stored `userSex` as gender, and `parseData` must run before
        // any region picker opens because the pickers index into the lists it fills.
        addTitle(toolbar, "搜索");
        homeRequest = new HomeRequest();
        homeRequest.setGender(SPUtils.getInstance().getString("userSex"));
        parseData(this);
        // The two branches differ only in the direction of the default ranges. With `userSex`
        // equal to "1`, defaults sit at or below the user's own values; otherwise they sit at or
        // above them.
        if ("1".equals(SPUtils.getInstance().getString("userSex"))) {
            // A stored `expectAge` such as "25-28" is split on "-"; anything that does not yield
            // exactly two parts leaves the age fields and label untouched. A non-numeric part
            // makes `parseInt` throw.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectAge"))) {

                String age = SPUtils.getInstance().getString("expectAge");
                String[] ageArr = age.split("-");
                if (ageArr.length == 2) {
                    homeRequest.setMinAge(Integer.parseInt(ageArr[0]));
                    homeRequest.setMaxAge(Integer.parseInt(ageArr[1]));
                    tvAge.setText(ageArr[0] + "岁-" + ageArr[1] + "岁");
                }

            } else {
                // Default is three years up to the user's age, e.g. `userAge` 28 gives label
                // "25岁-28岁", `minAge` 25 and `maxAge` 28.
                tvAge.setText((SPUtils.getInstance().getInt("userAge") - 3) + "岁-" + SPUtils.getInstance().getInt("userAge") + "岁");
                homeRequest.setMaxAge(SPUtils.getInstance().getInt("userAge"));
                homeRequest.setMinAge(SPUtils.getInstance().getInt("userAge") - 3);

            }

            // Unlike age, a malformed stored height still sets a filter: it falls back to 140–200
            // but leaves the label unchanged.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectHeight"))) {

                String height = SPUtils.getInstance().getString("expectHeight");
                String[] heightArr = height.split("-");
                if (heightArr.length == 2) {
                    homeRequest.setMinHeight(Integer.parseInt(heightArr[0]));
                    homeRequest.setMaxHeight(Integer.parseInt(heightArr[1]));
                    tvHight.setText(heightArr[0] + "cm-" + heightArr[1] + "cm");
                } else {
                    homeRequest.setMinHeight(140);
                    homeRequest.setMaxHeight(200);
                }

            } else {
                // Default is ten centimetres up to the user's height, e.g. 175 gives
                // "165cm-175cm", with min 165 and max 175.
                tvHight.setText((SPUtils.getInstance().getInt("userHeight") - 10) + "cm-"
                        + SPUtils.getInstance().getInt("userHeight") + "cm");
                homeRequest.setMaxHeight(SPUtils.getInstance().getInt("userHeight"));
                homeRequest.setMinHeight(SPUtils.getInstance().getInt("userHeight") - 10);
            }

            // Only the city code goes into the request; the label is built from province plus city
            // name through `CommonUtil.city`.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectCity"))) {

                tvCity.setText(CommonUtil.getInstance().city(
                        SPUtils.getInstance().getString("expectProvince") + SPUtils.getInstance().getString("expectCity")));
                homeRequest.setBelongCityCode(SPUtils.getInstance().getString("expectCityCode"));

            } else {
                tvCity.setText(CommonUtil.getInstance().city(
                        SPUtils.getInstance().getString("userProvince") + SPUtils.getInstance().getString("userCity")));

                homeRequest.setBelongCityCode(SPUtils.getInstance().getString("userCityCode"));
            }

            // Education is sent as ids obtained from names via `getExpectedEducationId`. "不限" and
            // malformed values map to the full 1..5 range.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectEducation"))) {

                // In this branch the "不限" case sets only the range and does not update
                // `tvEducation`.
                if (SPUtils.getInstance().getString("expectEducation").equals("不限")) {
                    homeRequest.setMinEducation(1);
                    homeRequest.setMaxEducation(5);
                } else {
                    String education = SPUtils.getInstance().getString("expectEducation");
                    String[] educationArr = education.split("-");
                    if (educationArr.length == 2) {
                        int min = CommonUtil.getInstance().getExpectedEducationId(educationArr[0]);
                        int max = CommonUtil.getInstance().getExpectedEducationId(educationArr[1]);
                        homeRequest.setMaxEducation(max);
                        homeRequest.setMinEducation(min);
                    } else {
                        homeRequest.setMinEducation(1);
                        homeRequest.setMaxEducation(5);
                    }
                    tvEducation.setText(SPUtils.getInstance().getString("expectEducation"));
                }


            } else {
                // The default range runs from the education name one wheel position below the
                // user's own up to the user's own. `i < 1` is clamped to position 0, so e.g. i = 0
                // gives position 0 to the user's level.
                int maxEducationId = CommonUtil.getInstance().getExpectedEducationId(SPUtils.getInstance().getString("userEducation"));
                int i = CommonUtil.getInstance().getExpectedEducationPosition(SPUtils.getInstance().getString("userEducation"));
                tvEducation.setText(CommonUtil.getInstance().getEducationName(i < 1 ? 0 : i - 1) + "-" + SPUtils.getInstance().getString("userEducation"));
                homeRequest.setMaxEducation(maxEducationId);
                int minEducationId = CommonUtil.getInstance().getExpectedEducationId(CommonUtil.getInstance().getEducationName(i < 1 ? 0 : i - 1));
                homeRequest.setMinEducation(minEducationId);

            }

            // The stored section is kept as strings, e.g. "8-12" gives label "8K-12K" with min "8"
            // and max "12".
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectMonthlyPaySection"))) {

                String money = SPUtils.getInstance().getString("expectMonthlyPaySection");
                String[] moneyArr = money.split("-");
                if (moneyArr.length == 2) {
                    tvMoney.setText(moneyArr[0] + "K-" + moneyArr[1] + "K");
                    homeRequest.setMinMonthlyPaySection(moneyArr[0]);
                    homeRequest.setMaxMonthlyPaySection(moneyArr[1]);
                }


            } else {
                // `userMoney` bands with a lower bound of "0" or an upper bound of "300" get
                // open-ended labels. E.g. "0-5" shows "5K以下" and sends 0..5, while "50-300" shows
                // "50K以上" and sends 50..300. Other bands are copied as-is.
                String userMoney = SPUtils.getInstance().getString("userMoney");
                String[] userMoneyArr = userMoney.split("-");
                if (userMoneyArr.length == 2) {
                    if (userMoneyArr[0].equals("0")) {
                        tvMoney.setText("5K以下");
                        homeRequest.setMinMonthlyPaySection("0");
                        homeRequest.setMaxMonthlyPaySection("5");
                    } else if (userMoneyArr[1].equals("300")) {
                        tvMoney.setText("50K以上");
                        homeRequest.setMinMonthlyPaySection("50");
                        homeRequest.setMaxMonthlyPaySection("300");
                    } else {
                        tvMoney.setText(userMoneyArr[0] + "K-" + userMoneyArr[1] + "K");
                        homeRequest.setMinMonthlyPaySection(userMoneyArr[0]);
                        homeRequest.setMaxMonthlyPaySection(userMoneyArr[1]);
                    }

                }
            }

        } else {
            // This branch strips the "岁" unit before splitting, so both "25-28" and "25岁-28岁"
            // parse. The label is set from the raw value first and then replaced if parsing
            // succeeds.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectAge"))) {

                tvAge.setText(SPUtils.getInstance().getString("expectAge"));
                String age = SPUtils.getInstance().getString("expectAge").replace("岁", "");
                String[] ageArr = age.split("-");
                if (ageArr.length == 2) {
                    homeRequest.setMinAge(Integer.parseInt(ageArr[0]));
                    homeRequest.setMaxAge(Integer.parseInt(ageArr[1]));
                    tvAge.setText(ageArr[0] + "岁-" + ageArr[1] + "岁");
                }


            } else {
                // Default is the user's age up to three years older, e.g. 28 gives 28..31.
                tvAge.setText(SPUtils.getInstance().getInt("userAge") + "岁-" + (SPUtils.getInstance().getInt("userAge") + 3) + "岁");
                homeRequest.setMaxAge(SPUtils.getInstance().getInt("userAge") + 3);
                homeRequest.setMinAge(SPUtils.getInstance().getInt("userAge"));

            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectHeight"))) {

                // Strips "cm" before splitting, so "160cm-170cm" and "160-170" both give 160..170;
                // any other shape falls back to 140–200.
                String height = SPUtils.getInstance().getString("expectHeight").replace("cm", "");
                String[] heightArr = height.split("-");
                if (heightArr.length == 2) {
                    homeRequest.setMinHeight(Integer.parseInt(heightArr[0]));
                    homeRequest.setMaxHeight(Integer.parseInt(heightArr[1]));
                    tvHight.setText(heightArr[0] + "cm-" + heightArr[1] + "cm");
                } else {
                    homeRequest.setMinHeight(140);
                    homeRequest.setMaxHeight(200);
                }


            } else {
                // Default is the user's height up to ten centimetres taller, e.g. 165 gives
                // 165..175.
                tvHight.setText((SPUtils.getInstance().getInt("userHeight")) + "cm-"
                        + (SPUtils.getInstance().getInt("userHeight") + 10) + "cm");
                homeRequest.setMaxHeight(SPUtils.getInstance().getInt("userHeight") + 10);
                homeRequest.setMinHeight(SPUtils.getInstance().getInt("userHeight"));

            }
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectCity"))) {

                tvCity.setText(CommonUtil.getInstance().city(
                        SPUtils.getInstance().getString("expectProvince") + SPUtils.getInstance().getString("expectCity")));
                homeRequest.setBelongCityCode(SPUtils.getInstance().getString("expectCityCode"));

            } else {
                tvCity.setText(CommonUtil.getInstance().city(
                        SPUtils.getInstance().getString("userProvince") + SPUtils.getInstance().getString("userCity")));

                homeRequest.setBelongCityCode(SPUtils.getInstance().getString("userCityCode"));
            }
            // In this branch the label is set to the stored value in every case, including "不限".
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectEducation"))) {

                if (SPUtils.getInstance().getString("expectEducation").equals("不限")) {
                    homeRequest.setMinEducation(1);
                    homeRequest.setMaxEducation(5);
                } else {
                    String education = SPUtils.getInstance().getString("expectEducation");
                    String[] educationArr = education.split("-");
                    if (educationArr.length == 2) {
                        int min = CommonUtil.getInstance().getExpectedEducationId(educationArr[0]);
                        int max = CommonUtil.getInstance().getExpectedEducationId(educationArr[1]);
                        homeRequest.setMaxEducation(max);
                        homeRequest.setMinEducation(min);
                    } else {
                        homeRequest.setMinEducation(1);
                        homeRequest.setMaxEducation(5);
                    }
                }
                tvEducation.setText(SPUtils.getInstance().getString("expectEducation"));

            } else {
                // The default range runs from the user's education up to the name one position
                // higher. The position is capped at 3 once `i` exceeds 2, e.g. i = 1 uses position
                // 2 and i = 4 uses position 3.
                int minEducationId = CommonUtil.getInstance().getExpectedEducationId(SPUtils.getInstance().getString("userEducation"));
                int i = CommonUtil.getInstance().getExpectedEducationPosition(SPUtils.getInstance().getString("userEducation"));
                tvEducation.setText(SPUtils.getInstance().getString("userEducation") + "-" + CommonUtil.getInstance().getEducationName((i > 2) ? 3 : (i + 1)));
                homeRequest.setMinEducation(minEducationId);
                int maxEducationId = CommonUtil.getInstance().getExpectedEducationId(CommonUtil.getInstance().getEducationName((i > 2) ? 3 : (i + 1)));
                homeRequest.setMaxEducation(maxEducationId);

            }
            // Same income handling as the other branch: an explicit stored section wins, otherwise
            // bands are read from `userMoney`.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("expectMonthlyPaySection"))) {

                String money = SPUtils.getInstance().getString("expectMonthlyPaySection");
                String[] moneyArr = money.split("-");
                if (moneyArr.length == 2) {
                    tvMoney.setText(moneyArr[0] + "K-" + moneyArr[1] + "K");
                    homeRequest.setMinMonthlyPaySection(moneyArr[0]);
                    homeRequest.setMaxMonthlyPaySection(moneyArr[1]);
                }


            } else {
                String userMoney = SPUtils.getInstance().getString("userMoney");
                String[] userMoneyArr = userMoney.split("-");
                if (userMoneyArr.length == 2) {
                    if (userMoneyArr[0].equals("0")) {
                        tvMoney.setText("5K以下");
                        homeRequest.setMinMonthlyPaySection("0");
                        homeRequest.setMaxMonthlyPaySection("5");
                    } else if (userMoneyArr[1].equals("300")) {
                        tvMoney.setText("50K以上");
                        homeRequest.setMinMonthlyPaySection("50");
                        homeRequest.setMaxMonthlyPaySection("300");
                    } else {
                        tvMoney.setText(userMoneyArr[0] + "K-" + userMoneyArr[1] + "K");
                        homeRequest.setMinMonthlyPaySection(userMoneyArr[0]);
                        homeRequest.setMaxMonthlyPaySection(userMoneyArr[1]);
                    }

                }

            }
        }

    }

    /**
     * 开通会员
     *
     * @param event
     */
    @Subscribe
    public void OnVipPayWxSuccess(PayWxSuccessEvent event) {
        // Only events typed "vip" count. This handler also clears the saved `payType` before
        // marking the user a member and revealing the member-only rows.
        if ("vip".equals(event.getType())) {
            SPUtils.getInstance().put("payType", "");
            SPUtils.getInstance().put("isMember", true);
            llIsVip.setVisibility(View.VISIBLE);
            llNoVip.setVisibility(View.GONE);
            if (vipDialog != null) {
                vipDialog.dismiss();
            }
        }


    }

    /**
     * 开通支付宝会员
     *
     * @param event
     */
    @Subscribe
    public void OnVipPayZfbSuccess(PayZfbSuccessEvent event) {
        // Same as the WeChat handler for type "vip", except that `payType` is left as stored.
        if ("vip".equals(event.getType())) {
            SPUtils.getInstance().put("isMember", true);
            llIsVip.setVisibility(View.VISIBLE);
            llNoVip.setVisibility(View.GONE);
            if (vipDialog != null) {
                vipDialog.dismiss();
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so a membership saved elsewhere in the meantime is
        // reflected in which panel is shown.
        if (SPUtils.getInstance().getBoolean("isMember", false)) {
            llIsVip.setVisibility(View.VISIBLE);
            llNoVip.setVisibility(View.GONE);
        } else {
            llIsVip.setVisibility(View.GONE);
            llNoVip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter();
    }

    @Override
    public boolean useEventBus() {
        // Registering for the event bus is what lets the two `@Subscribe` payment handlers receive
        // events.
        return true;
    }

    /**
     * One handler for every row: free rows open pickers directly, and member rows first check
     * `isMember()` and show a toast instead when it is false.
     */
    @OnClick({R.id.ll_age, R.id.tv_sure, R.id.ll_hight, R.id.ll_education, R.id.tv_open_vip, R.id.ll_city
            , R.id.ll_rz, R.id.ll_school, R.id.ll_indenty, R.id.ll_position, R.id.ll_house, R.id.ll_car,
            R.id.ll_money, R.id.ll_marry, R.id.ll_constellation, R.id.ll_nativeplace})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_vip:
                // A new dialog is created per press and kept in `vipDialog` so a later payment
                // event can dismiss it.
                vipDialog = new VipDialog(4);
                vipDialog.show(getSupportFragmentManager(), "vip");
                break;
            case R.id.ll_age:

                List<String> expectAge = CommonUtil.getInstance().getExpectAge();
                int pp1 = 0;
                int pp2 = 0;
                // The current label, e.g. "25岁-28岁", is split on "-" and each half is mapped back
                // to a wheel index so the dialog opens on the current range. Without a "-" both
                // wheels start at 0.
                if (tvAge.getText().toString().contains("-")) {

                    String[] s = tvAge.getText().toString().split("-");
                    pp1 = CommonUtil.getInstance().getExpectAgePosition(s[0]);
                    pp2 = CommonUtil.getInstance().getExpectAgePosition(s[1]);
                }
                DoubleWheelViewDialog d1 = new DoubleWheelViewDialog(expectAge, expectAge, "年龄", pp1, pp2);
                d1.show(getSupportFragmentManager(), "expectedAge");
                // Both wheels share one list; the chosen entries become the label, and their
                // numbers, with "岁" removed, become the request bounds. The picked order is stored
                // as given, with no swap if the first exceeds the second.
                d1.setBaseCallBack((BaseCallBack<Integer, Integer>) (position1, position2) -> {
                    tvAge.setText(expectAge.get(position1) + "-" + expectAge.get(position2));
                    String a1 = expectAge.get(position1);
                    String a2 = expectAge.get(position2);
                    homeRequest.setMinAge(Integer.parseInt(a1.replace("岁", "")));
                    homeRequest.setMaxAge(Integer.parseInt(a2.replace("岁", "")));


                });


                break;
            case R.id.ll_hight:

                List<String> expectedHeight = CommonUtil.getInstance().getExpectedHeight();
                int p1 = 0;
                int p2 = 0;
                // Same round trip as age: a label like "165cm-175cm" is mapped back to wheel
                // positions, and entries lose "cm" before `parseInt`.
                if (tvHight.getText().toString().contains("-")) {

                    String[] s = tvHight.getText().toString().split("-");
                    p1 = CommonUtil.getInstance().getExpectedHeightPosition(s[0]);
                    p2 = CommonUtil.getInstance().getExpectedHeightPosition(s[1]);
                }

                DoubleWheelViewDialog d2 = new DoubleWheelViewDialog(expectedHeight, expectedHeight, "身高", p1, p2);
                d2.show(getSupportFragmentManager(), "expectedHeight");
                d2.setBaseCallBack((BaseCallBack<Integer, Integer>) (position1, position2) -> {
                    tvHight.setText(expectedHeight.get(position1) + "-" + expectedHeight.get(position2));
                    String a1 = expectedHeight.get(position1);
                    String a2 = expectedHeight.get(position2);
                    homeRequest.setMinHeight(Integer.parseInt(a1.replace("cm", "")));
                    homeRequest.setMaxHeight(Integer.parseInt(a2.replace("cm", "")));

                });


                break;


            case R.id.ll_city:
                selectCity();
                break;


            case R.id.ll_education:


                List<String> expectedEducation = CommonUtil.getInstance().getExpectedEducation();
                int a1 = 0;
                int a2 = 0;
                // A lone "不限" label has no "-", so both wheels start at 0.
                if (tvEducation.getText().toString().contains("-")) {

                    String[] s = tvEducation.getText().toString().split("-");
                    a1 = CommonUtil.getInstance().getExpectedEducationPosition(s[0]);
                    a2 = CommonUtil.getInstance().getExpectedEducationPosition(s[1]);
                }

                DoubleWheelViewDialog d4 = new DoubleWheelViewDialog(expectedEducation, expectedEducation, "学历", a1, a2);
                d4.show(getSupportFragmentManager(), "expectedEducation");
                d4.setBaseCallBack((BaseCallBack<Integer, Integer>) (position1, position2) -> {
                    // When both wheels are "不限" the label shows it once instead of "不限-不限". The
                    // ids are still taken from the two chosen names.
                    if ("不限".equals(expectedEducation.get(position1)) && "不限".equals(expectedEducation.get(position2))) {
                        tvEducation.setText(expectedEducation.get(position1));
                    } else {
                        tvEducation.setText(expectedEducation.get(position1) + "-" + expectedEducation.get(position2));

                    }
                    homeRequest.setMinEducation(CommonUtil.getInstance().getExpectedEducationId(expectedEducation.get(position1)));
                    homeRequest.setMaxEducation(CommonUtil.getInstance().getExpectedEducationId(expectedEducation.get(position2)));
                });


                break;

            case R.id.ll_nativeplace:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }
                selectHometown();
                break;

            case R.id.ll_money:

                List<String> expectedMonthlyPaySection = CommonUtil.getInstance().getExpectedMonthlyPaySection();
                // Salary wheels default to position 3 rather than 0, used for labels without "-"
                // such as "5K以下" or "50K以上".
                int an1 = 3;
                int an2 = 3;
                if (tvMoney.getText().toString().contains("-")) {

                    String[] s = tvMoney.getText().toString().split("-");
                    an1 = CommonUtil.getInstance().getExpectMonthlyPaySectionPosition(s[0]);
                    an2 = CommonUtil.getInstance().getExpectMonthlyPaySectionPosition(s[1]);
                }

                DoubleWheelViewDialog d6 = new DoubleWheelViewDialog(expectedMonthlyPaySection, expectedMonthlyPaySection, "月薪", an1, an2);
                d6.show(getSupportFragmentManager(), "expectedSalary");
                d6.setBaseCallBack((BaseCallBack<Integer, Integer>) (position1, position2) -> {
                    tvMoney.setText(expectedMonthlyPaySection.get(position1) + "-" + expectedMonthlyPaySection.get(position2));
                    // The request receives the wheel entries with "K" stripped, e.g. "8K" becomes
                    // "8".
                    homeRequest.setMinMonthlyPaySection(expectedMonthlyPaySection.get(position1).replace("K", ""));
                    homeRequest.setMaxMonthlyPaySection(expectedMonthlyPaySection.get(position2).replace("K", ""));
                });


                break;
            case R.id.ll_rz:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                // Each member-only list gets an extra entry with id "0" and name "不限" at index 0.
                // Choosing it clears the filter to null; any other choice stores its parsed id.
                // The start position is looked up from the current label text.
                List<EducationBean> cerfition = CommonUtil.getInstance().getCerfition();
                cerfition.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d7 = new EducationWheelViewDialog(cerfition, "认证",
                        CommonUtil.getInstance().getPosition(tvRz.getText().toString(), cerfition));
                d7.show(getSupportFragmentManager(), "cerfition");
                d7.setBaseCallBack((position, data) -> {
                    tvRz.setText(cerfition.get(position).getName() + "");
                    homeRequest.setIdentityStatus(Integer.parseInt(cerfition.get(position).getId()) == 0 ? null : Integer.parseInt(cerfition.get(position).getId()));

                });


                break;
            case R.id.ll_school:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> school = CommonUtil.getInstance().getSchool();
                school.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d8 = new EducationWheelViewDialog(school, "毕业院校",
                        CommonUtil.getInstance().getPosition(tvSchool.getText().toString(), school));
                d8.show(getSupportFragmentManager(), "school");
                d8.setBaseCallBack((position, data) -> {
                    tvSchool.setText(school.get(position).getName() + "");
                    homeRequest.setGraduatedSchoolType(Integer.parseInt(school.get(position).getId()) == 0 ? null : Integer.parseInt(school.get(position).getId()));

                });


                break;

            case R.id.ll_indenty:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> indenty = CommonUtil.getInstance().getIndenty();
                indenty.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d9 = new EducationWheelViewDialog(indenty, "行业",
                        CommonUtil.getInstance().getPosition(tvIndenty.getText().toString(), indenty));
                d9.show(getSupportFragmentManager(), "indenty");
                d9.setBaseCallBack((position, data) -> {
                    tvIndenty.setText(indenty.get(position).getName() + "");
                    // Industry, position, car and star-sign ids are kept as strings, while
                    // certification, school, housing and marriage ids are parsed to Integer.
                    homeRequest.setIndustry(indenty.get(position).getId().equals("0") ? null : indenty.get(position).getId());

                });


                break;
            case R.id.ll_position: {
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> position = CommonUtil.getInstance().getPosition();
                position.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d10 = new EducationWheelViewDialog(position, "职位",
                        CommonUtil.getInstance().getPosition(tvPosition.getText().toString(), position));
                d10.show(getSupportFragmentManager(), "position");
                d10.setBaseCallBack((position1, data) -> {
                    homeRequest.setPosition(position.get(position1).getId().equals("0") ? null : position.get(position1).getId());
                    tvPosition.setText(position.get(position1).getName());

                });


                break;
            }
            case R.id.ll_house:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> house = CommonUtil.getInstance().getHouse();
                house.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d11 = new EducationWheelViewDialog(house, "住房情况",
                        CommonUtil.getInstance().getPosition(tvHouse.getText().toString(), house));
                d11.show(getSupportFragmentManager(), "house");
                d11.setBaseCallBack((position, data) -> {
                    tvHouse.setText(house.get(position).getName() + "");
                    homeRequest.setHousingSituation(Integer.parseInt(house.get(position).getId()) == 0 ? null : Integer.parseInt(house.get(position).getId()));

                });


                break;
            case R.id.ll_car:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> car = CommonUtil.getInstance().getCar();
                car.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d12 = new EducationWheelViewDialog(car, "购车情况",
                        CommonUtil.getInstance().getPosition(tvCar.getText().toString(), car));
                d12.show(getSupportFragmentManager(), "car");
                d12.setBaseCallBack((position, data) -> {
                    tvCar.setText(car.get(position).getName());
                    homeRequest.setCarPurchase(car.get(position).getId().equals("0") ? null : car.get(position).getId());
                });


                break;
            case R.id.ll_marry:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> marriage = CommonUtil.getInstance().getMarriage();
                marriage.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d13 = new EducationWheelViewDialog(marriage, "婚姻状况",
                        CommonUtil.getInstance().getPosition(tvMarry.getText().toString(), marriage));
                d13.show(getSupportFragmentManager(), "marry");
                d13.setBaseCallBack((position, data) -> {
                    tvMarry.setText(marriage.get(position).getName() + "");
                    homeRequest.setMarriageStatus(Integer.parseInt(marriage.get(position).getId()) == 0 ? null : Integer.parseInt(marriage.get(position).getId()));
                });


                break;

            case R.id.ll_constellation:
                if (!isMember()) {
                    CommonUtil.showToast("开通会员即可设置该条件哦～");
                    return;
                }

                List<EducationBean> constellation = CommonUtil.getInstance().getConstellation();
                constellation.add(0, new EducationBean("0", "不限"));
                EducationWheelViewDialog d14 = new EducationWheelViewDialog(constellation, "星座",
                        CommonUtil.getInstance().getPosition(tvConstellation.getText().toString(), constellation));
                d14.show(getSupportFragmentManager(), "constellation");
                d14.setBaseCallBack((position, data) -> {
                    tvConstellation.setText(constellation.get(position).getName());
                    homeRequest.setStarSign(constellation.get(position).getId().equals("0") ? null : constellation.get(position).getId());

                });


                break;
            case R.id.tv_sure:


                // `HomeRequest` travels as the "data" extra, so it must be a Serializable or
                // Parcelable type for `putExtra` to accept it.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("data", homeRequest);
                ActivityUtils.startActivity(intent);

                break;

        }
    }


    /**
     * 状态栏
     */
    @Override
    public void ImmersionBar() {

        // Dark status-bar icons, with the toolbar padded below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        // The label is split on a space to preselect the picker. Two parts give province and city,
        // and one part is used as both. Any other shape falls back to the "安徽"/"合肥" pair, e.g. "A
        // B" calls `city("A","B")`.
        String[] s = tvCity.getText().toString().split(" ");
        if (s.length == 2) {
            city(s[0], s[1]);
        } else if (s.length == 1 || s[0].equals("不限")) {
            city(s[0], s[0]);
        } else {
            city("安徽", "合肥");
        }
        // The callback receives wheel indexes. A city entry equal to its province name means the
        // province itself was chosen, so only its name is shown and its province code is sent.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1Items.get(options1).equals(options2Items.get(options1).get(options2))) {
                tvCity.setText(CommonUtil.getInstance().city(options1Items.get(options1) + ""));
                // A province whose code is "000000" clears the city filter to null instead of
                // sending a code.
                if ("000000".equals(options1id.get(options1))) {
                    homeRequest.setBelongCityCode(null);
                } else {
                    homeRequest.setBelongCityCode(options1id.get(options1));
                }

            } else {
                tvCity.setText(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(options2)));
                if ("000000".equals(options1id.get(options1))) {
                    homeRequest.setBelongCityCode(null);
                } else {
                    // Otherwise the request gets the city-level code from the parallel
                    // `options2id` list at the same indexes.
                    homeRequest.setBelongCityCode(options2id.get(options1).get(options2));
                }
            }


        })
                .setLayoutRes(R.layout.item_select_city, v -> {
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvSelect = v.findViewById(R.id.tv_sure);

                    // The custom layout's buttons replace the builder's own, so they call the
                    // shared `pvOptions` directly; `returnData()` fires the selection callback
                    // above before the picker closes.
                    tvCancel.setOnClickListener(view -> {
                        pvOptions.dismiss();


                    });

                    tvSelect.setOnClickListener(view -> {

                        pvOptions.returnData();
                        pvOptions.dismiss();


                    });

                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项

                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        // Only province and city levels are supplied, so the picker shows two wheels.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Linear substring search for preset positions. Every matching city overwrites the previous
     * match, so the last match wins. With no match, `provinceposi` and `cityposi` keep whatever
     * earlier call set them.
     */
    private void city(String province, String city) {

        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).contains(province)) {

                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).contains(city)) {
                        provinceposi = i;
                        cityposi = j;

                    }
                }


            }

        }
    }


    /**
     * Flattens the address tree from `AdressUtil` into index-aligned name and code lists at three
     * levels. Calling it twice would append a duplicate copy of every province, so it runs once
     * from `initView`.
     */
    public void parseData(Context context) {//解析数据
        List<ProvinceBean> expectProvince = AdressUtil.getInstance().getExpectProvince(context);
        for (int i = 0; i < expectProvince.size(); i++) {//遍历省份
            ProvinceBean provinceBean = expectProvince.get(i);
            options1Items.add(provinceBean.getName());
            options1id.add(provinceBean.getCode());
            ArrayList<String> options2itemName = new ArrayList<>();
            ArrayList<String> options2itemid = new ArrayList<>();
            ArrayList<ArrayList<String>> options3itemName = new ArrayList<>();
            ArrayList<ArrayList<String>> options3itemid = new ArrayList<>();

            // A fresh list is built per province so each province's cities and areas stay grouped
            // under its own index.
            for (int j = 0; j < provinceBean.getCitys().size(); j++) {
                CitysBean citysBean = provinceBean.getCitys().get(j);
                options2itemName.add(citysBean.getName());
                options2itemid.add(citysBean.getCode());

                ArrayList<String> options3namelist = new ArrayList<>();
                ArrayList<String> options3codelist = new ArrayList<>();
                for (int k = 0; k < citysBean.getAreas().size(); k++) {
                    AreasBean areasBean = citysBean.getAreas().get(k);
                    options3namelist.add(areasBean.getName());
                    options3codelist.add(areasBean.getCode());
                }
                options3itemName.add(options3namelist);
                options3itemid.add(options3codelist);
            }

            options2Items.add(options2itemName);
            options2id.add(options2itemid);
            options3Items.add(options3itemName);
            options3id.add(options3itemid);


        }
    }

    private boolean isMember() {
        // Reads the same `isMember` flag that the payment handlers set; it defaults to false when
        // absent.
        return SPUtils.getInstance().getBoolean("isMember", false);
    }


    /**
     * 选择家乡
     */
    private void selectHometown() {
        // Unlike `selectCity`, a single "不限" label falls through to the "安徽"/"合肥" default instead
        // of being searched.
        String[] s = tvNativeplace.getText().toString().split(" ");
        if (s.length == 2) {
            city(s[0], s[1]);
        } else if (s.length == 1 && !s[0].equals("不限")) {
            city(s[0], s[0]);
        } else {
            city("安徽", "合肥");
        }
        // Hometown is sent by name, not code. A province-only choice stores the province name, a
        // city choice stores province plus city names, and a "000000" province clears it to null.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (options1Items.get(options1).equals(options2Items.get(options1).get(options2))) {
                tvNativeplace.setText(CommonUtil.getInstance().city(options1Items.get(options1) + ""));
                homeRequest.setNativePlace(options1Items.get(options1));
                if ("000000".equals(options1id.get(options1))) {
                    homeRequest.setNativePlace(null);
                } else {
                    homeRequest.setNativePlace(options1Items.get(options1));
                }
            } else {
                tvNativeplace.setText(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(options2)));
                if ("000000".equals(options1id.get(options1))) {
                    homeRequest.setNativePlace(null);
                } else {
                    homeRequest.setNativePlace(options1Items.get(options1) + options2Items.get(options1).get(options2));
                }
            }


        })
                .setLayoutRes(R.layout.item_select_city, v -> {
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    TextView tvSelect = v.findViewById(R.id.tv_sure);

                    tvCancel.setOnClickListener(view -> {
                        pvOptions.dismiss();


                    });
                    // The shared layout is reused, so its title is overwritten here to label this
                    // picker as hometown.
                    tvTitle.setText("籍贯");

                    tvSelect.setOnClickListener(view -> {

                        pvOptions.returnData();
                        pvOptions.dismiss();


                    });

                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("籍贯")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)
                .setItemVisibleCount(5)
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项

                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        // Same two-level data as the city picker, so both pickers show identical wheels and differ
        // only in what their callbacks store.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

}
