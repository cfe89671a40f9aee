// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the conversation screen: title bar over the conversation list,
// which shows ConversationManagerKit's data (loaded by ConversationManagerKit.loadConversation and kept current).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TUIKit.getAppContext() == null) {
            TUIKit.init(context);
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.conversation_layout, this);
        conversationList = findViewById(R.id.conversation_list);
    }

    /** Shows ConversationManagerKit's list. */
    public void initDefault() {
        conversationList.setAdapter(new ConversationListAdapter(conversationList, ConversationManagerKit.getInstance().getProvider()));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }
}
