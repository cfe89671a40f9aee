// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): one message of the chat: avatar, bubble with the message's line
// of text (a custom message shows its title), and a mark on a failed message that sends it again when tapped.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class MessageContentHolder extends MessageBaseHolder {
    private final MessageLayout messageLayout;
    private final LinearLayout row;
    private final CircleImageView leftAvatar;
    private final CircleImageView rightAvatar;
    private final TextView status;
    private final TextView content;

    public MessageContentHolder(View itemView, MessageLayout messageLayout) {
        super(itemView);
        this.messageLayout = messageLayout;
        row = (LinearLayout) rootView;
        leftAvatar = rootView.findViewById(R.id.msg_avatar_left);
        rightAvatar = rootView.findViewById(R.id.msg_avatar_right);
        status = rootView.findViewById(R.id.msg_status);
        content = rootView.findViewById(R.id.msg_content);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        boolean self = msg.isSelf();
        row.setGravity((self ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        CircleImageView avatar = self ? rightAvatar : leftAvatar;
        String face = messageLayout.getFaceUrl(self);
        if (!TextUtils.isEmpty(face)) {
            Glide.with(avatar.getContext()).load(face).placeholder(R.drawable.tuikit_default_avatar).into(avatar);
        } else {
            avatar.setImageResource(R.drawable.tuikit_default_avatar);
        }
        avatar.setOnClickListener(v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onUserIconClick(v, getAdapterPosition(), msg);
            }
        });

        content.setBackgroundResource(self ? R.drawable.tuikit_bubble_self : R.drawable.tuikit_bubble_other);
        content.setText(MessageInfoUtil.getShowText(msg));
        content.setOnClickListener(null);
        content.setOnLongClickListener(v -> {
            if (messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onMessageLongClick(v, getAdapterPosition(), msg);
            }
            return true;
        });
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && messageLayout.getOnCustomMessageDrawListener() != null) {
            messageLayout.getOnCustomMessageDrawListener().onDraw(content, msg);
        }

        status.setVisibility(msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        status.setOnClickListener(v -> messageLayout.resend(msg));
    }
}
