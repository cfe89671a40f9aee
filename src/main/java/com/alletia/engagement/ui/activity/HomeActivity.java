/*
 * Hosts the main screen: a bottom navigation bar switches among four fragments held in a fixed
 * array, and lastfragment records the one shown so each switch hides one fragment and shows
 * another. Two badges are kept current: the chat badge from the summed unread counts of IM
 * conversations, and the find badge from a presenter call for unread comment counts. These are
 * refreshed on start, on incoming one-to-one messages, on ChatEvent and on custom push messages.
 * When the presenter returns the latest app version, a one-shot location fix starts for users with
 * a cached token and the update download begins; a successful fix is sent to the presenter and
 * cached in shared preferences.
 */
package com.alletia.engagement.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.bean.request.LngLatRequest;
import com.alletia.engagement.bean.response.DynamicMessageNum;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.bean.response.VerSionBean;
import com.alletia.engagement.config.Config;
import com.alletia.engagement.contract.ValidateTokenContract;
import com.alletia.engagement.event.ChatEvent;
import com.alletia.engagement.event.DynamicMessageEvent;
import com.alletia.engagement.presenter.ValidateTokenPresenter;
import com.alletia.engagement.push.PushUtils;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.dialog.GuideDialog;
import com.alletia.engagement.ui.fragment.MainFindFragment;
import com.alletia.engagement.ui.fragment.MainMessageFragment;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.alletia.engagement.ui.fragment.MainNewHomeFragment;
import com.alletia.engagement.util.CommonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Serves as the view for the token presenter, whose replies arrive through the overridden
 * callbacks below, and as the listener for the single location request set up in initView.
 */
