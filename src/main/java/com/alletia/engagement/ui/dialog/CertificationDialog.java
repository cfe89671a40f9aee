/*
 * Modal prompt that pushes the user either toward identity verification or toward buying
 * membership, depending on the type passed in. initView fills the avatar, the button labels and
 * the coloured explanation for that type. OnClick then closes the dialog. For verification it asks
 * for camera permission before opening NameNoMessageActivity; otherwise it opens
 * VipCenterActivity. Back and outside taps cannot close the dialog, so one of the two buttons must
 * be pressed.
 */
package com.alletia.engagement.ui.dialog;

import android.Manifest;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.ui.activity.NameNoMessageActivity;
import com.alletia.engagement.ui.activity.VipCenterActivity;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.util.NBPermission;
import com.alletia.engagement.util.SpannableUtil;
import com.alletia.engagement.view.CircleImageView;

public class CertificationDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_v)
    ImageView ivV;

    private int type;//1实名认证 2开通会员

    public CertificationDialog(int type) {
        this.type = type;
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_certification;
    }

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 70% of the screen, for example 756 px on a 1080 px screen. With centre gravity,
        // the negative y moves the dialog 50 dp above the middle.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        attributes.y = -SizeUtils.dp2px(50);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        // The avatar URL comes from the locally stored "userHeader" preference and does not depend
        // on the type.
        ImageUtil.getInstance().setImg(getActivity(), SPUtils.getInstance().getString("userHeader"),ivHeader);
        // Any type other than 1 takes the membership branch, not only 2.
        if (type == 1) {
            ivV.setVisibility(View.VISIBLE);
            tvSure.setText("立即认证");
            tvCancel.setText("稍后认证");
            // setTextColor receives the full message, the colour 0xff21BAFD, an empty lambda as
            // its callback, and an array of substrings taken from that message.
            SpannableUtil.getInstance().setTextColor(tvContent, "未认证用户每日可浏览10人,完成认证将不限浏览量,还可大幅提高曝光和匹配成功率,快来认证吧～", 0xff21BAFD, i -> {}, new String[]{"10", "不限浏览量,还可大幅提高曝光和匹配成功率"});
        } else {
            ivV.setVisibility(View.GONE);
            tvSure.setText("开通会员");
            tvCancel.setText("稍后开通");
            SpannableUtil.getInstance().setTextColor(tvContent, "非会员用户每日可喜欢10人,开通会员将不限喜欢人数,还可享受高级筛选等更多会员权益,立即开通吧～", 0xff21BAFD, i -> {}, new String[]{"10", "不限喜欢人数,还可享受高级筛选等更多会员权益"});

        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Dismissed before branching, so the dialog is gone whether or not the later
                // permission request succeeds.
                dismiss();
                if (type == 1) {
                    // NameNoMessageActivity is opened only from the success callback of the camera
                    // permission request.
                    NBPermission.getPermission(getActivity(), true, new NBPermission.PermissionSuccess() {
                        @Override
                        public void success() {
                            ActivityUtils.startActivity(NameNoMessageActivity.class);
                        }
                    },Manifest.permission.CAMERA);
                    break;
                }else{
                    ActivityUtils.startActivity(VipCenterActivity.class);
                }
                break;
        }
    }
}
