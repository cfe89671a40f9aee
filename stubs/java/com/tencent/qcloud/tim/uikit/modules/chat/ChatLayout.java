// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the one-to-one chat view: message list (MessageLayout) over the
// input (InputLayout). It shows the latest messages with the peer (older ones when the list reaches its top), the
// peer's new messages as they arrive, and sends what is typed; it marks the chat read while it shows it.
// setId(...) is this module's customised call: it feeds the peer's card and the not-verified notice of the list.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private static final int HISTORY_COUNT = 20;
    /** The server's answer when the receiver has the sender on the black list. */
    private static final int ERR_IN_BLACKLIST = 20007;

    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private MessageListAdapter adapter;
    private ChatInfo chatInfo;
    private V2TIMMessage oldestMessage;
    private boolean loading;
    private boolean noMore;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo == null || msg.isSelf() || !msg.getUserID().equals(chatInfo.getId())) {
                return;
            }
            adapter.addMessage(MessageInfoUtil.convertTIMMessage(msg));
            messageLayout.scrollToEnd();
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TUIKit.getAppContext() == null) {
            TUIKit.init(context);
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_layout, this);
        messageLayout = findViewById(R.id.chat_message_layout);
        inputLayout = findViewById(R.id.chat_input_layout);
        adapter = new MessageListAdapter(messageLayout);
        messageLayout.setAdapter(adapter);
        messageLayout.setHandler(new MessageLayout.Handler() {
            @Override
            public void loadMore() {
                loadMessages();
            }

            @Override
            public void resend(MessageInfo msg) {
                sendMessage(msg, true);
            }
        });
    }

    /**
     * Only the send handler is wired here, whereas TUIKit's initDefault also sets up the title bar
     * and the list's default long-press handling.
     */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /**
     * chatInfo.getType() is never read, so every call here is one-to-one (C2C), while TUIKit's
     * ChatLayout also runs group chats and sets its title bar from the chat name.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadMessages();
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        final String self = V2TIMManager.getInstance().getLoginUser();
        TIMFriendshipManager.getInstance().getUsersProfile(Arrays.asList(self, chatInfo.getId()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                String selfFace = null;
                String peerFace = null;
                for (TIMUserProfile profile : profiles) {
                    if (profile.getIdentifier().equals(self)) {
                        selfFace = profile.getFaceUrl();
                    } else {
                        peerFace = profile.getFaceUrl();
                    }
                }
                messageLayout.setFaceUrls(selfFace, peerFace);
            }
        });
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * The peer (id), the context and the names the list's card and notice use. The notice shows unless the peer's
     * profile says the peer has verified their identity (custom info "isAuth" = "1" or "true").
     */
    public void setId(String id, Context context, String chatName, String sex, ChatLayout chatLayout) {
        adapter.setHeaderFooter(id, context, chatName, sex, chatLayout);
        List<String> ids = new ArrayList<>();
        ids.add(id);
        TIMFriendshipManager.getInstance().getUsersProfile(ids, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                adapter.setFooterHidden(false);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                boolean verified = false;
                if (!profiles.isEmpty() && profiles.get(0).getCustomInfo().get("isAuth") != null) {
                    String isAuth = new String(profiles.get(0).getCustomInfo().get("isAuth"), StandardCharsets.UTF_8);
                    verified = "1".equals(isAuth) || "true".equalsIgnoreCase(isAuth);
                }
                adapter.setFooterHidden(verified);
            }
        });
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Shows the message (again, when retry) and sends it to the peer; a failed one gets a mark that sends it again. */
    public void sendMessage(final MessageInfo msg, boolean retry) {
        if (chatInfo == null || msg == null) {
            return;
        }
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (retry) {
            adapter.updateMessage(msg);
        } else {
            adapter.addMessage(msg);
        }
        messageLayout.scrollToEnd();
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                MessageInfoUtil.update(msg, sent);
                adapter.updateMessage(msg);
            }

            @Override
            public void onError(int code, String desc) {
                msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                adapter.updateMessage(msg);
                ToastUtil.toastLongMessage(getContext().getString(code == ERR_IN_BLACKLIST ? R.string.tuikit_send_refused : R.string.tuikit_send_failed));
            }
        };
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            V2TIMManager.getInstance().sendC2CCustomMessage(msg.getExtra().getBytes(StandardCharsets.UTF_8), chatInfo.getId(), callback);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(msg.getExtra(), chatInfo.getId(), callback);
        }
    }

    /** The next HISTORY_COUNT older messages (the latest ones at first). */
    private void loadMessages() {
        if (chatInfo == null || loading || noMore) {
            return;
        }
        loading = true;
        final boolean first = oldestMessage == null;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, oldestMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                loading = false;
                noMore = messages.size() < HISTORY_COUNT;
                if (messages.isEmpty()) {
                    return;
                }
                oldestMessage = messages.get(messages.size() - 1);
                List<MessageInfo> older = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    older.add(MessageInfoUtil.convertTIMMessage(messages.get(i)));
                }
                adapter.addHistory(older);
                if (first) {
                    messageLayout.scrollToEnd();
                }
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }
}