public class HomeActivity extends BaseMvpActivity<ValidateTokenPresenter> implements ValidateTokenContract.View, AMapLocationListener {
    private MainNewHomeFragment mainHomeFragment;
    private MainMessageFragment mainMessageFragment;
    private MainFindFragment mainFindFragment;
    private MainMineFragment mainMineFragment;
    /**
     * Indexed 0 to 3 in the same order as the cases of the navigation listener; lastfragment and
     * switchFragment index into it, so this order and the menu handling must stay in step.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0 because initView shows the home fragment first; only the navigation listener
     * changes it, after a switch has been committed.
     */
    private int lastfragment = 0;//用于记录上个选择的Fragment
    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.nav_host_fragment)
    FrameLayout navHostFragment;

    private AMapLocationClient mLocationClient = null;
    /**
     * Set on the first back key release so that later releases fall through to the default
     * handling.
     */
    private boolean exit = false;

    private Badge badgeChat;
    private Badge badgeDynamic;
    private V2TIMSimpleMsgListener simpleMsgListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Attaches this view before the version request made later in this method, so its reply
        // can reach getLatestAppVersion.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mainHomeFragment = new MainNewHomeFragment();
        mainMessageFragment = new MainMessageFragment();
        mainFindFragment = new MainFindFragment();
        mainMineFragment = new MainMineFragment();


        // Only the home fragment is placed in the container here; the other three are added the
        // first time switchFragment selects them.
        fragments = new Fragment[]{mainHomeFragment, mainMessageFragment, mainFindFragment, mainMineFragment};
        // Home stays added after this and is later hidden rather than removed, so its state is
        // kept across tab switches.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.nav_host_fragment, mainHomeFragment)
                .show(mainHomeFragment)
                .commit();


        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Clearing the tint lets the selected and unselected mipmap icons keep their own colours;
        // the listener swaps them by hand.
        navView.setItemIconTintList(null);
        // Item 0 is home, the fragment shown first, so it starts with the selected icon.
        navView.getMenu().getItem(0).setIcon(R.mipmap.icon_home_selected);

        View chatView = navView.findViewById(R.id.navigation_message);

        // Starts at zero and is filled in by setChatBadge, anchored at the top end of the message
        // tab.
        badgeChat = new QBadgeView(this).bindTarget(chatView)
                .setShowShadow(false)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeChat.setGravityOffset(40, 10, false);


        View findView = navView.findViewById(R.id.navigation_find);

        // Filled in only by getNoReadPublishCommentNum, after the presenter replies.
        badgeDynamic = new QBadgeView(this).bindTarget(findView)
                .setShowShadow(false)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
        badgeDynamic.setGravityOffset(40, 10, false);

        // Configured for a single high-accuracy fix; startLocation is only called from
        // getLatestAppVersion, and the result arrives in onLocationChanged.
        mLocationClient = new AMapLocationClient(this);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Network timeout for the location request, in milliseconds.
        mLocationOption.setHttpTimeOut(2000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);

        // The IM SDK is initialised before the message listener is added and before login below.
        inSdk(this);
        // Only one-to-one text and custom messages refresh the badge, and the count is recomputed
        // from all conversations rather than incremented.
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                setChatBadge();
            }

            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                setChatBadge();
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
        // Logs in with the phone and signature cached in shared preferences, passing empty strings
        // when either is absent; getUserIMSign repeats the login with a new signature.
        ChatIMUtil.getInstance().login(this, SPUtils.getInstance().getString("userPhone", ""), SPUtils.getInstance().getString("usersign", ""));

        mPresenter.getLatestAppVersion(1);

        // Custom push messages with a non-empty custom payload are forwarded to the handler; a
        // null message or an empty payload is ignored.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                if (msg == null) {
                    return;
                }
                if (TextUtils.isEmpty(msg.custom)) {
                    return;
                }
                // Posting through handler moves the work from the push callback onto the thread
                // that created this activity.
                handler.sendEmptyMessage(1);
            }
        };
        PushUtils.getInstance().getmPushAgent().setMessageHandler(messageHandler);
    }

    /**
     * Every message, whatever its what value, posts DynamicMessageEvent and then requests the
     * unread comment count again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new DynamicMessageEvent());
            noReadPublishCommentNum();
        }
    };

    /**
     * 获取未读评论数
     */
    public void noReadPublishCommentNum() {
        // Attaches the view before each request so the reply reaches
        // getNoReadPublishCommentNum(DynamicMessageNum).
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mPresenter.getNoReadPublishCommentNum();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both badges are refreshed each time the activity becomes visible.
        setChatBadge();
        noReadPublishCommentNum();
    }

    //设置消息条目角标
    private void setChatBadge() {
        // Cleared first, so the badge reads zero while loading is pending or after it fails.
        if (badgeChat != null) {
            badgeChat.setBadgeNumber(0);
        }
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Sums the unread count of every conversation: two chats with 2 and 3 unread give
                // a badge of 5, and an empty list gives 0.
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> conversationList = provider.getDataSource();
                int unRead = 0;
                for (int i = 0; i < conversationList.size(); i++) {
                    unRead += conversationList.get(i).getUnRead();
                }
                if (badgeChat != null) {
                    badgeChat.setBadgeNumber(unRead);
                }
            }

            // On error the badge keeps the zero set before loading.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }


    /**
     * Builds a forced-upgrade dialog configuration and passes the APK URL, version code, name,
     * size and description from the server reply to the download manager, whose download() starts
     * the update flow.
     */
    private void startUpdate(VerSionBean bean) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.mipmap.icon_bbsj)
                .setDialogButtonColor(Color.parseColor("#FEE34C"))
                .setDialogProgressBarColor(Color.parseColor("#FEE34C"))
                .setDialogButtonTextColor(Color.BLACK)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(true);
        DownloadManager manager = DownloadManager.getInstance(HomeActivity.this);
        manager.setApkName("engagement.apk")
                .setApkUrl(bean.getAppUrl())
                .setSmallIcon(R.mipmap.ic_logo_round)
                .setConfiguration(configuration)
                .setApkVersionCode(bean.getVersionCode())
                .setApkVersionName(bean.getVersionName())
                .setApkSize(bean.getAppSize() + "")
                .setApkDescription(bean.getAppDescription())
                .download();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide dialog shows while the boolean "guide" in the "engagement" preferences is true
        // or absent, since true is the default.
        if (SPUtils.getInstance("engagement").getBoolean("guide", true)) {
            GuideDialog dialog = new GuideDialog();
            dialog.show(getSupportFragmentManager(), "guide");
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that OnMessage receives ChatEvent posts.
        return true;
    }

    @Override
    public void initPresenter() {
        // initView, noReadPublishCommentNum and the location and IM callbacks all call mPresenter,
        // so it is created here.
        mPresenter = new ValidateTokenPresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(false).fitsSystemWindows(true).init();

    }

    /**
     * Hides the current fragment and shows the chosen one, adding it to the container only the
     * first time; commitAllowingStateLoss lets the switch go through even after the activity's
     * state has been saved.
     */
    private void switchFragment(int lastfragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastfragment]);
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.nav_host_fragment, fragments[index]);
        }
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**
     * Tinting is off, so every icon is put back to unselected before the listener sets the chosen
     * one.
     */
    private void resetToDefaultIcon() {
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.icon_home_unselected);
        navView.getMenu().findItem(R.id.navigation_message).setIcon(R.mipmap.icon_news_unselected);
        navView.getMenu().findItem(R.id.navigation_find).setIcon(R.mipmap.icon_find_unselected);
        navView.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.icon_mine_unselected);
    }

    /**
     * Reselecting the current tab only restores its selected icon; a real change switches
     * fragments and then records the new index. E.g. from find to message: switchFragment(2, 1)
     * runs, lastfragment becomes 1, and the message fragment's setMessage runs only when the chat
     * badge is above zero.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        resetToDefaultIcon();
        switch (item.getItemId()) {
            case R.id.navigation_home:
                if (lastfragment != 0) {
                    switchFragment(lastfragment, 0);
                    lastfragment = 0;
                    item.setIcon(R.mipmap.icon_home_selected);
                } else {
                    item.setIcon(R.mipmap.icon_home_selected);
                }
                return true;
            case R.id.navigation_message:
                if (lastfragment != 1) {
                    switchFragment(lastfragment, 1);
                    lastfragment = 1;
                    item.setIcon(R.mipmap.icon_news_selected);
                    if (badgeChat != null && badgeChat.getBadgeNumber() > 0) {
                        if (mainMessageFragment != null) {
                            mainMessageFragment.setMessage();
                        }
                    }
                } else {
                    item.setIcon(R.mipmap.icon_news_selected);
                }
                return true;
            case R.id.navigation_find:
                if (lastfragment != 2) {
                    switchFragment(lastfragment, 2);
                    lastfragment = 2;
                    item.setIcon(R.mipmap.icon_find_selected);
                    // The find fragment is refreshed on every switch to it, whatever the badge
                    // shows.
                    if (mainFindFragment != null) {
                        mainFindFragment.setDynamic();
                    }
                } else {
                    item.setIcon(R.mipmap.icon_find_selected);
                }
                return true;
            case R.id.navigation_mine:
                if (lastfragment != 3) {
                    switchFragment(lastfragment, 3);
                    lastfragment = 3;
                    item.setIcon(R.mipmap.icon_mine_selected);
                } else {
                    item.setIcon(R.mipmap.icon_mine_selected);
                }
                return true;
        }
        // Unknown items return false, so the bar does not show them as selected.
        return false;
    };

    /**
     * Recomputes the chat badge for each ChatEvent posted.
     */
    @Subscribe
    public void OnMessage(ChatEvent event) {
        setChatBadge();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes pass the picked media to SendDynamicActivity under the "data" extra;
        // other codes and results that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Intent intent = new Intent(this, SendDynamicActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) selectList);
                ActivityUtils.startActivity(intent);
            }
            if (requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Intent intent = new Intent(this, SendDynamicActivity.class);
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) selectList);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    @Override
    public void updateUserLngAngLat() {

    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation aMapLocation) {
        // A null result is ignored; on failure the error code and info are logged and a toast is
        // shown, and nothing is stored or sent.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                LngLatRequest request = new LngLatRequest();
                request.setUserLat(aMapLocation.getLatitude());
                request.setUserLng(aMapLocation.getLongitude());
                mPresenter.updateUserLngAngLat(request);
                // Coordinates and city code are cached as strings built by concatenation.
                SPUtils.getInstance().put("longitude", aMapLocation.getLongitude() + "");
                SPUtils.getInstance().put("latitude", aMapLocation.getLatitude() + "");
                SPUtils.getInstance().put("belongCityCode", aMapLocation.getCityCode() + "");
                if (mLocationClient != null) {
                    // Stopping after the first fix matches the once-only option set in initView.
                    mLocationClient.stopLocation();
                }
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                CommonUtil.showToast("定位失败");
            }
        }
    }


    /**
     * Reply to noReadPublishCommentNum, setting the find badge to the unread comment count.
     */
    @Override
    public void getNoReadPublishCommentNum(DynamicMessageNum bean) {
        if (badgeDynamic != null) {
            badgeDynamic.setBadgeNumber(bean.getNoReadNum());
        }
    }

    @Override
    public void getUserIMSign(String imsign) {
        // The new signature is cached so the next initView login uses it, then login is retried at
        // once; this is the reply to the request made when the IM user is kicked offline.
        SPUtils.getInstance().put("usersign", imsign);
        ChatIMUtil.getInstance().login(this, SPUtils.getInstance().getString("userPhone", ""), imsign);
    }

    @Override
    public void validateTokenExpired(ValidateTokenBean validateToken) {
    }

    @Override
    public void getLatestAppVersion(VerSionBean verSionBean) {
        // Location starts only when a token is cached; the update flow starts either way.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token", ""))) {
            mLocationClient.startLocation();
        }
        startUpdate(verSionBean);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The first back release shows a toast and consumes the key; once exit is set, every later
        // back release goes to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!exit) {
                exit = true;
                CommonUtil.showToast("再按一次离开佳伊", Gravity.CENTER);
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    public void inSdk(Context context) {
        // Being kicked offline requests a new IM signature, which arrives in getUserIMSign and
        // triggers a fresh login.
        V2TIMManager.getInstance().initSDK(context, Config.IMKEYID, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                mPresenter.getUserIMSign();
            }
        });
    }
}
