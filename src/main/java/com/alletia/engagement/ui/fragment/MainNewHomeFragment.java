/*
 * Drives a swipeable stack of recommended-user cards. It fills one shared list either from a
 * presenter response or from a JSON copy cached in SPUtils, and shows that list through a
 * NewCardAdapter on a CardSlidePanel. It then reacts to swipes, taps and follow events. Stored
 * keys carry state between visits: homeTime is the fetch date, homeData the last card list,
 * homePosition the user id of the last swiped card, and numAuth a swipe counter. Swipe callbacks
 * update the position and counter, onShow tops up the list when the shown card is among the last
 * three, and getRecommendSchoolUser replaces already-seen cards with fetched or cached ones.
 */
package com.alletia.engagement.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.adapter.NewCardAdapter;
import com.alletia.engagement.base.BaseCallBack;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.bean.request.FollowRequest;
import com.alletia.engagement.bean.request.HomeRequest;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.bean.response.SearchUserListBean;
import com.alletia.engagement.contract.HomeContract;
import com.alletia.engagement.event.DynamicEvent;
import com.alletia.engagement.event.FollowEvent;
import com.alletia.engagement.presenter.HomePresenter;
import com.alletia.engagement.ui.activity.FilterActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.ui.dialog.BuyCoinDialog;
import com.alletia.engagement.ui.dialog.CertificationDialog;
import com.alletia.engagement.ui.dialog.ConfessionDialog;
import com.alletia.engagement.ui.dialog.LoveDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.TimeUtil;
import com.stone.card.library.CardSlidePanel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页模块
 */
