/*
 * Shows the privacy notice in a centered dialog at 80% width that back and outside taps cannot
 * close. The two bracketed agreement titles in the body are colored and clickable, and each opens
 * a web page through RouteUtil. Confirm records consent in SPUtils under isPrivacy and opens the
 * phone login screen. Cancel only closes and leaves the flag unset.
 */
package com.alletia.engagement.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.ui.activity.PhoneLoginActivity;
import com.alletia.engagement.util.RouteUtil;
import com.alletia.engagement.util.SpannableUtil;

/**
 * 隐私政策
 */
@SuppressLint("NonConstantResourceId")
public class PrivacyPolicyDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.y = -SizeUtils.dp2px(50);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        //设置字体颜色
        String content = "感谢你信任并使用心桥，我们非常重视你的隐私和个人信息保护，你在使用我们产品或服务时，我们可能会收集并使用你的相关信息。请你仔细阅读并充分理解使用软件过程中我们收集、使用、存储及共享部分的信息。更详细的隐私政策信息，请参见我们的《用户协议》和《隐私政策》。";
        // SpannableUtil gets the full text, an opaque ARGB grey, a click callback and the phrase
        // array. The branches treat position as the index into that array, so 0 is the user
        // agreement and 1 is the privacy policy. Reordering the array means reordering the
        // branches.
        SpannableUtil.getInstance().setTextColor(tvContent, content, 0xFF666666, position -> {
            if (position == 0) {
                RouteUtil.getInstance().toWebView(getActivity(), "http://www.app.example/protocol.html");
            } else if (position == 1) {
                RouteUtil.getInstance().toWebView(getActivity(), "http://www.app.example/privacy.html");
            }
        }, new String[]{"《用户协议》", "《隐私政策》"});
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Sure dismisses first, then stores isPrivacy as the string "1" and starts PhoneLoginActivity
     * through ActivityUtils rather than through this fragment.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void OnClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.tv_cancel:
                dismiss();
                break;
            //确定
            case R.id.tv_sure:
                dismiss();
                SPUtils.getInstance().put("isPrivacy", "1");
                ActivityUtils.startActivity(PhoneLoginActivity.class);
                break;
        }

    }

    /**
     * Layout that the base class inflates for this dialog.
     */
    @Override
    protected int LayoutResId() {
        return R.layout.dialog_privacy_policy;
    }

}
