/*
 * Connects three fields of ChatActivity to views from a source view by resource id: the title
 * text, the toolbar and the chat layout. Each lookup is required and type-checked. unbind nulls
 * the same fields and can run only once.
 */
package com.alletia.engagement.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alletia.engagement.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Uses the activity window's decor view as the root, so all three ids are searched across the
     * whole window.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        this.target = target;

        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind call fails here, because the target was already cleared by the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleToolbar = null;
        target.toolbar = null;
        target.chatLayout = null;
    }
}