public class MainNewHomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View,
        NewCardAdapter.OnClickListener, CardSlidePanel.CardSwitchListener {

    @BindView(R.id.iv_withdraw)
    ImageView ivWithdraw;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_classification)
    RelativeLayout ivClassification;
    @BindView(R.id.csp)
    CardSlidePanel mCardSlidePanel;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    /**
     * Backing list handed to each NewCardAdapter created here; every refill changes it in place
     * and then notifies the adapter.
     */
    private List<HomeUserBean> data;
    private NewCardAdapter mAdapter;
    private AnimationDrawable mLoadingAnim;

    /**
     * Swipe counter read from storage when the fragment is constructed. It goes up on each
     * vanished card and is reset to 0 in showAuth when it reaches 10.
     */
    private int numAuth = SPUtils.getInstance().getInt("numAuth", 0);
    /**
     * User id of the last swiped card, read back from homePosition so a same-day visit can resume
     * after it.
     */
    private int nowUserId = 0;
    /**
     * Set by onShow to the index of the shown card, and used by getRecommendSchoolUser as the
     * number of leading cards to drop; reset to 0 after each response.
     */
    private int seen = 0;//已滑过的卡片数

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_new_home;
    }

    @Override
    protected void initView(View view) {
        // Attached before any fetch below, because getHomeUser calls into the presenter straight
        // away.
        if (mPresenter != null)
            mPresenter.attachView(this);

        data = new ArrayList<>();
        mAdapter = new NewCardAdapter(getActivity(), data);
        mCardSlidePanel.setAdapter(mAdapter);
        mCardSlidePanel.setCardSwitchListener(this);
        mAdapter.setonClickListener(this);

        // homeTime is written only in getRecommendSchoolUser, so an empty value means no response
        // has arrived yet on this device.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("homeTime"))) {
            //若无缓存，开始接口调用
            getHomeUser();
        } else {
            //若有缓存，先进行数据处理再进行调用接口
            dataLocation();
        }

        //页面等待动画
        ivLoading.setImageResource(R.drawable.loading_img);
        mLoadingAnim = (AnimationDrawable) ivLoading.getDrawable();
        mLoadingAnim.start();
        // The loading overlay hides after a fixed 2.5 s whether or not data has arrived; the null
        // check skips the UI update if the fragment has lost its activity meanwhile.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    rlLoading.setVisibility(View.GONE);
                    mLoadingAnim.stop();
                });
            }
        }, 2500L);
    }

    /**
     * 页面首次打开或刷新获取首页用户
     */
    private void getHomeUser() {
        // Every call asks for page 1 with 10 users; no page counter is kept, so each top-up
        // repeats the same request.
        HomeRequest homeRequest = new HomeRequest();
        homeRequest.setPageSize(10);
        homeRequest.setPageNum(1);
        mPresenter.getRecommendSchoolUser(homeRequest);
    }

    /**
     * 页面打开数据处理
     */
    private void dataLocation() {
        //判断今天是否调用过接口
        int homeYear = TimeUtil.getInstance().getDate(SPUtils.getInstance().getString("homeTime")).get(Calendar.YEAR);
        // homeTime is stored in the same yyyy年MM月dd日 pattern used for today below, so both dates
        // parse alike. The year must match as well as the day of year, since day-of-year alone
        // would match the same date a year later.
        int homeDay = TimeUtil.getInstance().getDate(SPUtils.getInstance().getString("homeTime")).get(Calendar.DAY_OF_YEAR);
        int nowYear = TimeUtil.getInstance().getDate(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())).get(Calendar.YEAR);
        int nowDay = TimeUtil.getInstance().getDate(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())).get(Calendar.DAY_OF_YEAR);
        //若为今天，则按id先进行数据处理，再进行接口调用，若为非今天，则直接进行接口调用，若无缓存，也为直接调用接口
        if (nowYear == homeYear && homeDay == nowDay) {
            nowUserId = SPUtils.getInstance().getInt("homePosition", 0);
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("homeData"))) {
                List<HomeUserBean> list = new Gson().fromJson(SPUtils.getInstance().getString("homeData"), new TypeToken<List<HomeUserBean>>() {
                }.getType());
                // If the last swiped id is not in the cache, nowIndex stays 0 and display starts
                // from the second cached card.
                int nowIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (nowUserId == list.get(i).getUserId()) {
                        nowIndex = i;
                        break;
                    }
                }
                // Only cards after the last swiped one are queued, e.g. with 10 cached users and
                // the last swiped at index 5, indexes 6 to 9 are added.
                for (int i = 0; i < list.size(); i++) {
                    if (i > nowIndex) {
                        data.add(list.get(i));
                    }
                }
                // When fewer than three cards would remain, the whole cached list is appended
                // after them. With 10 cached and nowIndex 7, 7 > 6 holds, so data gets indexes 8
                // and 9 followed by all 10.
                if(nowIndex > list.size() - 4){
                    data.addAll(list);
                }
                // This branch loads only from cache and makes no request. A new adapter is bound
                // over the filled list, and its listeners are set again.
                mAdapter = new NewCardAdapter(getActivity(), data);
                mCardSlidePanel.setAdapter(mAdapter);
                mCardSlidePanel.setCardSwitchListener(this);
                mAdapter.setonClickListener(this);
            } else {
                getHomeUser();
            }
        } else {
            getHomeUser();
        }
    }

    @OnClick({R.id.rl_withdraw, R.id.iv_classification})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdraw:
                // Undo works only while ivWithdraw is selected, which a left swipe in onCardVanish
                // sets. A like or a retract clears it, so at most one card can be pulled back per
                // swipe.
                if (ivWithdraw.isSelected()) {
                    mCardSlidePanel.retractItem();
                    ivWithdraw.setSelected(false);
                }
                break;
            case R.id.iv_classification:
                ActivityUtils.startActivity(new Intent(getContext(), FilterActivity.class));
                break;
        }
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter();
    }

    @Override
    public void clickFollow(ImageView view) {
        CommonUtil.showToast("已关注");
    }

    @Override
    public void clickLike(HomeBean homeBean) {
        //canLikeByIsMember为false，则为未认证
        if (homeBean.isCanLikeByIsMember()) {
            //isToUserLikedStatus为true，则显示双向钥匙
            if (homeBean.isToUserLikedStatus()) {
                // A mutual like opens the love dialog; a one-way like by a member shows nothing
                // here.
                LoveDialog loveDialog = new LoveDialog(homeBean);
                loveDialog.show(getChildFragmentManager(), "love");
            }
        } else {
            CertificationDialog certificationDialog = new CertificationDialog(2);
            certificationDialog.show(getChildFragmentManager(), "certification");
        }
    }

    @Subscribe
    public void OnFollowEvent(FollowEvent followEvent) {
        // Follow changes posted on the EventBus (useEventBus returns true) are applied to the
        // list, the cache and the top card.
        follow(followEvent.getUserId(), followEvent.isFollow());
    }

    /**
     * 更新缓存中用户的关注状态，并刷新顶部卡片的关注按钮
     *
     * @param userId   用户id
     * @param isFollow 是否已关注
     */
    private void follow(int userId, boolean isFollow) {
        // A DynamicEvent is posted on every call, before and whether or not userId is found in the
        // list.
        EventBus.getDefault().post(new DynamicEvent());
        for (int i = 0; i < data.size(); i++) {
            if (userId == data.get(i).getUserId()) {
                HomeUserBean homeUserBean = data.get(i);
                homeUserBean.setCurrentUserIsFollow(isFollow);
                data.set(i, homeUserBean);
                // homeData is overwritten with the displayed list, including its current order and
                // any appended copies, not with the earlier cache.
                SPUtils.getInstance().put("homeData", new Gson().toJson(data));
            }
        }
        // Only the top card's buttons are changed, whatever user that card shows.
        View view = mCardSlidePanel.getTopView();
        ImageView ivFollowYes = view.findViewById(R.id.iv_follow_yes);
        ImageView ivFollow = view.findViewById(R.id.iv_follow);
        // Unfollow restores the follow button over 100 ms: ivFollow fades in while the checked
        // icon fades out and turns 90°. The scale animators run from 1 to 1, which resets any
        // scale that followUser left at 0.
        if (!isFollow) {
            ivFollow.setVisibility(View.VISIBLE);
            ivFollowYes.setVisibility(View.VISIBLE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivFollow, "alpha", 0f, 1f);
            ObjectAnimator alphaAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "alpha", 1f, 0f);
            ObjectAnimator rotationAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "rotation", 0f, 90f);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivFollow, "scaleX", 1f, 1f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivFollow, "scaleY", 1f, 1f);
            ObjectAnimator scaleXAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "scaleX", 1f, 1f);
            ObjectAnimator scaleYAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "scaleY", 1f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(100);
            set.play(alphaAnimator)
                    .with(alphaAnimatorYes)
                    .with(rotationAnimatorYes)
                    .with(scaleXAnimator)
                    .with(scaleYAnimator)
                    .with(scaleXAnimatorYes)
                    .with(scaleYAnimatorYes);
            set.start();
        } else {
            // Followed: both icons are hidden.
            ivFollow.setVisibility(View.GONE);
            ivFollowYes.setVisibility(View.GONE);
        }
    }

    @Override
    public void follow(ImageView ivFollow, ImageView ivFollowYes, HomeUserBean user) {
        followUser(ivFollow, ivFollowYes, user);
    }

    @Override
    public void like(HomeUserBean homeUserBean, int position) {
        // The confession dialog's callback opens BuyCoinDialog, and that dialog's callback shows
        // the same confession dialog instance again.
        ConfessionDialog confessionDialog = new ConfessionDialog(homeUserBean.getUserId(), homeUserBean.getUserPhone(), homeUserBean.getUserName(), null);
        confessionDialog.show(getChildFragmentManager(), "confession");
        confessionDialog.setBaseCallBack((BaseCallBack<String, String>) (result, message) -> {
            BuyCoinDialog buyCoinDialog = new BuyCoinDialog();
            buyCoinDialog.show(getChildFragmentManager(), "buyvip");
            buyCoinDialog.setBaseCallBack((BaseCallBack<String, String>) (result1, message1)
                    -> confessionDialog.show(getChildFragmentManager(), "confession"));
        });
    }

    @Override
    public void toUser(HomeUserBean homeUserBean) {
        // Opens the profile with the user id as the extra "id"; without a connection only a toast
        // is shown.
        if (NetworkUtils.isConnected()) {
            Intent intent = new Intent(getContext(), NewPersonalActivity.class);
            intent.putExtra("id", homeUserBean.getUserId());
            ActivityUtils.startActivity(intent);
        } else {
            CommonUtil.showToast("网络未连接");
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onCardVanish(int position, int direction) {
        // Direction 1 counts as like and any other value as dislike. Both count toward the
        // certification prompt and store the vanished card's user id as the resume point. showAuth
        // runs before numAuth is saved, so when the counter hits 10 the stored value is the reset
        // 0.
        if (direction == 1) {
            //喜欢
            numAuth++;
            showAuth();
            SPUtils.getInstance().put("numAuth", numAuth);
            SPUtils.getInstance().put("homePosition", data.get(position).getUserId());
            ivWithdraw.setSelected(false);
            FollowRequest followRequest = new FollowRequest();
            followRequest.setLikedUserId(data.get(position).getUserId());
            // Only a like sends a request to the presenter.
            mPresenter.clickLike(followRequest);
        } else {
            //不喜欢
            numAuth++;
            showAuth();
            SPUtils.getInstance().put("numAuth", numAuth);
            SPUtils.getInstance().put("homePosition", data.get(position).getUserId());
            // A dislike enables one undo through rl_withdraw.
            ivWithdraw.setSelected(true);
        }
    }

    /**
     * 每滑动10次显示认证弹框，若本人为认证用户，则无需显示
     */
    private void showAuth() {
        // isAuth defaults to true here, so with no stored flag the prompt never appears. Otherwise
        // it appears when the counter equals exactly 10, i.e. on the tenth swipe since the last
        // reset.
        if (!SPUtils.getInstance().getBoolean("isAuth", true)) {
            if (numAuth == 10) {
                numAuth = 0;
                CertificationDialog certificationDialog = new CertificationDialog(1);
                certificationDialog.show(getChildFragmentManager(), "certification");
            }
        }
    }

    /**
     * 根据滑动方向显示喜欢或不喜欢标识
     */
    @Override
    public void onCardMove(float offset, View lastView, View currentView) {
        // Clears both markers on the previous card so no tint stays on it.
        if (lastView != null) {
            lastView.findViewById(R.id.iv_show_like).setAlpha(0f);
            lastView.findViewById(R.id.iv_show_nolike).setAlpha(0f);
        }
        // The marker's alpha equals the size of the offset: positive fades in the like marker,
        // negative the dislike marker. For example, an offset of -0.4 gives the dislike marker
        // alpha 0.4.
        if (offset > 0f) {
            currentView.findViewById(R.id.iv_show_like).setAlpha(Math.abs(offset));
        } else if (offset < 0f) {
            currentView.findViewById(R.id.iv_show_nolike).setAlpha(Math.abs(-offset));
        } else {
            currentView.findViewById(R.id.iv_show_like).setAlpha(0f);
            currentView.findViewById(R.id.iv_show_nolike).setAlpha(0f);
        }
    }

    @Override
    public void onCardRetract(int position, int direction) {
    }

    @Override
    public void onShow(int position) {
        // Fires when the shown card is among the last three, e.g. with 10 cards at position 7, 8
        // or 9.
        if (position >= data.size() - 3) {
            seen = position;
            // isAuth defaults to false here, so with no stored flag the cache path runs.
            if (!SPUtils.getInstance().getBoolean("isAuth", false)) {
                //剩余卡片不足时，非认证用户用本地缓存数据补充
                List<HomeUserBean> list = new Gson().fromJson(SPUtils.getInstance().getString("homeData"),
                        new TypeToken<List<HomeUserBean>>() {
                        }.getType());
                if (list != null) {
                    // Drops the first seen cards and appends the whole cached list, so cached
                    // users can show again. With 10 cards and seen 7, three remain, followed by
                    // the cache.
                    List<HomeUserBean> deletelist = new ArrayList<>();
                    for (int i = 0; i < seen; i++) {
                        deletelist.add(data.get(i));
                    }
                    data.removeAll(deletelist);
                    data.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                //剩余卡片不足时，认证用户刷新首页用户数据
                getHomeUser();
            }

        }
    }

    @Override
    public int onFunctionEnabled() {
        return 4;
    }

    @Override
    public void getRecommendSchoolUser(List<HomeUserBean> list) {
        //记录调用接口时间
        SPUtils.getInstance().put("homeTime", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        // Empty response: the seen cards are replaced by the cached list and homeData is left as
        // it was; without a cache, data is not changed.
        if (list.size() == 0) {
            //若无更多数据获取，用本地缓存数据替换
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("homeData"))) {
                List<HomeUserBean> cachedList = new Gson().fromJson(SPUtils.getInstance().getString("homeData"),
                        new TypeToken<List<HomeUserBean>>() {
                        }.getType());
                List<HomeUserBean> deletelist = new ArrayList<>();
                for (int i = 0; i < seen; i++) {
                    deletelist.add(data.get(i));
                }
                data.removeAll(deletelist);
                data.addAll(cachedList);
            }
        } else {
            //若有更多数据获取，用新获取的数据替换已看过的数据并缓存
            List<HomeUserBean> deletelist = new ArrayList<>();
            for (int i = 0; i < seen; i++) {
                deletelist.add(data.get(i));
            }
            data.removeAll(deletelist);
            data.addAll(list);
            SPUtils.getInstance().put("homeData", new Gson().toJson(data));
        }
        // Reset so that a later refill drops nothing until onShow sets it again.
        seen = 0;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchSchoolUserByCondition(SearchUserListBean searchUserListBean) {

    }

    //点击关注时发起请求并播放关注动画
    private void followUser(ImageView ivFollow, ImageView ivFollowYes, HomeUserBean homeUserBean) {
        // Builds the request for the card's user with isFollow false and passes ivFollow to the
        // presenter. The animation starts at once without waiting for a reply.
        FollowRequest followRequest = new FollowRequest();
        followRequest.setFollowedUserId(homeUserBean.getUserId());
        followRequest.setIsFollow(false);
        mPresenter.clickFollow(followRequest, ivFollow);
        ivFollowYes.setVisibility(View.VISIBLE);
        // First 600 ms stage: the follow button fades and shrinks to 0 while the checked icon
        // fades in and rotates from -90° to 0°.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivFollow, "alpha", 1f, 0f);
        ObjectAnimator alphaAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "alpha", 0f, 1f);
        ObjectAnimator rotationAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "rotation", -90f, 0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivFollow, "scaleX", 1f, 0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivFollow, "scaleY", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(600);
        set.play(alphaAnimator)
                .with(alphaAnimatorYes)
                .with(rotationAnimatorYes)
                .with(scaleXAnimator)
                .with(scaleYAnimator);
        set.start();
        // The listener is added after start() but still receives the end callback, because the set
        // runs over later frames.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Second 600 ms stage shrinks the checked icon to 0. Only when it ends is
                // follow(userId, true) called, which hides both icons and updates the list and
                // cache.
                ObjectAnimator scaleXAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "scaleX", 1f, 0f);
                ObjectAnimator scaleYAnimatorYes = ObjectAnimator.ofFloat(ivFollowYes, "scaleY", 1f, 0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(600);
                animatorSet.play(scaleXAnimatorYes)
                        .with(scaleYAnimatorYes);
                animatorSet.start();

                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //动画结束后更新关注状态
                        follow(homeUserBean.getUserId(), true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }


            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
