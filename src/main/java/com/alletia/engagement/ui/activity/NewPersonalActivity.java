/*
 * Shows another user's profile page. It reads a user id from the launching intent and asks
 * PersonPresenter for that user's main-page data. It then fills the header, badges, tags, dating
 * expectations, basic facts, life photos, posts and gifts from the returned PersonMessageBean. The
 * presenter answers through the PersonContract.View methods; userMainPage keeps the bean in
 * personMessageBean, and the follow, like, confession, share, block and more-posts clicks all read
 * it, so those clicks do nothing until the first response arrives. Follow and like replies flip
 * flags on that same bean, and follow changes are broadcast over EventBus.
 */
package com.alletia.engagement.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.BassicPersonAdapter;
import com.alletia.engagement.adapter.GiveGiftAdapter;
import com.alletia.engagement.adapter.HeaderAdapter;
import com.alletia.engagement.adapter.LabelAdapter;
import com.alletia.engagement.adapter.LivePhotoAdapter;
import com.alletia.engagement.adapter.MyCenterImgAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.PersonRequest;
import com.alletia.engagement.bean.response.AndAnalysisBean;
import com.alletia.engagement.bean.response.BassicPersonBean;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.LabelBean;
import com.alletia.engagement.bean.response.PersonBackgroundBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.bean.response.SharePersonMessageBean;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.PersonContract;
import com.alletia.engagement.event.DynamicEvent;
import com.alletia.engagement.event.FollowEvent;
import com.alletia.engagement.presenter.PersonPresenter;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.dialog.BuyCoinDialog;
import com.alletia.engagement.ui.dialog.CertificationDialog;
import com.alletia.engagement.ui.dialog.ConfessionDialog;
import com.alletia.engagement.ui.dialog.LoveDialog;
import com.alletia.engagement.ui.dialog.PullBlackDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CircleImageView;
import com.alletia.engagement.view.ExpandableTextView;
import com.alletia.engagement.view.SpacesItemDecoration;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人主页
 */

