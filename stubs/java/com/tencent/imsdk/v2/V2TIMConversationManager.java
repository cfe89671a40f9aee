// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): the logged-in user's one-to-one conversations
// (im/conversations with the peers' names and faces from im/profiles), delete, pin, and the conversation listener.
package com.tencent.imsdk.v2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final String C2C_PREFIX = "c2c_";

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** The whole list in one page, pinned first, then by last message time. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        // Ignores nextSeq and count and returns every conversation in one result, while the
        // Tencent IM SDK pages the list by nextSeq and count.
        V2TIMManager.call(user -> new V2TIMConversationResult(fetch(user)), callback);
    }

    /** Removes the conversation from the list and clears its history for this user. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            body.addProperty("peer", peerOf(conversationID));
            TIMManager.getInstance().request("deleteConversation", body);
            notifyChanged();
            return null;
        }, V2TIMManager.wrap(callback));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            body.addProperty("peer", peerOf(conversationID));
            body.addProperty("pinned", isPinned);
            TIMManager.getInstance().request("pin", body);
            notifyChanged();
            return null;
        }, V2TIMManager.wrap(callback));
    }

    private static String peerOf(String conversationID) {
        return conversationID != null && conversationID.startsWith(C2C_PREFIX) ? conversationID.substring(C2C_PREFIX.length()) : conversationID;
    }

    /** Fetches the list again (on the SDK's thread) and gives it to the listeners. */
    void notifyChanged() {
        if (listeners.isEmpty()) {
            return;
        }
        V2TIMManager.call(this::fetch, new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                // Each listener gets the whole current list, while the Tencent IM SDK's
                // onConversationChanged passes only the conversations that changed and reports new
                // ones through onNewConversation.
                for (V2TIMConversationListener listener : listeners) {
                    listener.onConversationChanged(conversations);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private List<V2TIMConversation> fetch(String user) throws TIMManager.IMError {
        TIMManager manager = TIMManager.getInstance();
        JsonObject body = new JsonObject();
        body.addProperty("identifier", user);
        JsonElement data = manager.request("conversations", body);
        List<JsonObject> items = new ArrayList<>();
        JsonArray peers = new JsonArray();
        if (data != null && data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                items.add(item);
                peers.add(item.get("peer").getAsString());
            }
        }
        Map<String, JsonObject> profiles = new HashMap<>();
        if (peers.size() > 0) {
            JsonObject profileBody = new JsonObject();
            profileBody.add("identifiers", peers);
            JsonElement profileData = manager.request("profiles", profileBody);
            if (profileData != null && profileData.isJsonArray()) {
                for (JsonElement element : profileData.getAsJsonArray()) {
                    JsonObject profile = element.getAsJsonObject();
                    profiles.put(profile.get("identifier").getAsString(), profile);
                }
            }
        }
        List<V2TIMConversation> conversations = new ArrayList<>();
        for (JsonObject item : items) {
            String peer = item.get("peer").getAsString();
            JsonObject profile = profiles.get(peer);
            String name = profile != null && profile.has("nickName") && !profile.get("nickName").isJsonNull()
                    && !profile.get("nickName").getAsString().isEmpty() ? profile.get("nickName").getAsString() : peer;
            String face = profile != null && profile.has("faceUrl") && !profile.get("faceUrl").isJsonNull() ? profile.get("faceUrl").getAsString() : "";
            V2TIMMessage last = item.has("lastMessage") && item.get("lastMessage").isJsonObject()
                    ? V2TIMMessage.fromJson(item.getAsJsonObject("lastMessage"), user) : null;
            int unread = item.has("unreadCount") ? item.get("unreadCount").getAsInt() : 0;
            boolean pinned = item.has("pinned") && item.get("pinned").getAsBoolean();
            conversations.add(new V2TIMConversation(peer, name, face, unread, last, pinned));
        }
        return conversations;
    }
}
