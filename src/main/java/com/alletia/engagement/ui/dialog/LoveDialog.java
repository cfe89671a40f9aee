/*
 * Full-screen popup telling the user that they and another user like each other. It shows the
 * current user's avatar, the other user's avatar and name, and offers to open a one-to-one chat or
 * close. The HomeBean travels as JSON in the arguments and is parsed back in initView, so a
 * recreated instance rebuilds the same state.
 */
package com.alletia.engagement.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.alletia.engagement.R;
import com.alletia.engagement.base.BaseDialogFragment;
import com.alletia.engagement.bean.response.HomeBean;
import com.alletia.engagement.ui.activity.ChatActivity;
import com.alletia.engagement.util.ImageUtil;
import com.alletia.engagement.view.CircleImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

@SuppressLint("NonConstantResourceId")
public class LoveDialog extends BaseDialogFragment {
    /**
     * Parsed in initView from the JSON argument. startChat reads the peer's id and name from it.
     */
    private HomeBean homeBean;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_header1)
    CircleImageView ivHeader1;
    @BindView(R.id.iv_header2)
    CircleImageView ivHeader2;
    @BindView(R.id.tv_say)
    TextView tvSay;
    @BindView(R.id.tv_look)
    TextView tvLook;

    public LoveDialog() {
    }

    /**
     * Stores the bean as a Gson JSON string, so the arguments bundle only needs a String.
     */
    public LoveDialog(HomeBean homeBean) {
        Bundle bundle = new Bundle();
        bundle.putString("homeBean", new Gson().toJson(homeBean));
        setArguments(bundle);
    }

    /**
     * Fills the whole window, centered. Back and outside taps do not close it, so only tv_say and
     * tv_look dismiss it.
     */
    @Override
    protected Dialog createDialog(Dialog dialog, Window window) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void initView() {
        homeBean = new Gson().fromJson(getArguments().getString("homeBean"), HomeBean.class);
        // The own avatar URL comes from the default SPUtils store under the userHeader key. The
        // peer's avatar comes from the parsed bean.
        ImageUtil.getInstance().setImg(getActivity(), SPUtils.getInstance().getString("userHeader"), ivHeader1);
        ImageUtil.getInstance().setImg(getActivity(), homeBean.getToUserHeadImageUrl(), ivHeader2);
        tvName.setText("你和" + homeBean.getToUserName() + "互相喜欢快去聊聊吧");

    }


    @Override
    public void initPresenter() {

    }


    /**
     * Say launches the chat screen and then dismisses. Look only dismisses.
     */
    @OnClick({R.id.tv_say, R.id.tv_look})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_say:
                startChat();
                dismiss();
                break;
            case R.id.tv_look:
                dismiss();
                break;
        }


    }

    /**
     * Builds a one-to-one ChatInfo from homeBean and starts ChatActivity with it under the data
     * extra and type 2. Those extra keys and values are the only input ChatActivity gets from
     * here.
     */
    private void startChat() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        //对话的用户id很重要是唯一标识
        chatInfo.setId(homeBean.getToUserPhone());
        //对方的用户昵称
        chatInfo.setChatName(homeBean.getToUserName());
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("data", chatInfo);
        startActivity(intent);
    }

    @Override
    protected int LayoutResId() {
        return R.layout.dialog_love;
    }


}
