// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the base of every holder of the chat's message list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected View rootView;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /** Shows msg (null for the header and footer items) at adapter position position. */
    public abstract void layoutViews(MessageInfo msg, int position);
}
