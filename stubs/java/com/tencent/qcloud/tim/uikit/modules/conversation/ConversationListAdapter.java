// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): one row per conversation: avatar with unread count, name,
// time and line of the last message; pinned rows are tinted.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private final ConversationListLayout listLayout;
    private final ConversationProvider provider;

    ConversationListAdapter(ConversationListLayout listLayout, ConversationProvider provider) {
        this.listLayout = listLayout;
        this.provider = provider;
        provider.attachAdapter(this);
    }

    @Override
    public int getItemCount() {
        return provider.getDataSource().size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final ConversationInfo info = provider.getDataSource().get(position);
        holder.itemView.setBackgroundResource(info.isTop() ? R.color.tuikit_top_conversation : R.color.tuikit_conversation);
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            Glide.with(holder.icon.getContext()).load(info.getIconUrl()).placeholder(R.drawable.tuikit_default_avatar).into(holder.icon);
        } else {
            holder.icon.setImageResource(R.drawable.tuikit_default_avatar);
        }
        holder.name.setText(info.getTitle());
        holder.lastMsg.setText(info.getLastMessage() == null ? "" : MessageInfoUtil.getShowText(info.getLastMessage()));
        holder.time.setText(info.getLastMessage() == null ? "" : formatTime(info.getLastMessageTime() * 1000));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        holder.itemView.setOnClickListener(v -> {
            if (listLayout.getOnItemClickListener() != null) {
                listLayout.getOnItemClickListener().onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listLayout.getOnItemLongClickListener() != null) {
                listLayout.getOnItemLongClickListener().OnItemLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
    }

    private static String formatTime(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView time;
        final TextView lastMsg;
        final TextView unread;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            name = itemView.findViewById(R.id.conversation_name);
            time = itemView.findViewById(R.id.conversation_time);
            lastMsg = itemView.findViewById(R.id.conversation_last_msg);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }
}
