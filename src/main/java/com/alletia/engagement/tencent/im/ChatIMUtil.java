/*
 * Wraps the IM SDK's V2TIMManager for login and logout, blacklist edits, one-to-one custom
 * messages and conversation deletion. Every call is asynchronous and only logs its outcome under
 * TAG. Nothing is returned or rethrown, so callers cannot learn from these methods whether an
 * operation succeeded. The shared instance is created lazily, and deleteConversation is static and
 * needs none.
 */
package com.alletia.engagement.tencent.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * 腾讯IM:登录/退出、黑名单、自定义消息、删除会话
 */
public class ChatIMUtil {
    private static final String TAG = "ChatIMUtil";

    public static ChatIMUtil chatIMUtil;

    public static synchronized ChatIMUtil getInstance() {
        if (chatIMUtil == null) {
            chatIMUtil = new ChatIMUtil();
        }
        return chatIMUtil;
    }

    /**
     * 登录IM,userId为用户手机号;已用同一账号登录时不再登录
     */
    public void login(Context context, String userId, String userSig) {
        // Null or empty credentials make this a silent no-op, with nothing logged.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            return;
        }
        // Skips the call when the SDK already reports this same user as logged in. A different
        // user logs in directly, and no logout is issued here first.
        if (userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "login success " + userId);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "login failed, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * 退出IM
     */
    public void outLogin() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "logout success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "logout failed, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * 拉黑:对方发来的消息不再收到
     */
    public void addToBlackList(List<String> userIds) {
        // The whole list goes in one call. The callback logs only how many per-user results came
        // back, not which users they concern.
        V2TIMManager.getFriendshipManager().addToBlackList(userIds, new BlackListCallback("addToBlackList"));
    }

    /**
     * 取消拉黑
     */
    public void deleteFromBlackList(List<String> userIds) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIds, new BlackListCallback("deleteFromBlackList"));
    }

    /**
     * 给toUser(手机号)发自定义消息
     */
    public void sendC2CCustomMessage(byte[] data, String toUser) {
        // The bytes are passed through unchanged, and success only logs the new message ID.
        V2TIMManager.getInstance().sendC2CCustomMessage(data, toUser, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.d(TAG, "sendC2CCustomMessage success " + v2TIMMessage.getMsgID());
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "sendC2CCustomMessage failed, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * 删除会话及其聊天记录
     */
    public static void deleteConversation(String conversationId) {
        // Being static, this can be called without getInstance. conversationId is passed through
        // unchanged.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "deleteConversation success " + conversationId);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "deleteConversation failed, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Shared logger for both blacklist calls; action labels each log line so the two can be told
     * apart.
     */
    private static class BlackListCallback implements V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
        private final String action;

        BlackListCallback(String action) {
            this.action = action;
        }

        @Override
        public void onSuccess(List<V2TIMFriendOperationResult> results) {
            Log.d(TAG, action + " success " + results.size());
        }

        @Override
        public void onError(int code, String desc) {
            Log.e(TAG, action + " failed, code:" + code + ", desc:" + desc);
        }
    }
}
