/*
 * Shows the login screen. A bundled video fills the screen behind the controls, a consent line
 * links to two web pages, and the login button leads either to a privacy-policy dialog or to the
 * phone login screen. The stored "isPrivacy" preference decides which, and it is read again on
 * each tap. Playback starts in onStart and is paused in onDestroy if still running.
 */
package com.alletia.engagement.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseMvpActivity;
import com.alletia.engagement.ui.dialog.PrivacyPolicyDialog;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;

public class LoginActivity extends BaseMvpActivity {
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    private PrivacyPolicyDialog privacyPolicyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        play();
        // Both bracketed titles become clickable in the given colour. The callback receives the
        // index of the tapped phrase, 0 for the first and 1 for the second, and opens the matching
        // page in a web view.
        SpannableUtil.getInstance().setTextColor(tvPrivacy, "注册登录即表示同意《用户协议》和《隐私政策》", 0xFF9DCEFF, integer -> {
            if (integer == 0) {
                RouteUtil.getInstance().toWebView(this, "http://www.datingapp.example/protocol.html");
            } else if (integer == 1) {
                RouteUtil.getInstance().toWebView(this, "http://www.datingapp.example/privacy.html");
            }
        }, "《用户协议》", "《隐私政策》");

        // When playback completes, the same raw resource is loaded again and restarted.
        videoView.setOnCompletionListener(mediaPlayer -> {
            String uri = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
            videoView.setVideoPath(uri);
            videoView.setVideoURI(Uri.parse(uri));
            videoView.requestFocus();
            videoView.start();
        });
    }

    @OnClick({R.id.ll_login})
    public void OnClick(View view) {
        if (view.getId() == R.id.ll_login) {
            // A missing key reads as "0", so until another value is stored, each tap shows the
            // dialog instead of opening phone login.
            if ("0".equals(SPUtils.getInstance().getString("isPrivacy", "0"))) {
                privacyPolicyDialog = new PrivacyPolicyDialog();
                privacyPolicyDialog.show(getSupportFragmentManager(), "privacyPolicy");
            } else {
                ActivityUtils.startActivity(PhoneLoginActivity.class);
            }
        }
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 视频播放
     */
    private void play() {
        // Pins all four edges of the video view to its parent so it covers the whole area; these
        // params are RelativeLayout ones, so the parent is expected to be a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(params);

        String uri = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
        videoView.setVideoPath(uri);
        videoView.setVideoURI(Uri.parse(uri));
        // Once prepared, the video is scaled to fill the view while keeping its aspect ratio,
        // cropping the overflow, and set to loop.
        videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mp.setLooping(true);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video restarts each time the activity becomes visible again.
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
