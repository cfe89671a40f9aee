// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): message history, read marks and the advanced message
// listener, over the backend stand-in's im/history and im/markRead.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps advanced message listeners in a copy-on-write list, so dispatch can loop over them while
 * listeners are added or removed. History and read marks are sent as JSON requests for the user
 * that V2TIMManager.call supplies.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        // A null listener or one already added is ignored, so no listener is called twice for one
        // message.
        if (listener != null && !advancedMsgListeners.contains(listener)) {
            advancedMsgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedMsgListeners.remove(listener);
    }

    void dispatch(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener listener : advancedMsgListeners) {
            listener.onRecvNewMessage(msg);
        }
    }

    /** Up to count messages with userID older than lastMsg (null: from the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final long beforeSeq = lastMsg == null ? 0 : lastMsg.getSeq();
        V2TIMManager.call(user -> {
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            body.addProperty("peer", userID);
            body.addProperty("count", count);
            body.addProperty("beforeSeq", beforeSeq);
            JsonElement data = TIMManager.getInstance().request("history", body);
            List<V2TIMMessage> messages = new ArrayList<>();
            if (data != null && data.isJsonArray()) {
                for (JsonElement element : data.getAsJsonArray()) {
                    messages.add(V2TIMMessage.fromJson(element.getAsJsonObject(), user));
                }
            }
            return messages;
        }, callback);
    }

    /** Sets the conversation with userID read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            body.addProperty("peer", userID);
            TIMManager.getInstance().request("markRead", body);
            V2TIMManager.getConversationManager().notifyChanged();
            return null;
        }, V2TIMManager.wrap(callback));
    }
}
