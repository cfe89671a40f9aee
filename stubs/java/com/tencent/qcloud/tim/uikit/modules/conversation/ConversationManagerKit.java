// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): loads the logged-in user's conversations into the one
// ConversationProvider, keeps it current as the IM SDK reports changes, and deletes and pins conversations.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final String MODULE = "ConversationManagerKit";
    private static ConversationManagerKit instance;

    private final ConversationProvider provider = new ConversationProvider();

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                provider.setDataSource(convert(conversationList));
            }
        });
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    ConversationProvider getProvider() {
        return provider;
    }

    /** Loads the list; callBack gets the ConversationProvider. */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                provider.setDataSource(convert(result.getConversationList()));
                if (callBack != null) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /** Removes the conversation from the list at once and deletes it on the server. */
    public void deleteConversation(int position, ConversationInfo conversation) {
        provider.remove(conversation);
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        boolean top = !conversation.isTop();
        conversation.setTop(top);
        provider.sort();
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), top, null);
    }

    private static List<ConversationInfo> convert(List<V2TIMConversation> conversations) {
        List<ConversationInfo> infos = new ArrayList<>();
        for (V2TIMConversation conversation : conversations) {
            ConversationInfo info = new ConversationInfo();
            info.setConversationId(conversation.getConversationID());
            info.setId(conversation.getUserID());
            info.setTitle(conversation.getShowName());
            info.setIconUrl(conversation.getFaceUrl());
            info.setUnRead(conversation.getUnreadCount());
            info.setTop(conversation.isPinned());
            info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
            if (conversation.getLastMessage() != null) {
                info.setLastMessage(MessageInfoUtil.convertTIMMessage(conversation.getLastMessage()));
                info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
            }
            infos.add(info);
        }
        return infos;
    }
}
