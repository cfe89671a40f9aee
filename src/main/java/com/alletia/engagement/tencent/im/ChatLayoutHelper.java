/*
 * Makes gift messages in a chat (custom messages of type 1) play their animation through
 * ChatActivity.show when tapped. It also plays the animation once automatically for an incoming,
 * successfully sent gift that the stored look list does not mark as seen. drawGift runs on every
 * bind of a custom message, and shownGifts stops repeated binds from scheduling the same automatic
 * play twice.
 */
package com.alletia.engagement.tencent.im;

import android.content.Context;
import android.widget.TextView;

import com.alletia.engagement.bean.response.MessageLookBean;
import com.alletia.engagement.ui.activity.ChatActivity;
import com.alletia.engagement.util.CommonUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.CustomHelloMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天界面定制:礼物消息(CustomHelloMessage msgType 1)点击播放礼物动画;
 * 收到对方的礼物且未看过(SP messageLook)时自动播放一次,ChatActivity.show 会回复感谢并记下
 */
public class ChatLayoutHelper {
    private static final int MSG_TYPE_GIFT = 1;

    private Context mContext;
    /** 已安排播放的礼物消息,避免列表重绘时重复弹出 */
    private final Set<String> shownGifts = new HashSet<>();

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(final ChatLayout layout, Context context, String chatId) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setOnCustomMessageDrawListener((contentView, info) -> drawGift(contentView, info, chatId));
    }

    private void drawGift(TextView contentView, MessageInfo info, String chatId) {
        CustomHelloMessage message = MessageInfoUtil.parseCustom(info);
        // Anything that is not a gift, or a context other than ChatActivity, gets no click
        // handling.
        if (message == null || message.getMsgType() != MSG_TYPE_GIFT || !(mContext instanceof ChatActivity)) {
            return;
        }
        ChatActivity activity = (ChatActivity) mContext;
        String gif = CommonUtil.getInstance().gift_gif(message.getMsgEvent());
        contentView.setOnClickListener(v -> activity.show(gif, info));
        // add runs last and returns false for a repeat ID, so an ID is recorded only after every
        // other test has passed.
        if (info.isSelf() || info.getStatus() != MessageInfo.MSG_STATUS_SEND_SUCCESS
                || isLooked(chatId, info.getId()) || !shownGifts.add(info.getId())) {
            return;
        }
        // 列表绑定过程中不能再发消息(show 会回复感谢),放到下一帧
        contentView.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.show(gif, info);
            }
        });
    }

    private boolean isLooked(String chatId, String messageId) {
        List<MessageLookBean> list = CommonUtil.getInstance().getMessageLookList();
        for (MessageLookBean bean : list) {
            // Both IDs must match, and chatId must be non-null or equals throws.
            if (chatId.equals(bean.getChatid()) && messageId.equals(bean.getMessageid())) {
                return true;
            }
        }
        return false;
    }
}
