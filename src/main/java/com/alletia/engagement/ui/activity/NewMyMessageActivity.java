/*
 * Shows the signed-in user's own profile page and opens an editor for each of its sections. Each
 * time onStart runs, it asks the presenter for the main-page data of the user id stored in
 * SPUtils. The presenter answers through userMainPage, which passes the result to initData.
 * initData caches some fields in preferences and fills the header, labels, expectation chips,
 * basic facts, photo list, love viewpoint and gift grid. The received bean is kept in a field so
 * the click handlers can pass its parts to other activities. Label edits go through a dialog and
 * are sent back with the presenter's editMyInfo.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.GiveGiftAdapter;
import com.alletia.engagement.adapter.LivePhotoAdapter;
import com.alletia.engagement.adapter.MyLabelAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.PersonRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.EditMessageRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.Label;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.ui.dialog.LabelDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the presenter's view and also as the callback target of the label adapter, which
 * reports the tapped position through OnCallBack. The contract callbacks that this own-profile
 * page does not need are left empty.
 */
public class NewMyMessageActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View, BaseCallBack<Integer, String> {
    /**
     * ButterKnife.bind in onCreate injects every view field below, so each field stays null until
     * that call. Each id must exist in the layout returned by getLayoutId.
     */
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_add_header)
    RelativeLayout rlAddHeader;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_authen)
    ImageView ivAuthen;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.tv_head_status)
    TextView tvHeadStatus;
    @BindView(R.id.rc_label)
    RecyclerView rcLabel;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hight)
    TextView tvHight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_indenty)
    TextView tvIndenty;
    @BindView(R.id.tv_postion)
    TextView tvPostion;
    @BindView(R.id.tv_starSign)
    TextView tvStarSign;
    @BindView(R.id.tv_nativePlace)
    TextView tvNativePlace;
    @BindView(R.id.tv_housingSituation)
    TextView tvHousingSituation;
    @BindView(R.id.tv_carPurchase)
    TextView tvCarPurchase;
    @BindView(R.id.tv_marriageStatus)
    TextView tvMarriageStatus;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_make_friend)
    TextView tvMakeFriend;
    @BindView(R.id.ll_expected)
    LinearLayout llExpected;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.rc_live)
    RecyclerView rcLive;
    @BindView(R.id.ll_live_no_data)
    LinearLayout llLiveNoData;
    @BindView(R.id.ll_concept)
    LinearLayout llConcept;
    @BindView(R.id.tv_concept)
    TextView tvConcept;
    @BindView(R.id.rc_gift)
    RecyclerView rcGift;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_expected)
    ImageView ivExpected;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_concept)
    ImageView ivConcept;

    /**
     * Labels shown in the horizontal list. MyLabelAdapter and LabelDialog are given this same list
     * instance, so it is cleared and refilled in place rather than replaced, and the adapter is
     * told to redraw after each change.
     */
    private List<String> dataLabel = new ArrayList<>();

    /**
     * Pronoun inserted into the two prompt texts set in onStart, chosen from the stored userSex
     * preference.
     */
    private String sex;

    private MyLabelAdapter labelAdapter;

    /**
     * Last profile received from the presenter. It is null until the first userMainPage callback,
     * which is why every click branch checks it before building an intent.
     */
    private PersonMessageBean personMessageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_my_message;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before the request below so the presenter has somewhere to deliver
        // the result.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // A stored userSex of "1" selects the feminine pronoun, and any other value selects the
        // masculine one.
        if (SPUtils.getInstance().getString("userSex").equals("1")) {
            sex = "她";
        } else {
            sex = "他";
        }
        // The request asks for the current user's own id. Because it runs in onStart, the page
        // reloads whenever the activity comes back to the foreground, for example after an editor
        // opened from OnClick finishes, and so shows that editor's changes.
        PersonRequest personRequest = new PersonRequest();
        personRequest.setToUserId(SPUtils.getInstance().getString("userid") + "");
        mPresenter.userMainPage(personRequest);
        tvMakeFriend.setText("描绘出你心中的理想型，说不定" + sex + "就在前方～");
        tvLive.setText("通过照片让" + sex + "了解我，比如生活照、兴趣爱好、旅行经历等等～");
    }

    @Override
    public void initView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The cast picks the framework View overload of setOnScrollChangeListener, because the
        // lambda alone would match NestedScrollView's own listener type as well.
        nes.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past 450 px of vertical scroll, the toolbar turns opaque white with a dark back
            // icon, a visible title and dark status-bar text. At 450 or less it goes back to the
            // transparent look. For example, scrollY 451 gives white and 450 gives transparent.
            // The style is reapplied on every scroll event, not only when the threshold is
            // crossed.
            if (scrollY > 450) {
                //滑动到一定程度之后，Toolbar颜色更换
                toolbar.setBackgroundColor(Color.WHITE);
                toolbar.setNavigationIcon(R.mipmap.icon_back);
                tvTitleToolbar.setVisibility(View.VISIBLE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                // 0x00FFFFFF is white with zero alpha, so the toolbar becomes fully see-through
                // over the background image.
                toolbar.setBackgroundColor(0x00FFFFFF);
                toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
                tvTitleToolbar.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .statusBarDarkFont(false)
                        .init();
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }

    @Override
    public void ImmersionBar() {
        // The initial bar setup matches the unscrolled, transparent state from the scroll
        // listener. titleBar(toolbar) keeps the toolbar clear of the status bar while
        // fitsSystemWindows is off.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(toolbar)
                .fitsSystemWindows(false)
                .init();
    }

    @OnClick({R.id.rl_add_header, R.id.ll_bg, R.id.iv_concept, R.id.iv_message, R.id.iv_expected, R.id.iv_live})
    public void OnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Request code 11 pairs with onActivityResult, which reads the new header image url
            // from the result.
            case R.id.rl_add_header:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, ShowPhotoActivity.class);
                    intent.putExtra("img", personMessageBean.getHeadImageUrl());
                    ActivityUtils.startActivityForResult(NewMyMessageActivity.this, intent, 11);
                }
                break;
            case R.id.ll_bg:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, SetBackgroundActivity.class);
                    intent.putExtra("backgroundPicUrl", personMessageBean.getBackgroundPicUrl());
                    ActivityUtils.startActivity(intent);
                }
                break;

            // The result of request code 10000 is not read in onActivityResult. The updated
            // viewpoint appears through the profile reload in onStart instead.
            case R.id.iv_concept:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, EditMessageActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("content", personMessageBean.getLoveViewpoint());
                    ActivityUtils.startActivityForResult(NewMyMessageActivity.this, intent, 10000);
                }
                break;

            // This entry and the next both open BasisMessageActivity with the whole bean; only the
            // type extra differs, 1 here and 2 for the expectation entry.
            case R.id.iv_message:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, BasisMessageActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("data", personMessageBean);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.iv_expected:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, BasisMessageActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("data", personMessageBean);
                    ActivityUtils.startActivity(intent);
                }
                break;
            // The good-life list travels as a Serializable extra, so the list object returned by
            // the bean has to be serializable at runtime.
            case R.id.iv_live:
                if (personMessageBean != null) {
                    intent = new Intent(NewMyMessageActivity.this, GoodLifeActivity.class);
                    intent.putExtra("data", (Serializable) personMessageBean.getSchoolUserGoodLifeList());
                    ActivityUtils.startActivity(intent);
                }
                break;

        }
    }

    /**
     * Left empty because the label list is changed locally before the edit request is sent, so a
     * successful edit has nothing left to redraw.
     */
    @Override
    public void editMyInfo() {

    }

    @Override
    public void userMainPage(PersonMessageBean bean) {
        initData(bean);
    }

    /**
     * Runs on every successful load. It replaces the bean, labels and adapters from any earlier
     * load rather than merging with them.
     */
    private void initData(PersonMessageBean bean) {
        personMessageBean = bean;
        // Stores verification, membership and expectation fields in SPUtils preferences,
        // overwriting the values from the previous load.
        SPUtils.getInstance().put("isAuth", bean.isAuth());
        SPUtils.getInstance().put("isMember", bean.isMember());
        SPUtils.getInstance().put("graduationAuthStatus", bean.getGraduationAuthStatus());
        SPUtils.getInstance().put("expectAge", bean.getExpectAge());
        SPUtils.getInstance().put("expectCityCode", bean.getExpectCityCode());
        SPUtils.getInstance().put("expectProvince", bean.getExpectProvince());
        SPUtils.getInstance().put("expectProvinceCode", bean.getExpectProvinceCode());
        SPUtils.getInstance().put("expectCity", bean.getExpectCity());
        SPUtils.getInstance().put("expectHeight", bean.getExpectHeight());
        SPUtils.getInstance().put("expectEducation", bean.getExpectEducation());
        SPUtils.getInstance().put("expectMonthlyPaySection", bean.getExpectMonthlyPaySection());
        addTitle(toolbar, bean.getUserName() + "");

        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
        ImageUtil.getInstance().setImg(this, bean.getHeadImageUrl(), ivHeader);
        tvName.setText(bean.getUserName() + "");
        ivAuthen.setImageResource(bean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        ivVip.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
        // The education icon shows the verified state only when graduationAuthStatus is exactly 3.
        ivEducation.setImageResource(bean.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        // A null or empty background url loads the bundled default image instead, and the
        // placeholder shows while any image loads.
        Glide.with(this)
                .load(TextUtils.isEmpty(bean.getBackgroundPicUrl()) ? R.mipmap.icon_beijingtu : bean.getBackgroundPicUrl())
                .placeholder(R.mipmap.icon_default)
                .into(ivBg);

        // Head image review status: 3 shows the rejection text in red, 2 hides the label, and any
        // other value shows the under-review text in dark grey.
        if (bean.getHeadImageAuthStatus() == 3) {
            tvHeadStatus.setText("未通过");
            tvHeadStatus.setVisibility(View.VISIBLE);
            tvHeadStatus.setTextColor(0xfffb1c1c);
        } else if (bean.getHeadImageAuthStatus() == 2) {
            tvHeadStatus.setText("通过");
            tvHeadStatus.setVisibility(View.GONE);
        } else {
            tvHeadStatus.setText("审核中");
            tvHeadStatus.setVisibility(View.VISIBLE);
            tvHeadStatus.setTextColor(0xff333333);
        }

        // Keeps at most the first five labels of the comma-separated string. For example,
        // "a,b,c,d,e,f" keeps a through e, and "a,b" keeps both. The list is cleared first because
        // onStart reloads the profile repeatedly.
        dataLabel.clear();
        if (!TextUtils.isEmpty(bean.getLabel())) {
            List<String> asList = Arrays.asList(bean.getLabel().split(","));
            if (asList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    dataLabel.add(asList.get(i));
                }
            } else {
                dataLabel.addAll(asList);
            }
        }

        labelAdapter = new MyLabelAdapter(NewMyMessageActivity.this, dataLabel);
        rcLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcLabel.setAdapter(labelAdapter);
        // A new adapter is made on each load, but the decoration is added only once. Without this
        // check, every return to the page would stack another 11-by-11 spacing and widen the gaps.
        if (rcLabel.getItemDecorationCount() == 0) {
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(11, 11);
            rcLabel.addItemDecoration(itemDecoration);
        }
        // Routes label taps to OnCallBack in this activity.
        labelAdapter.setBaseCallBack(this);

        // The chips are built only when makeFriendsExpect is non-empty. Each chip comes from its
        // own expect field, and an empty field is skipped.
        if (!TextUtils.isEmpty(bean.getMakeFriendsExpect())) {
            tvMakeFriend.setVisibility(View.GONE);
            labels.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            // When the city equals the province, only the city is used; otherwise the province and
            // city are joined before CommonUtil formats them.
            if (!TextUtils.isEmpty(bean.getExpectCity())) {
                list.add(CommonUtil.getInstance().city(bean.getExpectCity().equals(bean.getExpectProvince()) ? bean.getExpectCity() : bean.getExpectProvince() + bean.getExpectCity()));
            }
            // "20-30" becomes "20岁-20岁"... More precisely, "20-30" becomes "20岁-30岁", and a single
            // value "25" is shown as a range from 25 to 25. Height below follows the same pattern
            // with cm.
            if (!TextUtils.isEmpty(bean.getExpectAge())) {
                String[] split = bean.getExpectAge().split("-");
                if (split.length == 2) {
                    list.add(split[0] + "岁-" + split[1] + "岁");
                } else {
                    list.add(split[0] + "岁-" + split[0] + "岁");
                }
            }
            if (!TextUtils.isEmpty(bean.getExpectHeight())) {
                String[] split = bean.getExpectHeight().split("-");
                if (split.length == 2) {
                    list.add(split[0] + "cm-" + split[1] + "cm");
                } else {
                    list.add(split[0] + "cm-" + split[0] + "cm");
                }
            }
            // The whole value "不限" gives the unlimited text. "不限-X" becomes X with the up-to
            // suffix, and "X-不限" becomes X with the at-least suffix. Two real bounds are shown
            // unchanged, and a single value X gets the up-to suffix.
            if (!TextUtils.isEmpty(bean.getExpectEducation())) {
                if ("不限".equals(bean.getExpectEducation())) {
                    list.add("学历不限");
                } else {
                    String[] split = bean.getExpectEducation().split("-");
                    if (split.length == 2) {
                        if ("不限".equals(split[0])) {
                            list.add(split[1] + "及以下");
                        } else if ("不限".equals(split[1])) {
                            list.add(split[0] + "及以上");
                        } else {
                            list.add(bean.getExpectEducation());
                        }
                    } else {
                        list.add(bean.getExpectEducation() + "及以下");
                    }
                }
            }
            // "10-20" becomes "10K-20K", and a single value "10" becomes "10K".
            if (!TextUtils.isEmpty(bean.getExpectMonthlyPaySection())) {
                String[] split = bean.getExpectMonthlyPaySection().split("-");
                if (split.length == 2) {
                    list.add(split[0] + "K-" + split[1] + "K");
                } else {
                    list.add(bean.getExpectMonthlyPaySection() + "K");
                }
            }
            if (!TextUtils.isEmpty(bean.getExpectWhenMarried())) {
                list.add(bean.getExpectWhenMarried());
            }
            labels.setLabels(list);
        } else {
            tvMakeFriend.setVisibility(View.VISIBLE);
            labels.setVisibility(View.GONE);
        }

        // Must run after personMessageBean is assigned at the top of this method, because
        // basicMessage reads that field rather than a parameter.
        basicMessage();

        // With no photos, the adapter is removed so pictures from an earlier load disappear, and
        // the empty-state view is shown.
        if (bean.getSchoolUserGoodLifeList().size() > 0) {
            LivePhotoAdapter liveAdapter = new LivePhotoAdapter(bean.getSchoolUserGoodLifeList());
            rcLive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rcLive.setAdapter(liveAdapter);
            llLiveNoData.setVisibility(View.GONE);
        } else {
            rcLive.setAdapter(null);
            llLiveNoData.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getLoveViewpoint())) {
            tvConcept.setText(bean.getLoveViewpoint() + "");
        } else {
            tvConcept.setText("说出你理想中爱情的样子～");
        }

        if (bean.getAchieveGiftList().size() > 0) {
            GiveGiftAdapter giveGiftAdapter = new GiveGiftAdapter(bean.getAchieveGiftList());
            // Gifts are laid out four per row. When there are none, the hint text is shown
            // instead.
            rcGift.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
            rcGift.setAdapter(giveGiftAdapter);
            tvGift.setVisibility(View.GONE);
        } else {
            tvGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each basic fact only when its field is present and hides it otherwise. Age and height
     * are checked against null, and the other fields are checked with TextUtils.isEmpty.
     */
    private void basicMessage() {
        if (personMessageBean.getAge() != null) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(personMessageBean.getAge() + "岁");
        } else {
            tvAge.setVisibility(View.GONE);
        }
        if (personMessageBean.getHeight() != null) {
            tvHight.setVisibility(View.VISIBLE);
            tvHight.setText(personMessageBean.getHeight() + "cm");
        } else {
            tvHight.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getBelongCity())) {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(CommonUtil.getInstance().city(personMessageBean.getBelongCity()));
        } else {
            tvCity.setVisibility(View.GONE);
        }
        // Any lower bound of "0" shows below 5K, for example "0-8". An upper bound of "300" shows
        // above 50K, and "10-20" becomes "10K-20K". A value that does not split into exactly two
        // parts leaves pay empty, so the view stays visible with blank text.
        if (!TextUtils.isEmpty(personMessageBean.getMonthlyPaySection())) {
            tvMoney.setVisibility(View.VISIBLE);
            String pay = "";
            String[] split = personMessageBean.getMonthlyPaySection().split("-");
            if (split.length == 2) {
                if (split[0].equals("0")) {
                    pay = "5K以下";
                } else if (split[1].equals("300")) {
                    pay = "50K以上";
                } else {
                    pay = split[0] + "K-" + split[1] + "K";
                }
            }
            tvMoney.setText(pay + "");
        } else {
            tvMoney.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getGraduatedSchool())) {
            tvSchool.setVisibility(View.VISIBLE);
            // The school and education level are joined by a middle dot.
            tvSchool.setText(personMessageBean.getGraduatedSchool() + "·" + personMessageBean.getEducation());
        } else {
            tvSchool.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getIndustry())) {
            tvIndenty.setVisibility(View.VISIBLE);
            tvIndenty.setText(personMessageBean.getIndustry());
        } else {
            tvIndenty.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getPosition())) {
            tvPostion.setVisibility(View.VISIBLE);
            tvPostion.setText(personMessageBean.getPosition());
        } else {
            tvPostion.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getStarSign())) {
            tvStarSign.setVisibility(View.VISIBLE);
            tvStarSign.setText(personMessageBean.getStarSign());
        } else {
            tvStarSign.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getNativePlace())) {
            tvNativePlace.setVisibility(View.VISIBLE);
            tvNativePlace.setText(personMessageBean.getNativePlace());
        } else {
            tvNativePlace.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getHousingSituation())) {
            tvHousingSituation.setVisibility(View.VISIBLE);
            tvHousingSituation.setText(personMessageBean.getHousingSituation());
        } else {
            tvHousingSituation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getCarPurchase())) {
            tvCarPurchase.setVisibility(View.VISIBLE);
            tvCarPurchase.setText(personMessageBean.getCarPurchase());
        } else {
            tvCarPurchase.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personMessageBean.getMarriageStatus())) {
            tvMarriageStatus.setVisibility(View.VISIBLE);
            tvMarriageStatus.setText(personMessageBean.getMarriageStatus());
        } else {
            tvMarriageStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both request and result code 11 updates the header, using the url in
        // the "data" extra. Every other result is ignored here.
        if (requestCode == 11 && resultCode == 11) {
            String url = data.getStringExtra("data");
            ImageUtil.getInstance().setImg(this, url, ivHeader);
        }
    }

    @Override
    public void OnCallBack(Integer position, String text) {
        // With exactly five labels, a tap at any position opens the dialog. Otherwise, only a tap
        // at position dataLabel.size(), one past the last label, opens it. For example, with three
        // labels a tap at 3 opens the dialog and a tap at 1 does nothing.
        if (dataLabel.size() != 5) {
            if (position == dataLabel.size()) {
                LabelDialog labelDialog = new LabelDialog(dataLabel);
                labelDialog.show(getSupportFragmentManager(), "label");
                // An empty selection is ignored. Otherwise, dataLabel is refilled in place from
                // each Label's content, joined by CommonUtil.ListToString, sent as an edit request
                // and redrawn. Each list element must be a Label for the cast to succeed.
                labelDialog.setBaseCallBack((BaseCallBack<List, String>) (list, text1) -> {
                    if (list.size() > 0) {
                        dataLabel.clear();
                        for (int i = 0; i < list.size(); i++) {
                            dataLabel.add(((Label) list.get(i)).getContent());
                        }
                        EditMessageRequest messageRequest = new EditMessageRequest();
                        messageRequest.setLabel(CommonUtil.getInstance().ListToString(dataLabel));
                        mPresenter.editMyInfo(messageRequest);
                        labelAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            // Same dialog flow as above, reached when the list already holds five labels.
            LabelDialog labelDialog = new LabelDialog(dataLabel);
            labelDialog.show(getSupportFragmentManager(), "label");
            labelDialog.setBaseCallBack((BaseCallBack<List, String>) (list, text1) -> {
                if (list.size() > 0) {
                    dataLabel.clear();
                    for (int i = 0; i < list.size(); i++) {
                        dataLabel.add(((Label) list.get(i)).getContent());
                    }
                    EditMessageRequest messageRequest = new EditMessageRequest();
                    messageRequest.setLabel(CommonUtil.getInstance().ListToString(dataLabel));
                    mPresenter.editMyInfo(messageRequest);
                    labelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * This callback and the ones after it in the contract are not used by this page.
     */
    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> list) {

    }

    @Override
    public void getLabelList(List<LabelBean> list) {

    }

    @Override
    public void clickFollow() {

    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    public void addAndCancelLiked(HomeBean bean) {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void addToBlackUser() {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean bean) {

    }
}
