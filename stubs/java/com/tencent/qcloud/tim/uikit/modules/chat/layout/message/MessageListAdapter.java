// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's message list: the peer's card
// (MessageHeaderTopHolder) first, the messages oldest first, the not-verified notice (MessageHeaderDownHolder) last.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderDownHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageHeaderTopHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the messages with one header item at position 0 and one footer item at data.size()+1, so
 * message i sits at position i+1. A message whose id is already shown is not added again.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;

    private final MessageLayout messageLayout;
    private final List<MessageInfo> data = new ArrayList<>();
    private String peerId;
    private Context context;
    private String chatName;
    private String sex;
    private ChatLayout chatLayout;
    private boolean footerHidden = true;

    public MessageListAdapter(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    /** What the header and footer items need (ChatLayout.setId). */
    public void setHeaderFooter(String peerId, Context context, String chatName, String sex, ChatLayout chatLayout) {
        this.peerId = peerId;
        this.context = context;
        this.chatName = chatName;
        this.sex = sex;
        this.chatLayout = chatLayout;
        notifyDataSetChanged();
    }

    /** The footer shows unless the peer has verified their identity. */
    public void setFooterHidden(boolean footerHidden) {
        this.footerHidden = footerHidden;
        // The footer sits at data.size()+1; with 3 messages that is position 4.
        notifyItemChanged(data.size() + 1);
    }

    public List<MessageInfo> getData() {
        return data;
    }

    private int indexOf(String id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() != null && data.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public void addMessage(MessageInfo msg) {
        if (indexOf(msg.getId()) >= 0) {
            return;
        }
        data.add(msg);
        notifyItemInserted(data.size());
    }

    /** Older messages, oldest first, go before the ones shown. */
    public void addHistory(List<MessageInfo> older) {
        List<MessageInfo> add = new ArrayList<>();
        for (MessageInfo msg : older) {
            if (indexOf(msg.getId()) < 0) {
                add.add(msg);
            }
        }
        data.addAll(0, add);
        // Positions start at 1 because the header holds position 0.
        notifyItemRangeInserted(1, add.size());
    }

    public void updateMessage(MessageInfo msg) {
        int index = data.indexOf(msg);
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }

    public void removeMessage(MessageInfo msg) {
        int index = data.indexOf(msg);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index + 1);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == data.size() + 1) {
            return TYPE_FOOTER;
        }
        // Message view types come from getMsgType, so no message may return -1 or -2, which are
        // the header and footer types.
        return data.get(position - 1).getMsgType();
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new MessageHeaderTopHolder(inflater.inflate(R.layout.message_header_top_item, parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            return new MessageHeaderDownHolder(inflater.inflate(R.layout.message_header_down_item, parent, false));
        }
        return new MessageContentHolder(inflater.inflate(R.layout.message_adapter_item, parent, false), messageLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        if (holder instanceof MessageHeaderTopHolder) {
            ((MessageHeaderTopHolder) holder).setUserId(peerId, context);
            holder.layoutViews(null, position);
        } else if (holder instanceof MessageHeaderDownHolder) {
            ((MessageHeaderDownHolder) holder).setUserId(footerHidden, context, chatName, sex, chatLayout);
            holder.layoutViews(null, position);
        } else {
            holder.layoutViews(data.get(position - 1), position);
        }
    }
}
