/*
 * Renders the footer row of a chat. When shown, it is a full-width row 180 pixels tall whose text
 * SpannableUtil styles with a clickable trailing phrase; when hidden, it collapses to zero size.
 * setUserId must run before layoutViews, because the click handler reads the context, name, sex
 * and ChatLayout stored there. A click sends a custom message through the ChatLayout at most once
 * per minute per holder, and earlier repeat clicks only show a toast.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SpannableUtil;

/**
 * 句脚
 */
public class MessageHeaderDownHolder extends MessageBaseHolder {
    private TextView tvFooter;
    /**
     * When true, layoutViews hides the row instead of showing it.
     */
    private boolean isView;
    private Context context;
    private String name;
    private String sex;
    private ChatLayout chatLayout;
    /**
     * Time in milliseconds of the last sent reminder; starting at 0 makes the first click always
     * send.
     */
    private long time = 0;

    public MessageHeaderDownHolder(View itemView) {
        super(itemView);
        tvFooter = rootView.findViewById(R.id.tv_footer);
    }

    public void setUserId(boolean isView,Context context, String name, String sex, ChatLayout chatLayout) {
        this.context=context;
        this.name = name;
        this.sex = sex;
        this.chatLayout = chatLayout;
        this.isView = isView;
    }


    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        // Both size and visibility change, so a hidden row takes no space in the RecyclerView.
        if (!isView) {
            params.height = 180;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            rootView.setVisibility(View.GONE);
        }
        rootView.setLayoutParams(params);
        SpannableUtil.getInstance().setTextColor(tvFooter, sex + "还没有通过实名认证,请保护好个人隐私信息,不要随意告知微信或手机等联系方式,切忌金钱往来哟～\n提醒" + sex + "实名认证 ", 0xff018efe, new SpannableUtil.ClickableSpanListener() {
            @Override
            public void ClickableSpan(String position) {
                // The throttle window is 60 * 1000 = 60000 ms: a click 30 s after a send only
                // shows the toast, while one 61 s after sends again.
                if (System.currentTimeMillis()-time<60*1000){
                    String content = "<font color='#018EFE'>"+ name+"</font>已收到你的认证提醒，请稍后再试";
                    Toast.makeText(context, Html.fromHtml(content),Toast.LENGTH_LONG).show();
                }else {
                    Gson gson = new Gson();
                    CustomHelloMessage data = new CustomHelloMessage();
                    data.setMsgType(2);
                    data.setMsgTitle("先去认证后我们再聊天吧～");
                    data.setMsgEvent(0);
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(data));
                    chatLayout.sendMessage(info, false);
                    // Stamped only after a send, so clicks that only show the toast do not extend
                    // the window.
                    time=System.currentTimeMillis();
                }
            }
        }, "提醒" + sex + "实名认证");
    }

}
