/*
 * Lets the user view and edit their own profile: each row shows a stored value and opens a picker,
 * and each pick is sent to the server as its own edit. initView attaches the presenter, reads the
 * PersonMessageBean passed in the intent, and then calls initData, which fills every label and
 * finally calls parseData to build the province and city lists. Each row's click handler opens a
 * one-wheel, two-wheel or province/city picker, preselected from the label's current text. The
 * picker's callback rewrites the label and passes a fresh EditMessageRequest to
 * PersonPresenter.editMyInfo. The three address pickers share the parsed lists, the provinceposi
 * and cityposi indices, and the pvOptions field.
 */
package com.alletia.engagement.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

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
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.AreasBean;
import com.alletia.engagement.bean.response.CitysBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.bean.response.ProvinceBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.ui.dialog.DoubleWheelViewDialog;
import com.alletia.engagement.ui.dialog.EducationWheelViewDialog;
import com.alletia.engagement.util.AdressUtil;
import com.alletia.engagement.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View side of PersonContract. Only initView, the click handler, onActivityResult
 * and the private helpers do work here; the presenter callbacks below are left empty.
 */
public class BasisMessageActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_indenty)
    TextView tvIndenty;
    @BindView(R.id.v_indenty)
    View vIndenty;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.v_position)
    View vPosition;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.v_salary)
    View vSalary;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.v_school)
    View vSchool;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.v_constellation)
    View vConstellation;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.v_hometown)
    View vHometown;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.v_house)
    View vHouse;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.v_car)
    View vCar;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.v_marriage)
    View vMarriage;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.tv_expected_age)
    TextView tvExpectedAge;
    @BindView(R.id.v_expected_age)
    View vExpectedAge;
    @BindView(R.id.tv_expected_height)
    TextView tvExpectedHeight;
    @BindView(R.id.v_expected_height)
    View vExpectedHeight;
    @BindView(R.id.tv_expected_education)
    TextView tvExpectedEducation;
    @BindView(R.id.v_expected_education)
    View vExpectedEducation;
    @BindView(R.id.tv_expected_city)
    TextView tvExpectedCity;
    @BindView(R.id.v_expected_city)
    View vExpectedCity;
    @BindView(R.id.tv_expected_salary)
    TextView tvExpectedSalary;
    @BindView(R.id.v_expected_salary)
    View vExpectedSalary;
    @BindView(R.id.tv_expected_marry)
    TextView tvExpectedMarry;
    @BindView(R.id.v_expected_marry)
    View vExpectedMarry;
    @BindView(R.id.ll_indenty)
    LinearLayout llIndenty;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_salary)
    LinearLayout llSalary;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_hometown)
    LinearLayout llHometown;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_marriage)
    LinearLayout llMarriage;
    @BindView(R.id.ll_expected_age)
    LinearLayout llExpectedAge;
    @BindView(R.id.ll_expected_height)
    LinearLayout llExpectedHeight;
    @BindView(R.id.ll_expected_education)
    LinearLayout llExpectedEducation;
    @BindView(R.id.ll_expected_city)
    LinearLayout llExpectedCity;
    @BindView(R.id.ll_expected_salary)
    LinearLayout llExpectedSalary;
    @BindView(R.id.ll_expected_marry)
    LinearLayout llExpectedMarry;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    /**
     * Holds the address picker built most recently. The Cancel and Confirm listeners inside each
     * picker's layout read this field when clicked, after build() has assigned it, so they always
     * act on the picker that is currently showing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province names in parse order. Index i here matches index i in options1id, options2Items and
     * options3Items.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * City names by province: options2Items.get(i).get(j) is city j of province i. Its codes sit
     * at the same indices in options2id.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names by province and city, at [i][j][k]. The pickers in this class pass only the first
     * two levels to setPicker.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Province codes, parallel to options1Items.
     */
    private ArrayList<String> options1id = new ArrayList<>();
    /**
     * City codes, parallel to options2Items.
     */
    private ArrayList<ArrayList<String>> options2id = new ArrayList<>();
    /**
     * Area codes, parallel to options3Items.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3id = new ArrayList<>();
    //省份，城市数据的默认索引
    private int provinceposi = 0;
    private int cityposi = 0;
    /**
     * Profile passed in through the "data" intent extra. initData reads it without a null check,
     * so the activity must be started with that extra.
     */
    private PersonMessageBean personMessageBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_basis_message;
    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    public void addAndCancelLiked(HomeBean homeBean) {

    }

    @Override
    public void ImmersionBar() {
        // Dark status-bar text, the toolbar used as the title bar so it is padded below the status
        // bar, and light navigation icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).navigationBarDarkIcon(false).fitsSystemWindows(true).init();
    }


    @Override
    public void userMainPage(PersonMessageBean personMessageBean) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }

    @Override
    public void initView() {
        // Attaches the view before anything can reach the presenter, because every picker callback
        // calls mPresenter.editMyInfo.
        if (mPresenter != null) {
            mPresenter.attachView(this);

        }
        addTitle(toolbar, "编辑资料");
        // Must be read before initData, which dereferences it straight away.
        personMessageBean = (PersonMessageBean) getIntent().getSerializableExtra("data");
        // The "type" extra defaults to 1. Only the value 2 triggers the scroll.
        if (getIntent().getIntExtra("type", 1) == 2) {
            // Posted to the scroll view's queue so the scroll runs after the view has been laid
            // out. A scroll made before layout would have no content height to move through.
            nsv.post(new Runnable() {
                @Override
                public void run() {
                    nsv.scrollTo(0, 1800);
                }
            });
        }

        // Fills the labels and then builds the address lists. Every picker that opens from a row
        // click depends on these lists being ready.
        initData();
    }

    @OnClick({R.id.ll_expected_height, R.id.ll_expected_age, R.id.ll_expected_city, R.id.ll_expected_education
            , R.id.ll_expected_salary, R.id.ll_expected_marry, R.id.ll_my_city, R.id.ll_indenty, R.id.ll_position
            , R.id.ll_school, R.id.ll_salary, R.id.ll_constellation, R.id.ll_hometown, R.id.ll_house, R.id.ll_car
            , R.id.ll_marriage})
    public void OnClick(View view) {
        // Any click id not listed in the OnClick annotation falls through to the empty default.
        switch (view.getId()) {
            case R.id.ll_my_city://现居地
                // Opens the current-city picker only when the saved "isMember" flag is true. For
                // other users the click does nothing; initData uses the same flag to show ivCity.
                if (SPUtils.getInstance().getBoolean("isMember")) {
                    selectLiveCity();
                }
                break;
            case R.id.ll_indenty://行业
                // The one-wheel rows below follow one pattern. Fetch the option list, open
                // EducationWheelViewDialog at the index CommonUtil.getPosition returns for the
                // label's current text, and on selection show the chosen name while sending only
                // that entry's id.
                List<EducationBean> indenty = CommonUtil.getInstance().getIndenty();
                EducationWheelViewDialog educationWheelViewDialog1 = new EducationWheelViewDialog(indenty, "行业", CommonUtil.getInstance().getPosition(tvIndenty.getText().toString(), indenty));
                educationWheelViewDialog1.show(getSupportFragmentManager(), "indenty");
                // The callback's first argument is the selected index into the same list shown in
                // the dialog, so the name and the id always come from one entry.
                educationWheelViewDialog1.setBaseCallBack((integer, s) -> {
                    tvIndenty.setText("" + indenty.get(integer).getName());
                    // Turns the label to the filled-value color and hides its companion view, the
                    // same two steps initData takes for a stored value.
                    tvIndenty.setTextColor(0xFF666666);
                    vIndenty.setVisibility(View.GONE);
                    // Carries only the industry field. Each edit on this screen sends a request
                    // holding just the field that changed.
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setIndustry(indenty.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_position://职位
                // Same flow as industry, but stores the entry id through setPosition.
                List<EducationBean> position = CommonUtil.getInstance().getPosition();

                EducationWheelViewDialog educationWheelViewDialog2 = new EducationWheelViewDialog(position, "职位", CommonUtil.getInstance().getPosition(tvPosition.getText().toString(), position));
                educationWheelViewDialog2.show(getSupportFragmentManager(), "position");
                educationWheelViewDialog2.setBaseCallBack((integer, s) -> {
                    tvPosition.setText("" + position.get(integer).getName());
                    tvPosition.setTextColor(0xFF666666);
                    vPosition.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setPosition(position.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_school://学校
                Intent intent = new Intent(BasisMessageActivity.this, SchoolActivity.class);
                // Sends an empty string when the label still shows its fixed prompt text, and the
                // current school otherwise. The result comes back through onActivityResult with
                // request code 1.
                intent.putExtra("school", tvSchool.getText().toString().equals("输入学校名称") ? "" : tvSchool.getText().toString());
                ActivityUtils.startActivityForResult(BasisMessageActivity.this, intent, 1);
                break;
            case R.id.ll_salary://月薪
                // Salary is not sent by id. The callback turns the chosen entry into a numeric
                // range string.
                List<EducationBean> monthlyPaySection = CommonUtil.getInstance().getMonthlyPaySection();
                EducationWheelViewDialog educationWheelViewDialog5 = new EducationWheelViewDialog(monthlyPaySection, "月薪", CommonUtil.getInstance().getPosition(tvSalary.getText().toString(), monthlyPaySection));
                educationWheelViewDialog5.show(getSupportFragmentManager(), "salary");
                educationWheelViewDialog5.setBaseCallBack((integer, s) -> {
                    tvSalary.setText("" + monthlyPaySection.get(integer).getName());
                    tvSalary.setTextColor(0xFF666666);
                    vSalary.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    // Id "1" is sent as "0-5" and id "7" as "50-300". Any other entry has its "K"
                    // letters stripped from the name, so a name such as 10K-15K is sent as 10-15.
                    // initData reverses this when it rebuilds the label.
                    if (monthlyPaySection.get(integer).getId().equals("1")) {
                        editMessageRequest.setMonthlyPaySection("0-5");
                    } else if (monthlyPaySection.get(integer).getId().equals("7")) {
                        editMessageRequest.setMonthlyPaySection("50-300");
                    } else {
                        editMessageRequest.setMonthlyPaySection(monthlyPaySection.get(integer).getName().replace("K", ""));
                    }
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_constellation://星座
                // Same single-wheel pattern. Sends the chosen entry's id as the star sign.
                List<EducationBean> constellation = CommonUtil.getInstance().getConstellation();
                EducationWheelViewDialog educationWheelViewDialog = new EducationWheelViewDialog(constellation, "星座", CommonUtil.getInstance().getPosition(tvConstellation.getText().toString(), constellation));
                educationWheelViewDialog.show(getSupportFragmentManager(), "constellation");
                educationWheelViewDialog.setBaseCallBack((integer, s) -> {
                    tvConstellation.setText("" + constellation.get(integer).getName());
                    tvConstellation.setTextColor(0xFF666666);
                    vConstellation.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setStarSign(constellation.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_hometown://籍贯
                // Uses the shared province/city picker. Only the text of the choice is sent, with
                // no codes.
                selectHometown();
                break;
            case R.id.ll_house://住房
                // Same pattern. Sends the entry id as the housing situation.
                List<EducationBean> house = CommonUtil.getInstance().getHouse();
                EducationWheelViewDialog educationWheelViewDialog3 = new EducationWheelViewDialog(house, "住房情况", CommonUtil.getInstance().getPosition(tvHouse.getText().toString(), house));
                educationWheelViewDialog3.show(getSupportFragmentManager(), "house");
                educationWheelViewDialog3.setBaseCallBack((integer, s) -> {
                    tvHouse.setText("" + house.get(integer).getName());
                    tvHouse.setTextColor(0xFF666666);
                    vHouse.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setHousingSituation(house.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_car://购车
                // Same pattern. Sends the entry id as the car-purchase status.
                List<EducationBean> car = CommonUtil.getInstance().getCar();
                EducationWheelViewDialog educationWheelViewDialog4 = new EducationWheelViewDialog(car, "购车情况", CommonUtil.getInstance().getPosition(tvCar.getText().toString(), car));
                educationWheelViewDialog4.show(getSupportFragmentManager(), "car");
                educationWheelViewDialog4.setBaseCallBack((integer, s) -> {
                    tvCar.setText("" + car.get(integer).getName());
                    tvCar.setTextColor(0xFF666666);
                    vCar.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setCarPurchase(car.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_marriage://婚姻状况
                // Same pattern. Sends the entry id as the marriage status.
                List<EducationBean> marriage = CommonUtil.getInstance().getMarriage();
                EducationWheelViewDialog educationWheelViewDialog6 = new EducationWheelViewDialog(marriage, "婚姻状况", CommonUtil.getInstance().getPosition(tvMarriage.getText().toString(), marriage));
                educationWheelViewDialog6.show(getSupportFragmentManager(), "marry");
                educationWheelViewDialog6.setBaseCallBack((integer, s) -> {
                    tvMarriage.setText("" + marriage.get(integer).getName());
                    tvMarriage.setTextColor(0xFF666666);
                    vMarriage.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setMarriageStatus(marriage.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_expected_age://期望年龄
                // Both wheels show the same age list. Each starts at index 0 unless the label
                // already holds a "from-to" range.
                List<String> expectAge = CommonUtil.getInstance().getExpectAge();
                int mdValue1 = 0;
                int msValue1 = 0;
                // A label like 25岁-30岁 splits on "-" into 25岁 and 30岁, and each part is looked up
                // to find its starting wheel index. A label without "-" keeps both wheels at 0.
                if (tvExpectedAge.getText().toString().contains("-")) {
                    String[] expectAges = tvExpectedAge.getText().toString().split("-");
                    mdValue1 = CommonUtil.getInstance().getExpectAgePosition(expectAges[0]);
                    msValue1 = CommonUtil.getInstance().getExpectAgePosition(expectAges[1]);
                }
                DoubleWheelViewDialog doubleWheelViewDialog1 = new DoubleWheelViewDialog(expectAge, expectAge, "年龄", mdValue1, msValue1);
                doubleWheelViewDialog1.show(getSupportFragmentManager(), "expectedAge");
                // The cast picks the two-Integer form of BaseCallBack. mdPos and msPos are indices
                // into expectAge for the lower and upper wheels.
                doubleWheelViewDialog1.setBaseCallBack((BaseCallBack<Integer, Integer>) (mdPos, msPos) -> {
                    tvExpectedAge.setTextColor(0xFF666666);
                    vExpectedAge.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    final String s = expectAge.get(mdPos);
                    final String s1 = expectAge.get(msPos);
                    tvExpectedAge.setText(expectAge.get(mdPos) + "-" + expectAge.get(msPos));
                    // Strips the 岁 suffix from both ends, so 25岁 and 30岁 are sent as 25-30.
                    // initData adds the suffix back when it shows a stored range.
                    editMessageRequest.setExpectAge(s.replace("岁", "") + "-" + s1.replace("岁", ""));
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_expected_height://期望身高
                List<String> expectedHeight = CommonUtil.getInstance().getExpectedHeight();
                int mdValue = 0;
                int msValue = 0;
                // The starting positions depend on the saved "userSex" value. A value of "1"
                // starts the wheels at the 160cm/161cm entries; any other value, or none, starts
                // them at 170cm/171cm.
                if ("1".equals(SPUtils.getInstance().getString("userSex"))) {
                    mdValue = CommonUtil.getInstance().getExpectedHeightPosition("160cm");
                    msValue = CommonUtil.getInstance().getExpectedHeightPosition("161cm");

                } else {
                    mdValue = CommonUtil.getInstance().getExpectedHeightPosition("170cm");
                    msValue = CommonUtil.getInstance().getExpectedHeightPosition("171cm");
                }
                // An existing range on the label replaces the sex-based defaults above.
                if (tvExpectedHeight.getText().toString().contains("-")) {
                    String[] expectedHeights = tvExpectedHeight.getText().toString().split("-");
                    mdValue = CommonUtil.getInstance().getExpectedHeightPosition(expectedHeights[0]);
                    msValue = CommonUtil.getInstance().getExpectedHeightPosition(expectedHeights[1]);
                }
                DoubleWheelViewDialog doubleWheelViewDialog2 = new DoubleWheelViewDialog(expectedHeight, expectedHeight, "身高", mdValue, msValue);
                doubleWheelViewDialog2.show(getSupportFragmentManager(), "expectedHeight");
                doubleWheelViewDialog2.setBaseCallBack((BaseCallBack<Integer, Integer>) (mdPos, msPos) -> {
                    tvExpectedHeight.setText(expectedHeight.get(mdPos) + "-" + expectedHeight.get(msPos));
                    tvExpectedHeight.setTextColor(0xFF666666);
                    vExpectedHeight.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    // Strips "cm" from both picks, so 165cm and 175cm are sent as 165-175.
                    // initData adds the units back on load.
                    final String s = expectedHeight.get(mdPos);
                    final String s1 = expectedHeight.get(msPos);
                    tvExpectedHeight.setText(expectedHeight.get(mdPos) + "-" + expectedHeight.get(msPos));
                    editMessageRequest.setExpectHeight(s.replace("cm", "") + "-" + s1.replace("cm", ""));
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_expected_city://居住地
                // Opens the shared province/city picker, writing to the expected-city label and
                // fields.
                selectCity();
                break;
            case R.id.ll_expected_education://期望学历
                List<String> expectedEducation = CommonUtil.getInstance().getExpectedEducation();
                int mdValue2 = 0;
                int msValue2 = 0;
                // Same preselect rule as age: the wheels start at 0 unless the label holds a range
                // with "-".
                if (tvExpectedEducation.getText().toString().contains("-")) {
                    String[] expectedEducations = tvExpectedEducation.getText().toString().split("-");
                    mdValue2 = CommonUtil.getInstance().getExpectedEducationPosition(expectedEducations[0]);
                    msValue2 = CommonUtil.getInstance().getExpectedEducationPosition(expectedEducations[1]);
                }
                DoubleWheelViewDialog doubleWheelViewDialog3 = new DoubleWheelViewDialog(expectedEducation, expectedEducation, "学历", mdValue2, msValue2);
                doubleWheelViewDialog3.show(getSupportFragmentManager(), "expectedEducation");
                doubleWheelViewDialog3.setBaseCallBack((BaseCallBack<Integer, Integer>) (mdPos, msPos) -> {
                    tvExpectedEducation.setText(expectedEducation.get(mdPos) + "-" + expectedEducation.get(msPos));
                    tvExpectedEducation.setTextColor(0xFF666666);
                    vExpectedEducation.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    // Sends ids, not labels. CommonUtil.getExpectedEducationId maps each chosen
                    // label, and the two ids are joined with "-".
                    editMessageRequest.setExpectEducation(CommonUtil.getInstance().getExpectedEducationId(expectedEducation.get(mdPos)) + "-" + CommonUtil.getInstance().getExpectedEducationId(expectedEducation.get(msPos)));
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_expected_salary://期望月薪
                List<String> expectedMonthlyPaySection = CommonUtil.getInstance().getExpectedMonthlyPaySection();
                // Without a stored range, the two wheels start at fixed indices 3 and 4 rather
                // than 0.
                int mdValue3 = 3;
                int msValue3 = 4;
                if (tvExpectedSalary.getText().toString().contains("-")) {
                    String[] expectedSalaries = tvExpectedSalary.getText().toString().split("-");
                    mdValue3 = CommonUtil.getInstance().getExpectMonthlyPaySectionPosition(expectedSalaries[0]);
                    msValue3 = CommonUtil.getInstance().getExpectMonthlyPaySectionPosition(expectedSalaries[1]);
                }
                DoubleWheelViewDialog doubleWheelViewDialog4 = new DoubleWheelViewDialog(expectedMonthlyPaySection, expectedMonthlyPaySection, "月薪", mdValue3, msValue3);
                doubleWheelViewDialog4.show(getSupportFragmentManager(), "expectedSalary");
                doubleWheelViewDialog4.setBaseCallBack((BaseCallBack<Integer, Integer>) (mdPos, msPos) -> {
                    tvExpectedSalary.setText(expectedMonthlyPaySection.get(mdPos) + "-" + expectedMonthlyPaySection.get(msPos));
                    tvExpectedSalary.setTextColor(0xFF666666);
                    vExpectedSalary.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    // Strips "K" from both ends, so 8K and 12K are sent as 8-12.
                    editMessageRequest.setExpectMonthlyPaySection(expectedMonthlyPaySection.get(mdPos).replace("K", "") + "-" + expectedMonthlyPaySection.get(msPos).replace("K", ""));
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            case R.id.ll_expected_marry://何时结婚
                // Single-wheel pattern again. Sends the entry id as the expected time to marry.
                List<EducationBean> expectedMarry = CommonUtil.getInstance().getExpectedMarry();
                EducationWheelViewDialog educationWheelViewDialog7 = new EducationWheelViewDialog(expectedMarry, "何时结婚", CommonUtil.getInstance().getPosition(tvExpectedMarry.getText().toString(), expectedMarry));
                educationWheelViewDialog7.show(getSupportFragmentManager(), "expectedMarry");
                educationWheelViewDialog7.setBaseCallBack((integer, s) -> {
                    tvExpectedMarry.setText("" + expectedMarry.get(integer).getName());
                    tvExpectedMarry.setTextColor(0xFF666666);
                    vExpectedMarry.setVisibility(View.GONE);
                    EditMessageRequest editMessageRequest = new EditMessageRequest();
                    editMessageRequest.setExpectWhenMarried(expectedMarry.get(integer).getId());
                    mPresenter.editMyInfo(editMessageRequest);
                });
                break;
            default:

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying request code 1 (the school screen) and result code 1 are handled.
        // Anything else, such as a back press with a different code, leaves the label unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The same "school" extra feeds both the label and the request, so the screen and the
            // server get identical text.
            tvSchool.setText(data.getStringExtra("school"));
            vSchool.setVisibility(View.GONE);
            EditMessageRequest editMessageRequest = new EditMessageRequest();
            editMessageRequest.setGraduatedSchool(data.getStringExtra("school"));
            mPresenter.editMyInfo(editMessageRequest);
        }
    }

    /**
     * Searches the parsed lists for a province whose name contains the given province text, then
     * for a city under it whose name contains the city text. It records their indices as the
     * picker's default. The loops never break, so the last match wins. If nothing matches, the
     * previous values stay.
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

    private void selectLiveCity() {
        // The label is split on a space to recover the province and city that the picker should
        // start on.
        String[] split = tvCity.getText().toString().split(" ");
        // Two parts are treated as province and city. A single part other than the prompt text is
        // used as both, which matches a province that lists a city of the same name. Anything else
        // falls back to a fixed default pair.
        if (split.length == 2) {
            city(split[0], split[1]);
        } else if (split.length == 1 && !"请选择".equals(split[0])) {
            city(split[0], split[0]);
        } else {
            city("安徽", "合肥");
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            EditMessageRequest editMessageRequest = new EditMessageRequest();
            // When the chosen city's name equals its province's name, the province name and the
            // province code fill both the city fields and the province fields. Otherwise the city
            // and province each get their own name and code.
            if (options1Items.get(options1).equals(options2Items.get(options1).get(option2))) {
                tvCity.setText(CommonUtil.getInstance().city("" + options1Items.get(options1)));
                editMessageRequest.setBelongCity("" + options1Items.get(options1));
                editMessageRequest.setBelongCityCode("" + options1id.get(options1));
                editMessageRequest.setBelongProvince("" + options1Items.get(options1));
                editMessageRequest.setBelongProvinceCode("" + options1id.get(options1));
            } else {
                tvCity.setText(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(option2)));
                editMessageRequest.setBelongCity("" + options2Items.get(options1).get(option2));
                editMessageRequest.setBelongCityCode("" + options2id.get(options1).get(option2));
                editMessageRequest.setBelongProvince("" + options1Items.get(options1));
                editMessageRequest.setBelongProvinceCode("" + options1id.get(options1));
            }
            mPresenter.editMyInfo(editMessageRequest);
        }).setLayoutRes(R.layout.item_select_city, view -> {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvSelect = view.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(v1 -> pvOptions.dismiss());
            tvSelect.setOnClickListener(v12 -> {
                // returnData passes the current wheel positions to the select listener given to
                // the builder. Dismissing afterwards closes the picker once the listener has run.
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("居住地")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setItemVisibleCount(5)//设置可见个数
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(true)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        // Supplies only the province and city levels, so the picker shows two wheels.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void selectCity() {
        // Uses the same preselect logic as selectLiveCity, applied to the expected-city label.
        String[] split = tvExpectedCity.getText().toString().split(" ");
        if (split.length == 2) {
            city(split[0], split[1]);
        } else if (split.length == 1 && !"请选择".equals(split[0])) {
            city(split[0], split[0]);
        } else {
            city("安徽", "合肥");
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            EditMessageRequest editMessageRequest = new EditMessageRequest();
            // Same equal-name rule as the current-city picker, but it fills the expected city and
            // province fields. It also switches the label to the filled state.
            if (options1Items.get(options1).equals(options2Items.get(options1).get(option2))) {
                tvExpectedCity.setText(CommonUtil.getInstance().city("" + options1Items.get(options1)));
                editMessageRequest.setExpectCity("" + options1Items.get(options1));
                editMessageRequest.setExpectCityCode("" + options1id.get(options1));
                editMessageRequest.setExpectProvince("" + options1Items.get(options1));
                editMessageRequest.setExpectProvinceCode("" + options1id.get(options1));
            } else {
                tvExpectedCity.setText(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(option2)));
                editMessageRequest.setExpectCity("" + options2Items.get(options1).get(option2));
                editMessageRequest.setExpectCityCode("" + options2id.get(options1).get(option2));
                editMessageRequest.setExpectProvince("" + options1Items.get(options1));
                editMessageRequest.setExpectProvinceCode("" + options1id.get(options1));
            }
            tvExpectedCity.setTextColor(0xFF666666);
            vExpectedCity.setVisibility(View.GONE);
            mPresenter.editMyInfo(editMessageRequest);
        }).setLayoutRes(R.layout.item_select_city, view -> {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvSelect = view.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(v1 -> pvOptions.dismiss());
            tvSelect.setOnClickListener(v12 -> {
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("居住地")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setItemVisibleCount(5)//设置可见个数
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(true)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void selectHometown() {
        // Hometown labels are split the same way. initData writes them with a space between the
        // two parts only when those parts differ.
        String[] split = tvHometown.getText().toString().split(" ");
        if (split.length == 2) {
            city(split[0], split[1]);
        } else if (split.length == 1 && !"请选择".equals(split[0])) {
            city(split[0], split[0]);
        } else {
            city("安徽", "合肥");
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            EditMessageRequest editMessageRequest = new EditMessageRequest();
            // Unlike the other two pickers, this one sends no codes. The native place is the
            // formatted text from CommonUtil.city: the province name alone when it equals the city
            // name, and otherwise the province and city names joined.
            if (options1Items.get(options1).equals(options2Items.get(options1).get(option2))) {
                tvHometown.setText(CommonUtil.getInstance().city("" + options1Items.get(options1)));
                editMessageRequest.setNativePlace(CommonUtil.getInstance().city(options1Items.get(options1)) + "");
            } else {
                tvHometown.setText(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(option2)));
                editMessageRequest.setNativePlace(CommonUtil.getInstance().city(options1Items.get(options1) + options2Items.get(options1).get(option2)));
            }
            vHometown.setVisibility(View.GONE);
            tvHometown.setTextColor(0xFF666666);
            mPresenter.editMyInfo(editMessageRequest);
        }).setLayoutRes(R.layout.item_select_city, view -> {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvSelect = view.findViewById(R.id.tv_sure);
            tvCancel.setOnClickListener(v1 -> pvOptions.dismiss());
            // Overwrites the title view inside the custom layout. The other two pickers leave that
            // view as it is.
            tvTitle.setText("籍贯");
            tvSelect.setOnClickListener(v12 -> {
                pvOptions.returnData();
                pvOptions.dismiss();
            });
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("籍贯")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.5f)
                .setTitleColor(0xff999999)//标题文字颜色
                .setSubmitColor(0xffff0000)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setItemVisibleCount(5)//设置可见个数
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(true)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(provinceposi, cityposi, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 解析本地数据
     */
    public void parseData(Context context) {
        // Walks the province list from AdressUtil. For each province it appends a name and code, a
        // list of its city names and codes, and, per city, lists of area names and codes. All the
        // lists stay index-aligned.
        List<ProvinceBean> province = AdressUtil.getInstance().getProvince(context);
        for (int i = 0; i < province.size(); i++) {
            ProvinceBean data = province.get(i);
            options1Items.add(data.getName());
            options1id.add(data.getCode());
            ArrayList<String> city_AreaList = new ArrayList<>();
            ArrayList<String> cityCodeList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaCodeList = new ArrayList<>();
            // The city lists are built fresh for each province and added only after its inner loop
            // ends, so each province owns its own city and area lists.
            for (int j = 0; j < data.getCitys().size(); j++) {
                CitysBean cityBean = data.getCitys().get(j);
                city_AreaList.add(cityBean.getName());
                cityCodeList.add(cityBean.getCode());
                ArrayList<String> cityAreaNameList = new ArrayList<>();
                ArrayList<String> cityAreaCodeList = new ArrayList<>();
                for (int k = 0; k < cityBean.getAreas().size(); k++) {
                    AreasBean areaBean = cityBean.getAreas().get(k);
                    cityAreaNameList.add(areaBean.getName());
                    cityAreaCodeList.add(areaBean.getCode());
                }
                Province_AreaList.add(cityAreaNameList);
                Province_AreaCodeList.add(cityAreaCodeList);
            }
            // Each call appends and never clears. initData calls it once, after the labels are
            // set.
            options2Items.add(city_AreaList);
            options2id.add(cityCodeList);
            options3Items.add(Province_AreaList);
            options3id.add(Province_AreaCodeList);
        }
    }

    private void initData() {
        tvName.setText(personMessageBean.getUserName() + "");
        tvAge.setText(personMessageBean.getAge() + "岁");
        tvHeight.setText(personMessageBean.getHeight() + "cm");
        tvEducation.setText(personMessageBean.getEducation() + "");
        ivCity.setVisibility(SPUtils.getInstance().getBoolean("isMember") ? View.VISIBLE : View.GONE);
        // Shows the city alone when it equals the province. Otherwise it passes the joined
        // province and city names through CommonUtil.city, the same format the picker writes.
        if (personMessageBean.getBelongCity().equals(personMessageBean.getBelongProvince())) {
            tvCity.setText(CommonUtil.getInstance().city("" + personMessageBean.getBelongCity()));
        } else {
            tvCity.setText(CommonUtil.getInstance().city(personMessageBean.getBelongProvince() + personMessageBean.getBelongCity()));
        }
        // Each block below that checks for a stored value does the same three things when the
        // value is non-empty: fill the label, switch it to the filled color, and hide its
        // companion view. An empty value leaves the layout's default state.
        if (!TextUtils.isEmpty(personMessageBean.getIndustry())) {
            tvIndenty.setText(personMessageBean.getIndustry() + "");
            tvIndenty.setTextColor(0xFF666666);
            vIndenty.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getPosition())) {
            tvPosition.setText("" + personMessageBean.getPosition());
            tvPosition.setTextColor(0xff666666);
            vPosition.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getMonthlyPaySection())) {
            String replace = "";
            // Reverses the mapping used when saving. A range starting with "0" shows as 5K以下, a
            // range ending with "300" shows as 50K以上, and any other pair such as 10-15 shows as
            // 10K-15K. A value without exactly two parts leaves the label empty.
            String[] strings = personMessageBean.getMonthlyPaySection().split("-");
            if (strings.length == 2) {
                if (strings[0].equals("0")) {
                    replace = "5K以下";
                } else if (strings[1].equals("300")) {
                    replace = "50K以上";
                } else {
                    replace = strings[0] + "K-" + strings[1] + "K";
                }
            }
            tvSalary.setText(replace + "");
            tvSalary.setTextColor(0xFF666666);
            vSalary.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getGraduatedSchool())) {
            tvSchool.setText(personMessageBean.getGraduatedSchool() + "");
            tvSchool.setTextColor(0xFF666666);
            vSchool.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getStarSign())) {
            tvConstellation.setText(personMessageBean.getStarSign() + "");
            tvConstellation.setTextColor(0xFF666666);
            vConstellation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getNativePlace())) {
            // A stored place with two equal parts is shown once. For two different parts, the
            // space is kept before formatting. Any other shape is formatted as it is.
            final String[] split = personMessageBean.getNativePlace().split(" ");
            if (split.length == 2) {
                String s = split[0].equals(split[1]) ? split[0] : split[0] + " " + split[1];
                tvHometown.setText(CommonUtil.getInstance().city(s));
            } else {
                tvHometown.setText(CommonUtil.getInstance().city("" + personMessageBean.getNativePlace()));
            }
            tvHometown.setTextColor(0xFF666666);
            vHometown.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getHousingSituation())) {
            tvHouse.setText(personMessageBean.getHousingSituation() + "");
            tvHouse.setTextColor(0xFF666666);
            vHouse.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getCarPurchase())) {
            tvCar.setText(personMessageBean.getCarPurchase() + "");
            tvCar.setTextColor(0xFF666666);
            vCar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getMarriageStatus())) {
            tvMarriage.setText(personMessageBean.getMarriageStatus() + "");
            tvMarriage.setTextColor(0xFF666666);
            vMarriage.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectAge())) {
            // Stored as bare numbers such as 25-30, and shown as 25岁-30岁. A value that is not two
            // parts leaves the text unchanged but is still marked as filled.
            String[] split = personMessageBean.getExpectAge().split("-");
            if (split.length == 2) {
                tvExpectedAge.setText(split[0] + "岁-" + split[1] + "岁");
            }
            tvExpectedAge.setTextColor(0xFF666666);
            vExpectedAge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectHeight())) {
            // Stored as 165-175 and shown as 165cm-175cm. The picker's preselect step relies on
            // the "-" added here.
            String[] split = personMessageBean.getExpectHeight().split("-");
            if (split.length == 2) {
                tvExpectedHeight.setText(split[0] + "cm-" + split[1] + "cm");
            }
            tvExpectedHeight.setTextColor(0xFF666666);
            vExpectedHeight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectEducation())) {
            // The stored "不限" value is shown as 学历不限. Any other value is shown as stored.
            tvExpectedEducation.setText(personMessageBean.getExpectEducation().equals("不限") ? "学历不限" : personMessageBean.getExpectEducation());
            tvExpectedEducation.setTextColor(0xFF666666);
            vExpectedEducation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectCity())) {
            // Uses the same equal-name rule as the current city.
            tvExpectedCity.setText(CommonUtil.getInstance().city(personMessageBean.getExpectCity().equals(personMessageBean.getExpectProvince()) ? personMessageBean.getExpectCity() : personMessageBean.getExpectProvince() + personMessageBean.getExpectCity() + ""));
            tvExpectedCity.setTextColor(0xFF666666);
            vExpectedCity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectMonthlyPaySection())) {
            // A two-part value such as 8-12 shows as 8K-12K. Any other value just gets a single
            // "K" appended.
            String[] split = personMessageBean.getExpectMonthlyPaySection().split("-");
            if (split.length == 2) {
                tvExpectedSalary.setText(split[0] + "K-" + split[1] + "K");
            } else {
                tvExpectedSalary.setText(personMessageBean.getExpectMonthlyPaySection() + "K");
            }

            tvExpectedSalary.setTextColor(0xFF666666);
            vExpectedSalary.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getExpectWhenMarried())) {
            tvExpectedMarry.setText(personMessageBean.getExpectWhenMarried() + "");
            tvExpectedMarry.setTextColor(0xFF666666);
            vExpectedMarry.setVisibility(View.GONE);
        }
        // Runs last so the address lists exist before the user can open any province/city picker.
        parseData(this);

    }

    @Override
    public void editMyInfo() {

    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> data) {

    }

    @Override
    public void getLabelList(List<LabelBean> data) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean data) {

    }
}
