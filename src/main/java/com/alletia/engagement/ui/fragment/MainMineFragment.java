/*
 * Shows the signed-in user's profile page. On every start it attaches itself to its MinePresenter
 * and requests the main page data. The presenter's myMainPage callback caches the UserBean, copies
 * key values into SPUtils storage under fixed keys, and fills the avatar, counters, VIP and
 * verification badges. Clicks route each row to an activity, a web page, a share panel or a
 * photo-posting dialog, and some rows refuse to open when the network is down. The like-me and
 * dynamic rows need the cached bean, so they do nothing until the first callback arrives.
 */
package com.alletia.engagement.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpFragment;
import com.alletia.engagement.bean.response.UserBean;
import com.alletia.engagement.contract.MineContract;
import com.alletia.engagement.presenter.MinePresenter;
import com.alletia.engagement.ui.activity.CertificationCenterActivity;
import com.alletia.engagement.ui.activity.FansActivity;
import com.alletia.engagement.ui.activity.FollowActivity;
import com.alletia.engagement.ui.activity.LikeMeActivity;
import com.alletia.engagement.ui.activity.MyBalanceActivity;
import com.alletia.engagement.ui.activity.MyDynamicActivity;
import com.alletia.engagement.ui.activity.MyLikeActivity;
import com.alletia.engagement.ui.activity.NewMyMessageActivity;
import com.alletia.engagement.ui.activity.SetActivity;
import com.alletia.engagement.ui.activity.SuggestActivity;
import com.alletia.engagement.ui.activity.VipCenterActivity;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.util.CommonUtil;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.view.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class MainMineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_authen)
    ImageView ivAuthen;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_authen)
    LinearLayout llAuthen;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.tv_like_me)
    TextView tvLikeMe;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_like_me)
    LinearLayout llLikeMe;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;
    @BindView(R.id.ll_my_like)
    LinearLayout llMyLike;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_head_status)
    TextView tvHeadStatus;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.ll_anquan)
    LinearLayout llAnquan;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    /**
     * Set only in myMainPage, and null until the presenter delivers data. The click handler checks
     * it before use.
     */
    private UserBean userBean;

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached on each start, before the request, so the callback has somewhere to
        // deliver. The checks guard against the presenter not having been created in
        // initPresenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (mPresenter != null) {
            mPresenter.myMainPage();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    public void myMainPage(UserBean bean) {
        userBean = bean;
        // These values go into SPUtils storage under fixed key names, so any code reading them
        // back must use the same keys.
        SPUtils.getInstance().put("userNo", bean.getUserNo());
        SPUtils.getInstance().put("currencyValue", bean.getCurrencyValue());
        SPUtils.getInstance().put("isAuth", bean.isAuth());
        SPUtils.getInstance().put("isMember", bean.isMember());
        SPUtils.getInstance().put("userName", bean.getUserName());
        SPUtils.getInstance().put("userHeader", bean.getHeadImageUrl());


        ImageUtil.getInstance().setImg(getActivity(), bean.getHeadImageUrl(), ivHeader);
        // Appending "" turns each value into a string. A null name would show as the text null.
        tvName.setText(bean.getUserName() + "");
        tvDynamic.setText(bean.getPublishNum() + "");
        tvFollow.setText(bean.getFollowNum() + "");
        tvFans.setText(bean.getFansNum() + "");
        // The education badge comes from stored data, not from the bean. Only status 3 gets the
        // yes icon, and any other value, including a missing key, gets the no icon.
        ivEducation.setImageResource(SPUtils.getInstance().getInt("graduationAuthStatus") == 3 ? R.mipmap.icon_education_yes : R.mipmap.icon_education_no);
        // A count of zero or below hides the label. For example, 5 shows as "5人".
        if (bean.getLikedNum() <= 0) {
            tvLikeMe.setVisibility(View.GONE);
        } else {
            tvLikeMe.setVisibility(View.VISIBLE);
            tvLikeMe.setText(bean.getLikedNum() + "人");
        }
        // Both branches write the same id text, so membership changes only the VIP button label.
        if (bean.isMember()) {
            tvUserId.setText("佳伊号：" + bean.getUserNo());
            tvOpenVip.setText("立即续费");
        } else {
            tvUserId.setText("佳伊号：" + bean.getUserNo());
            tvOpenVip.setText("立即开通");
        }
        ivAuthen.setImageResource(bean.isAuth() ? R.mipmap.icon_v : R.mipmap.icon_home_not_certified);
        // These two icons are always opposite: members see ivVip, and non-members see ivIsVip.
        ivVip.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
        ivIsVip.setVisibility(bean.isMember() ? View.GONE : View.VISIBLE);
        // Status 3 shows the label in red and status 2 hides it. Every other value, including 0 or
        // 1, shows the third label in dark grey.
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
    }

    @Override
    public void addProblemSuggest() {

    }

    @OnClick({R.id.ll_vip, R.id.ll_money, R.id.ll_authen, R.id.ll_my_message, R.id.ll_my_like, R.id.ll_follow,
            R.id.ll_fan, R.id.ll_set, R.id.iv_release, R.id.ll_like_me, R.id.ll_anquan, R.id.ll_share, R.id.ll_suggest, R.id.ll_dynamic})
    public void OnClick(View view) {
        // Every id in the @OnClick list has exactly one case here. A new id added to the list
        // needs a case too, or its tap does nothing.
        switch (view.getId()) {
            case R.id.iv_release:
                SendPhotoDialog dialog = new SendPhotoDialog(new ArrayList<>(), 9);
                dialog.show(getChildFragmentManager(), "sendPhotoDialog");
                break;
            case R.id.ll_share:
                shareAll();
                break;
            case R.id.ll_anquan:
                // Opens a fixed page in the in-app web view, passing a colour argument for that
                // screen.
                RouteUtil.getInstance().toWebView(getActivity(), "http://www.app.example/security.html", 0xff3e33ff);
                break;
            case R.id.ll_my_message:
                // Only the message, like-me, VIP and dynamic rows check connectivity first. The
                // other rows open their screens regardless.
                if (NetworkUtils.isConnected()) {
                    ActivityUtils.startActivity(NewMyMessageActivity.class);
                } else {
                    CommonUtil.showToast("网络未连接");
                }
                break;
            case R.id.ll_money:
                ActivityUtils.startActivity(MyBalanceActivity.class);
                break;
            case R.id.ll_like_me:
                if (NetworkUtils.isConnected()) {
                    // Without a loaded bean the tap is silently ignored, even when online.
                    if (userBean != null) {
                        Intent likeIntent = new Intent(getContext(), LikeMeActivity.class);
                        // The count travels as a string extra named num. For example, 12 becomes
                        // "12".
                        likeIntent.putExtra("num", userBean.getLikedNum() + "");
                        ActivityUtils.startActivity(likeIntent);
                    }
                } else {
                    CommonUtil.showToast("网络未连接");
                }
                break;
            case R.id.ll_suggest:
                ActivityUtils.startActivity(SuggestActivity.class);
                break;
            case R.id.ll_vip:
                if (NetworkUtils.isConnected()) {
                    ActivityUtils.startActivity(VipCenterActivity.class);
                } else {
                    CommonUtil.showToast("网络未连接");
                }
                break;
            case R.id.ll_authen:
                ActivityUtils.startActivity(CertificationCenterActivity.class);
                break;
            case R.id.ll_my_like:
                ActivityUtils.startActivity(MyLikeActivity.class);
                break;
            case R.id.ll_follow:
                ActivityUtils.startActivity(FollowActivity.class);
                break;
            case R.id.ll_fan:
                ActivityUtils.startActivity(FansActivity.class);
                break;
            case R.id.ll_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.ll_dynamic:
                if (NetworkUtils.isConnected()) {
                    if (userBean != null) {
                        Intent intent = new Intent(getContext(), MyDynamicActivity.class);
                        // The cached bean itself is changed before it is sent. Graduation status
                        // comes from storage with 1 as the fallback, the user id comes from the
                        // stored userid, and the self flag is set. These changes remain on
                        // userBean afterwards.
                        userBean.setGraduationAuthStatus(SPUtils.getInstance().getInt("graduationAuthStatus", 1));
                        userBean.setUseId(SPUtils.getInstance().getString("userid"));
                        userBean.setMySelf(true);
                        intent.putExtra("user", userBean);
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    CommonUtil.showToast("网络未连接");
                }
                break;
        }
    }

    private void shareAll() {
        // Builds a web-link share with a title, logo thumbnail and description, then opens the
        // share panel limited to four targets.
        UMWeb web = new UMWeb("https://www.app.example/");
        web.setTitle("佳伊app--高质人群，真实交友");
        web.setThumb(new UMImage(getContext(), R.mipmap.ic_logo));
        web.setDescription("真实、高质、智能、免费畅聊交友社区");
        new ShareAction(getActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result to UMShareAPI lets the share library receive results from the
        // screens it launched during sharing.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, so this page applies no immersive status bar handling of its own.
     */
    @Override
    public void ImmersionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    /**
     * Left empty because all content is filled later by myMainPage once the presenter responds.
     */
    @Override
    protected void initView(View view) {

    }
}