public class NewPersonalActivity extends BaseMvpActivity<PersonPresenter> implements PersonContract.View {
    /**
     * Target user id, read from the intent extra "id" in initView and 0 when the extra is absent.
     * It is sent as a string in the page request and as an int in follow, like, block and report
     * requests.
     */
    private int userId;
    /**
     * The latest profile bean from userMainPage. It is null until the first successful response,
     * which is why every click branch that reads it checks for null first.
     */
    private PersonMessageBean personMessageBean;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rc_header)
    RecyclerView rcHeader;
    @BindView(R.id.iv_authen)
    ImageView ivAuthen;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.rc_label)
    RecyclerView rcLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rc_bassic)
    RecyclerView rcBassic;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_make_friend)
    TextView tvMakeFriend;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_dynamic)
    ExpandableTextView tvDynamic;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.tv_dynamic_num)
    TextView tvDynamicNum;
    @BindView(R.id.rc_live)
    RecyclerView rcLive;
    @BindView(R.id.ll_live_no_data)
    LinearLayout llLiveNoData;
    @BindView(R.id.tv_concept)
    TextView tvConcept;
    @BindView(R.id.rc_dynamic)
    RecyclerView rcDynamic;
    @BindView(R.id.rc_gift)
    RecyclerView rcGift;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.ll_more_dynamic)
    LinearLayout llMoreDynamic;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_love)
    LinearLayout llLove;

    /**
     * bassicBean is the list the adapter displays, while bassicPersonBeans holds every row built
     * by basicMessage. The adapter keeps a reference to bassicBean, so refilling that list and
     * calling notifyDataSetChanged is enough to refresh the view.
     */
    private List<BassicPersonBean> bassicBean;
    private List<BassicPersonBean> bassicPersonBeans;
    private BassicPersonAdapter bassicPersonAdapter;

    /**
     * The third-person pronoun chosen in initData from the gender field, reused in every
     * empty-section placeholder text.
     */
    private String sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_personal;
    }

    /**
     * The view is attached before the request is sent so the presenter's callbacks can reach this
     * activity. The adapter is bound to the still-empty bassicBean list here, and basicMessage
     * fills it later.
     */
    @Override
    public void initView() {
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
        userId = getIntent().getIntExtra("id", 0);
        bassicPersonBeans = new ArrayList<>();
        bassicBean = new ArrayList<>();
        bassicPersonAdapter = new BassicPersonAdapter(bassicBean);
        rcBassic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcBassic.setAdapter(bassicPersonAdapter);
        PersonRequest personRequest = new PersonRequest();
        personRequest.setToUserId(userId + "");
        // The only profile request made by this screen; its result arrives in userMainPage, or a
        // null there closes the page.
        mPresenter.userMainPage(personRequest);
    }


    @Override
    public void initPresenter() {
        mPresenter = new PersonPresenter();
    }

    /**
     * Starts with a light status-bar font over the transparent toolbar. The scroll listener set in
     * initData re-initialises the bar with a dark font once the page is scrolled past its
     * threshold.
     */
    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(toolbar)
                .fitsSystemWindows(false)
                .init();
    }

    @OnClick({R.id.tv_more, R.id.iv_header, R.id.ll_more_dynamic, R.id.ll_follow, R.id.ll_like, R.id.ll_love, R.id.iv_more, R.id.iv_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                toHeader();
                break;
            case R.id.ll_follow:
                // Sends the current follow flag rather than the desired one. The local flag is
                // only inverted later, in clickFollow, after the presenter reports back.
                if (personMessageBean != null) {
                    FollowRequest followRequest = new FollowRequest();
                    followRequest.setFollowedUserId(userId);
                    followRequest.setIsFollow(personMessageBean.isCurrentUserIsFollow());
                    mPresenter.clickFollow(followRequest);
                }
                break;
            case R.id.ll_like:
                // Same pattern as follow: the current liked flag goes out, and addAndCancelLiked
                // decides afterwards whether the local flag is toggled.
                if (personMessageBean != null) {
                    FollowRequest followRequest = new FollowRequest();
                    followRequest.setLikedUserId(userId);
                    followRequest.setIsLiked(personMessageBean.isLiked());
                    mPresenter.addAndCancelLiked(followRequest);
                }
                break;
            case R.id.ll_love:
                if (personMessageBean != null) {
                    ConfessionDialog confession = new ConfessionDialog(userId,
                            personMessageBean.getUserPhone(), personMessageBean.getUserName(), null);
                    confession.show(getSupportFragmentManager(), "confession");
                    // Whatever the confession dialog reports through its callback, a coin-purchase
                    // dialog is opened. When that dialog reports back, the same confession dialog
                    // instance is shown again so the user returns to it.
                    confession.setBaseCallBack((method, value) -> {
                        BuyCoinDialog buyCoinDialog = new BuyCoinDialog();
                        buyCoinDialog.show(getSupportFragmentManager(), "buyvip");
                        buyCoinDialog.setBaseCallBack((method1, value1) -> {
                            confession.show(getSupportFragmentManager(), "confession");
                        });
                    });
                }
                break;
            case R.id.tv_more:
                // The button is only made visible by basicMessage when there are more than six
                // rows. Tapping it swaps the six-row preview for the full list and hides the
                // button, so it works only once per page load.
                tvMore.setVisibility(View.GONE);
                bassicBean.clear();
                bassicBean.addAll(bassicPersonBeans);
                bassicPersonAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_more_dynamic:
                if (personMessageBean != null) {
                    Intent intent = new Intent(this, MyDynamicActivity.class);
                    UserBean userBean = new UserBean();
                    userBean.setUseId(userId + "");
                    userBean.setAuth(personMessageBean.isAuth());
                    userBean.setBackgroundPicUrl(personMessageBean.getBackgroundPicUrl());
                    // Marks the page as the viewer's own when the id equals the "userid"
                    // preference. Integer.parseInt needs that stored value to be a decimal integer
                    // string.
                    userBean.setMySelf(userId == Integer.parseInt(SPUtils.getInstance().getString("userid")));
                    userBean.setHeadImageUrl(personMessageBean.getHeadImageUrl());
                    userBean.setUserName(personMessageBean.getUserName());
                    userBean.setMember(personMessageBean.isMember());
                    userBean.setGraduationAuthStatus(personMessageBean.getGraduationAuthStatus());
                    intent.putExtra("user", userBean);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.iv_share:
                if (personMessageBean != null) {
                    shareWx();
                }
                break;
            case R.id.iv_more:
                if (personMessageBean != null) {
                    popwindShow();
                }
                break;
        }
    }

    @Override
    public void userMainPage(PersonMessageBean base) {
        // A null response is treated as a missing user: a toast is shown and the activity closes
        // before any field is read.
        if (base == null) {
            CommonUtil.showToast("用户不存在");
            finish();
            return;
        }
        personMessageBean = base;

        ImageUtil.getInstance().setImg(this, base.getHeadImageUrl(), ivHeader);
        // A one-item list holding the avatar URL. The recycler it fills also serves as the image
        // container that toHeader passes to the photo viewer.
        List<String> headers = new ArrayList<>();
        headers.add(base.getHeadImageUrl());
        HeaderAdapter headerAdapter = new HeaderAdapter(headers);
        rcHeader.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcHeader.setAdapter(headerAdapter);
        tvName.setText(base.getUserName() + "");
        ivAuthen.setImageResource(base.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        ivVip.setVisibility(base.isMember() ? View.VISIBLE : View.GONE);
        // Only graduationAuthStatus 3 shows the "yes" education icon; every other value shows the
        // "no" icon.
        ivEducation.setImageResource(base.getGraduationAuthStatus() == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        // When the background URL is empty or null, Glide loads the bundled default drawable
        // instead, with another drawable as the placeholder while loading.
        Glide.with(this).load(TextUtils.isEmpty(base.getBackgroundPicUrl()) ? R.mipmap.icon_beijingtu : base.getBackgroundPicUrl())
                .placeholder(R.mipmap.icon_default)
                .into(ivBg);
        addTitle(toolbar, base.getUserName() + "");
        if (!TextUtils.isEmpty(base.getLabel())) {
            //个人标签
            List<String> lists = Arrays.asList(base.getLabel().split(","));
            List<String> strings = new ArrayList<>();
            if (lists.size() > 5) {
                for (int j = 0; j < 5; j++) {
                    strings.add(lists.get(j));
                }
            } else {
                strings.addAll(lists);
            }
            LabelAdapter labelAdapter = new LabelAdapter(this, strings);
            rcLabel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rcLabel.setAdapter(labelAdapter);

            // The count check keeps spacing from stacking up if this method runs again on the same
            // recycler.
            if (rcLabel.getItemDecorationCount() == 0) {
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(11, 11);
                rcLabel.addItemDecoration(spacesItemDecoration);
            }
            // tvLabel is the "no tags yet" placeholder, so it is hidden whenever tags exist.
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
        }
        // While following, the plus icon is hidden and the text offers to unfollow; otherwise the
        // icon shows and the text offers to follow. clickFollow repeats the same two branches.
        if (base.isCurrentUserIsFollow()) {
            ivFollow.setVisibility(View.GONE);
            tvFollow.setText("取消关注");
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("关注");
        }
        if (base.isLiked()) {
            ivLike.setVisibility(View.GONE);
            tvLike.setText("取消喜欢");
        } else {
            ivLike.setVisibility(View.VISIBLE);
            tvLike.setText("喜欢");
        }
        // Everything after the header area is filled by initData, using the same bean.
        initData(base);
    }

    @Override
    public void getUserBackgroundPic(List<PersonBackgroundBean> base) {

    }

    @Override
    public void editMyInfo() {

    }

    /**
     * Called after a successful follow request. It inverts the stored flag and redraws the button.
     * Following posts a FollowEvent with true plus a DynamicEvent, while unfollowing posts only a
     * FollowEvent with false.
     */
    @Override
    public void clickFollow() {
        personMessageBean.setCurrentUserIsFollow(!personMessageBean.isCurrentUserIsFollow());
        if (personMessageBean.isCurrentUserIsFollow()) {
            ivFollow.setVisibility(View.GONE);
            tvFollow.setText("取消关注");
            EventBus.getDefault().post(new FollowEvent(userId, true));
            EventBus.getDefault().post(new DynamicEvent());
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("关注");
            EventBus.getDefault().post(new FollowEvent(userId, false));
        }
    }

    /**
     * There are three outcomes. With a null result, the liked flag simply toggles. With a result
     * and the like permitted, a LoveDialog is shown when the other user's liked status is true,
     * and then the flag toggles. With a result but the like not permitted, a CertificationDialog
     * is shown and the liked state stays unchanged.
     */
    @Override
    public void addAndCancelLiked(HomeBean base) {
        if (base.getResult() != null) {
            if (base.isCanLikeByIsMember()) {
                if (base.isToUserLikedStatus()) {
                    LoveDialog loveDialog = new LoveDialog(base);
                    loveDialog.show(getSupportFragmentManager(), "love");
                }
                // Here the toggle comes after the optional dialog; the label and icon follow the
                // new flag exactly as in the null-result branch.
                personMessageBean.setLiked(!personMessageBean.isLiked());
                if (personMessageBean.isLiked()) {
                    ivLike.setVisibility(View.GONE);
                    tvLike.setText("取消喜欢");
                } else {
                    ivLike.setVisibility(View.VISIBLE);
                    tvLike.setText("喜欢");
                }
            } else {
                // This branch leaves personMessageBean untouched, so the button keeps its previous
                // text.
                CertificationDialog certification = new CertificationDialog(2);
                certification.show(getSupportFragmentManager(), "certification");
            }

        } else {
            personMessageBean.setLiked(!personMessageBean.isLiked());
            if (personMessageBean.isLiked()) {
                ivLike.setVisibility(View.GONE);
                tvLike.setText("取消喜欢");
            } else {
                ivLike.setVisibility(View.VISIBLE);
                tvLike.setText("喜欢");
            }
        }
    }

    @Override
    public void getLabelList(List<LabelBean> base) {

    }

    /**
     * Runs after the presenter's block request succeeds. It also adds the user's phone number to
     * the chat SDK's blacklist, then confirms with a toast.
     */
    @Override
    public void addToBlackUser() {
        List<String> list = new ArrayList<>();
        list.add(personMessageBean.getUserPhone());
        ChatIMUtil.getInstance().addToBlackList(list);
        CommonUtil.showToast("已拉黑");
    }

    @Override
    public void addOrUpdateUserGoodLife() {

    }

    @Override
    public void addToTipOffUser() {

    }

    @Override
    public void faceTestAndAnalysis(AndAnalysisBean base) {

    }


    /**
     * Fills the remaining sections from the bean, sets up the scroll-driven toolbar style, and
     * builds the basic-info rows. Gender "1" gives one pronoun; any other value gives the other.
     */
    private void initData(PersonMessageBean personMessageBean) {
        sex = personMessageBean.getGender().equals("1") ? "他" : "她";
        tvLabel.setText(sex + "还没有添加标签哦～");
        tvMakeFriend.setText(sex + "还未发布交友预期～");
        tvLive.setText(sex + "还没有上传生活记录～");
        tvGift.setText("快来成为第一个送" + sex + "礼物的人吧～");

        toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
        tvTitleToolbar.setVisibility(View.GONE);
        // Past 450 px of vertical scroll, the toolbar turns white with dark icons, a visible title
        // and a dark status-bar font; at 450 or below it returns to the transparent style. For
        // example, scrollY 451 is white and 450 is transparent. The status bar is re-initialised
        // on every scroll event.
        nes.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (scrollY > 450) {
                toolbar.setBackgroundColor(Color.WHITE);
                toolbar.setNavigationIcon(R.mipmap.icon_back);
                ivShare.setImageResource(R.mipmap.icon_home_share);
                ivMore.setImageResource(R.mipmap.icon_lahei_heise);
                tvTitleToolbar.setVisibility(View.VISIBLE);
                ImmersionBar.with(NewPersonalActivity.this)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                // An alpha of 00 makes the toolbar fully transparent, so the background image
                // shows through.
                toolbar.setBackgroundColor(Color.parseColor("#00ffffff"));
                toolbar.setNavigationIcon(R.mipmap.icon_fanhui_bai);
                ivShare.setImageResource(R.mipmap.icon_fenxiang_bai);
                ivMore.setImageResource(R.mipmap.icon_lahei);
                tvTitleToolbar.setVisibility(View.GONE);
                ImmersionBar.with(NewPersonalActivity.this)
                        .statusBarDarkFont(false)
                        .init();
            }
        });


        //交友预期
        if (!TextUtils.isEmpty(personMessageBean.getMakeFriendsExpect())) {
            // The expectation chips are built in a fixed order: city, age, height, education, pay,
            // then marriage timing. Each chip is added only when its field is non-empty.
            tvMakeFriend.setVisibility(View.GONE);
            labels.setVisibility(View.VISIBLE);
            List<String> label = new ArrayList<>();
            if (!TextUtils.isEmpty(personMessageBean.getExpectCity())) {
                // When the expected city equals the expected province, the name is shown once;
                // otherwise province and city are joined before CommonUtil.city formats them.
                label.add(CommonUtil.getInstance().city(personMessageBean.getExpectCity().equals(personMessageBean.getExpectProvince()) ? personMessageBean.getExpectCity() :
                        personMessageBean.getExpectProvince() + personMessageBean.getExpectCity()));
            }
            if (!TextUtils.isEmpty(personMessageBean.getExpectAge())) {
                // A range like "20-30" becomes "20岁-30岁", and a single value like "25" becomes
                // "25岁-25岁".
                String[] split = personMessageBean.getExpectAge().split("-");
                if (split.length == 2) {
                    label.add(split[0] + "岁-" + split[1] + "岁");
                } else {
                    label.add(split[0] + "岁-" + split[0] + "岁");
                }
            }

            if (!TextUtils.isEmpty(personMessageBean.getExpectHeight())) {
                // Same shape as age, with centimetres: "160-175" becomes "160cm-175cm", and "170"
                // becomes "170cm-170cm".
                String[] split = personMessageBean.getExpectHeight().split("-");
                if (split.length == 2) {
                    label.add(split[0] + "cm-" + split[1] + "cm");
                } else {
                    label.add(split[0] + "cm-" + split[0] + "cm");
                }
            }

            if (!TextUtils.isEmpty(personMessageBean.getExpectEducation())) {
                // An exact "不限" becomes one "any education" chip. "不限-X" becomes "X及以下" and "X-不限"
                // becomes "X及以上". Any other two-part value is shown as is, and a single value gets
                // "及以下" appended.
                if ("不限".equals(personMessageBean.getExpectEducation())) {
                    label.add("学历不限");
                } else {
                    String[] split = personMessageBean.getExpectEducation().split("-");
                    if (split.length == 2) {
                        if ("不限".equals(split[0])) {
                            label.add(split[1] + "及以下");
                        } else if ("不限".equals(split[1])) {
                            label.add(split[0] + "及以上");
                        } else {
                            label.add(personMessageBean.getExpectEducation());
                        }
                    } else {
                        label.add(personMessageBean.getExpectEducation() + "及以下");
                    }
                }
            }

            if (!TextUtils.isEmpty(personMessageBean.getExpectMonthlyPaySection())) {
                // Pay is in thousands: "10-20" becomes "10K-20K", while a value without exactly
                // one dash gets a single "K" appended.
                String[] split = personMessageBean.getExpectMonthlyPaySection().split("-");
                if (split.length == 2) {
                    label.add(split[0] + "K-" + split[1] + "K");
                } else {
                    label.add(personMessageBean.getExpectMonthlyPaySection() + "K");
                }
            }

            if (!TextUtils.isEmpty(personMessageBean.getExpectWhenMarried())) {
                label.add(personMessageBean.getExpectWhenMarried());
            }

            labels.setLabels(label);
        } else {
            tvMakeFriend.setVisibility(View.VISIBLE);
            labels.setVisibility(View.GONE);
        }


        //记录、 礼物
        tvDynamicNum.setText("(" + personMessageBean.getPublishCount() + ")");
        // The newest post's text is shown only when present. Texts longer than 51 characters pass
        // 0 to updateForRecyclerView and shorter ones pass 1, with the available width set to the
        // screen width minus 30 dp.
        if (!TextUtils.isEmpty(personMessageBean.getNewestPublish())) {
            tvDynamic.setText(personMessageBean.getNewestPublish() + "");
            tvDynamic.updateForRecyclerView(
                    personMessageBean.getNewestPublish(),
                    ScreenUtil.getScreenWidth(this) - SizeUtils.dp2px(30),
                    (personMessageBean.getNewestPublish() != null ? personMessageBean.getNewestPublish().length() : 0) > 51 ? 0 : 1);
            tvDynamic.setVisibility(View.VISIBLE);
        } else {
            tvDynamic.setVisibility(View.GONE);
        }

        // basicMessage appends to bassicPersonBeans without clearing it, so it relies on running
        // once per loaded profile.
        basicMessage();
        //生活照片
        if (personMessageBean.getSchoolUserGoodLifeList().size() > 0) {
            // The life-photo list must be non-null for the size check; an empty list shows the
            // no-data block instead.
            LivePhotoAdapter livePhotoAdapter = new LivePhotoAdapter(personMessageBean.getSchoolUserGoodLifeList());
            rcLive.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rcLive.setAdapter(livePhotoAdapter);
            llLiveNoData.setVisibility(View.GONE);
        } else {
            llLiveNoData.setVisibility(View.VISIBLE);
        }
        //恋爱观
        if (!TextUtils.isEmpty(personMessageBean.getLoveViewpoint())) {
            // Falls back to a pronoun-based "still thinking about it" line when the love-viewpoint
            // text is empty.
            tvConcept.setText(personMessageBean.getLoveViewpoint() + "");
        } else {
            tvConcept.setText("关于爱情观，" + sex + "还在思考中～");
        }
        //发布记录
        if (personMessageBean.getNewestPublishUrl().size() > 0) {
            // The grid shape depends on the image count: 1 image uses a single-column list, 2 or 4
            // use a 2-column grid, and any other count uses 3 columns. For example, 4 images form
            // a 2×2 block and 5 images form rows of three.
            rcDynamic.setVisibility(View.VISIBLE);
            MyCenterImgAdapter myCenterImgAdapter;
            if (personMessageBean.getNewestPublishUrl().size() == 1) {
                myCenterImgAdapter = new MyCenterImgAdapter(personMessageBean.getNewestPublishUrl());
                rcDynamic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            } else if (personMessageBean.getNewestPublishUrl().size() == 2 ||
                    personMessageBean.getNewestPublishUrl().size() == 4) {
                myCenterImgAdapter = new MyCenterImgAdapter(personMessageBean.getNewestPublishUrl());
                rcDynamic.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            } else {
                myCenterImgAdapter = new MyCenterImgAdapter(personMessageBean.getNewestPublishUrl());
                rcDynamic.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            }
            // As with the tag list, the decoration is added only once per recycler.
            if (rcDynamic.getItemDecorationCount() == 0) {
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(3, 3);
                rcDynamic.addItemDecoration(spacesItemDecoration);
            }
            rcDynamic.setAdapter(myCenterImgAdapter);
            myCenterImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Tapping an image opens the full-screen viewer at that position, with rcDynamic
                // as the container and NewPersonalActivityClosure as the image-showing callback.
                // The cast requires the bean's list to be an ArrayList at runtime.
                PhotoViewer.INSTANCE.setData((ArrayList<String>) personMessageBean.getNewestPublishUrl())
                        .setImgContainer(rcDynamic)
                        .setCurrentPage(position)
                        .setIndicatorType("INDICATOR_TYPE_TEXT")
                        .setShowImageViewInterface(new NewPersonalActivityClosure(this)).start(this);

            });
        } else {
            rcDynamic.setVisibility(View.GONE);
        }
        //收到的礼物
        if (personMessageBean.getAchieveGiftList().size() > 0) {
            // Received gifts are laid out four per row, and the "be the first to send a gift" text
            // is hidden whenever any exist.
            GiveGiftAdapter giftAdapter = new GiveGiftAdapter(personMessageBean.getAchieveGiftList());
            rcGift.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            rcGift.setAdapter(giftAdapter);
            tvGift.setVisibility(View.GONE);
        } else {
            tvGift.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to UMShareAPI so the share flow started by shareWx can complete
        // inside the share SDK.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a small menu anchored under the more icon, shifted 240 px left. It is not focusable
     * but closes on outside touches. Choosing block first asks for confirmation through
     * PullBlackDialog and then calls the presenter; its success callback, addToBlackUser, does the
     * chat-side block. Choosing report opens ReportActivity with the same "id" extra.
     */
    private void popwindShow() {
        View view = View.inflate(this, R.layout.pop_report, null);
        TextView tvLahei = view.findViewById(R.id.tv_lahei);
        TextView tvJubao = view.findViewById(R.id.tv_jubao);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        //设置popupwindow弹出的位置
        popupWindow.showAsDropDown(ivMore, -240, 0);
        tvLahei.setOnClickListener(v -> {
            popupWindow.dismiss();

            PullBlackDialog pullBlack = new PullBlackDialog();
            pullBlack.show(getSupportFragmentManager(), "lahei");
            pullBlack.setBaseCallBack((method, value) -> {
                mPresenter.addToBlackUser(userId + "");
            });

        });
        tvJubao.setOnClickListener(v -> {
            popupWindow.dismiss();
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("id", userId);
            ActivityUtils.startActivity(intent);
        });
    }

    /**
     * Builds the basic-info rows in a fixed order, each with its own icon, skipping empty fields;
     * the education row is always added. With six rows or fewer, all are shown; with more, only
     * the first six are shown and tv_more is revealed. For example, 9 rows show 6 plus the button.
     */
    private void basicMessage() {
        if (personMessageBean.getAge() != null) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getAge() + "岁", R.mipmap.icon_nl));
        }
        if (personMessageBean.getHeight() != null) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getHeight() + "cm", R.mipmap.icon_sg));
        }
        if (!TextUtils.isEmpty(personMessageBean.getBelongCity())) {
            bassicPersonBeans.add(new BassicPersonBean(CommonUtil.getInstance().city(personMessageBean.getBelongCity()), R.mipmap.icon_jzd));
        }
        if (!TextUtils.isEmpty(personMessageBean.getMonthlyPaySection())) {
            // Salary arrives as "low-high". A low bound of "0" becomes "5K以下", a high bound of
            // "300" becomes "50K以上", and "10-20" becomes "10K-20K". A value that does not split
            // into two parts still adds a row, with empty text.
            String[] split = personMessageBean.getMonthlyPaySection().split("-");
            String salary = "";
            if (split.length == 2) {
                if (split[0].equals("0")) {
                    salary = "5K以下";

                } else if (split[1].equals("300")) {
                    salary = "50K以上";
                } else {
                    salary = split[0] + "K-" + split[1] + "K";
                }
            }
            bassicPersonBeans.add(new BassicPersonBean(salary+"", R.mipmap.icon_yx));
        }

        if (!TextUtils.isEmpty(personMessageBean.getGraduatedSchool())) {
            // The school and education are joined with a middle dot when a school is known;
            // otherwise the education value is used alone.
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getGraduatedSchool() + "·" + personMessageBean.getEducation(), R.mipmap.icon_xl));
        } else {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getEducation(), R.mipmap.icon_xl));
        }
        if (!TextUtils.isEmpty(personMessageBean.getIndustry())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getIndustry(), R.mipmap.icon_hy));
        }
        if (!TextUtils.isEmpty(personMessageBean.getPosition())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getPosition(), R.mipmap.icon_zw));
        }
        if (!TextUtils.isEmpty(personMessageBean.getStarSign())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getStarSign(), R.mipmap.icon_xz));
        }
        if (!TextUtils.isEmpty(personMessageBean.getNativePlace())) {
            bassicPersonBeans.add(new BassicPersonBean(CommonUtil.getInstance().city(personMessageBean.getNativePlace()), R.mipmap.icon_jg));
        }
        if (!TextUtils.isEmpty(personMessageBean.getHousingSituation())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getHousingSituation(), R.mipmap.icon_gf));
        }
        if (!TextUtils.isEmpty(personMessageBean.getCarPurchase())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getCarPurchase(), R.mipmap.icon_gc));
        }
        if (!TextUtils.isEmpty(personMessageBean.getMarriageStatus())) {
            bassicPersonBeans.add(new BassicPersonBean(personMessageBean.getMarriageStatus(), R.mipmap.icon_hunyin));
        }
        // The preview size of six is fixed here and must match the tv_more handler, which later
        // shows every row.
        if (bassicPersonBeans.size() <= 6) {
            tvMore.setVisibility(View.GONE);
            bassicBean.addAll(bassicPersonBeans);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            for (int i = 0; i < 6; i++) {
                bassicBean.add(bassicPersonBeans.get(i));
            }
        }
        bassicPersonAdapter.notifyDataSetChanged();

    }

    /**
     * Opens the full-screen viewer on the single avatar URL, anchored to rcHeader, loading it with
     * Glide and the same placeholder as the page.
     */
    private void toHeader() {
        if (personMessageBean != null) {
            List<String> header = new ArrayList<>();
            header.add(personMessageBean.getHeadImageUrl());
            PhotoViewer.INSTANCE.setData((ArrayList<String>) header)
                    .setImgContainer(rcHeader)
                    .setCurrentPage(0)
                    .setIndicatorType("INDICATOR_TYPE_TEXT")
                    .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                        @Override
                        public void show(ImageView iv, String url) {
                            Glide.with(NewPersonalActivity.this).load(url)
                                    .placeholder(R.mipmap.icon_default)
                                    .into(iv);
                        }
                    }).start(this);
        }
    }

    /**
     * Shares a web page to WeChat. Its data query parameter is the profile JSON from getJson,
     * escaped with Uri.encode; the card's title and thumbnail come from the user's name and
     * avatar.
     */
    private void shareWx() {
        UMWeb web = new UMWeb("https://www.share-home.example/homepage.html?data=" + Uri.encode(getJson()));
        web.setTitle(personMessageBean.getUserName() + "的佳伊主页");//标题
        web.setThumb(new UMImage(this, personMessageBean.getHeadImageUrl()));  //缩略图
        web.setDescription("我觉得这个人很不错，来看看，说不定是你的菜");//描述
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web).share();

    }

    /**
     * Copies a subset of the profile into SharePersonMessageBean and serialises it with Gson. The
     * avatar URL is URL-encoded here before the whole JSON is escaped again in shareWx, so it ends
     * up encoded twice.
     */
    private String getJson() {
        SharePersonMessageBean sharePersonMessageBean = new SharePersonMessageBean();
        sharePersonMessageBean.setGender(personMessageBean.getGender());
        sharePersonMessageBean.setUserName(personMessageBean.getUserName());
        sharePersonMessageBean.setHeight(personMessageBean.getHeight());
        sharePersonMessageBean.setLabel(personMessageBean.getLabel());
        sharePersonMessageBean.setHeadImageUrl(EncodeUtils.urlEncode(personMessageBean.getHeadImageUrl()));
        sharePersonMessageBean.setBelongCity(personMessageBean.getBelongCity());
        sharePersonMessageBean.setEducation(personMessageBean.getEducation());
        sharePersonMessageBean.setGraduatedSchool(personMessageBean.getGraduatedSchool());
        sharePersonMessageBean.setIndustry(personMessageBean.getIndustry());
        sharePersonMessageBean.setMonthlyPaySection(personMessageBean.getMonthlyPaySection());
        sharePersonMessageBean.setMakeFriendsExpect(personMessageBean.getMakeFriendsExpect());
        sharePersonMessageBean.setAuth(personMessageBean.isAuth());
        sharePersonMessageBean.setMember(personMessageBean.isMember());
        sharePersonMessageBean.setExpectEducation(personMessageBean.getExpectEducation());
        sharePersonMessageBean.setExpectAge(personMessageBean.getExpectAge());
        sharePersonMessageBean.setExpectHeight(personMessageBean.getExpectHeight());
        sharePersonMessageBean.setExpectMonthlyPaySection(personMessageBean.getExpectMonthlyPaySection());
        sharePersonMessageBean.setExpectCity(personMessageBean.getExpectCity());
        sharePersonMessageBean.setExpectWhenMarried(personMessageBean.getExpectWhenMarried());
        sharePersonMessageBean.setGraduationAuthStatus(personMessageBean.getGraduationAuthStatus());
        return new Gson().toJson(sharePersonMessageBean);
    }
}
