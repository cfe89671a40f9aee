/*
 * Plays a Lottie animation, named by its asset, in a full-screen dialog with no dim behind it,
 * then closes. Three events lead to finish(): the animation ending, a load failure, and a tap on
 * the container. The isFinish flag makes the callback and dismissal happen at most once.
 * onDestroyView sets the same flag and stops playback, so teardown cannot start a second finish.
 */
package com.alletia.engagement.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;

/**
 * 礼物动画弹窗，播放 assets 里的 Lottie 动画（love.json、lollipop.json、travel.json、bear.json）
 * 动画播完或点击后关闭，并回调一次：OnCallBack("gift", 动画文件名)
 */
public class GiftDialog extends BaseDialogFragment {
    @BindView(R.id.fl_gift)
    FrameLayout flGift;

    /**
     * Asset name passed to LottieAnimationView.setAnimation. It is also sent back as the second
     * callback argument.
     */
    private String animAsset;
    private LottieAnimationView lottieView;
    /**
     * Once true, finish() returns at once. Both finish() and onDestroyView set it.
     */
    private boolean isFinish = false;

    public GiftDialog(String animAsset) {
        this.animAsset = animAsset;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Removes the dim layer, so the screen behind stays fully visible under the animation.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        // Built in code and centred in the container at 300dp square. That is 900px on a screen
        // with 3 pixels per dp.
        lottieView = new LottieAnimationView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(300), SizeUtils.dp2px(300), Gravity.CENTER);
        flGift.addView(lottieView, params);
        // A load or parse failure also ends the dialog, so it never stays open with nothing
        // playing.
        lottieView.setFailureListener(throwable -> finish());
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
        lottieView.setAnimation(animAsset);
        lottieView.playAnimation();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.fl_gift})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_gift:
                // A tap ends the dialog early. It takes the same path as the animation ending.
                finish();
                break;
        }
    }

    private void finish() {
        // The end event, a failure and a tap can each arrive. Only the first one gets past this
        // check.
        if (isFinish) {
            return;
        }
        isFinish = true;
        if (baseCallBack != null) {
            baseCallBack.OnCallBack("gift", animAsset);
        }
        // Skips dismissal when the fragment is no longer attached. The state-loss variant avoids
        // an exception if state has already been saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Set before cancelling, so that any end event fired during teardown returns from finish()
        // without a callback.
        isFinish = true;
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        super.onDestroyView();
    }
}
