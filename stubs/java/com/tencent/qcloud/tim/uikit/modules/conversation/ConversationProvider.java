// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the conversation list's data, shared by the list views showing it.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private final List<WeakReference<RecyclerView.Adapter<?>>> adapters = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void setDataSource(List<ConversationInfo> conversations) {
        dataSource.clear();
        dataSource.addAll(conversations);
        notifyAdapters();
    }

    void attachAdapter(RecyclerView.Adapter<?> adapter) {
        adapters.add(new WeakReference<>(adapter));
    }

    void remove(ConversationInfo conversation) {
        dataSource.remove(conversation);
        notifyAdapters();
    }

    /** Pinned first, then the latest message first. */
    void sort() {
        Collections.sort(dataSource, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
        });
        notifyAdapters();
    }

    private void notifyAdapters() {
        for (int i = adapters.size() - 1; i >= 0; i--) {
            RecyclerView.Adapter<?> adapter = adapters.get(i).get();
            if (adapter == null) {
                adapters.remove(i);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
