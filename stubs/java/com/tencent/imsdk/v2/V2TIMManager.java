// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): login, logout, one-to-one text and custom messages and
// the simple message listener, over the backend stand-in's IM part (see com.tencent.imsdk.TIMManager for the transport).
// After a login a daemon thread pulls new messages (im/pull) about once a second and hands them to the listeners on the
// main thread; logout, or a new login, stops it.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();

    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile V2TIMSDKListener sdkListener;
    private Poller poller;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }

    /**
     * Ignores context, sdkAppID and config and always returns true; the Tencent IM SDK initializes
     * with the app ID and can return false.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        return true;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String getLoginUser() {
        return TIMManager.getInstance().getLoginUser();
    }

    /** im/login; on success the user is logged in (any earlier login ends) and new messages start to arrive. */
    public void login(final String userID, final String userSig, V2TIMCallback callback) {
        // Nothing here checks that initSDK ran first, while the Tencent IM SDK fails a login made
        // before initialization.
        final TIMManager manager = TIMManager.getInstance();
        manager.runAsync(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("identifier", userID);
                body.addProperty("userSig", userSig);
                manager.request("login", body);
                manager.setLoginUser(userID);
                startPolling(userID);
                manager.runOnMain(() -> {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
                conversationManager.notifyChanged();
            } catch (TIMManager.IMError e) {
                manager.runOnMain(() -> {
                    if (callback != null) {
                        callback.onError(e.code, e.getMessage());
                    }
                });
            }
        });
    }

    /** Stops receiving at once, then im/logout. */
    public void logout(V2TIMCallback callback) {
        stopPolling();
        final TIMManager manager = TIMManager.getInstance();
        call(user -> {
            manager.setLoginUser(null);
            JsonObject body = new JsonObject();
            body.addProperty("identifier", user);
            manager.request("logout", body);
            return null;
        }, wrap(callback));
    }

    /**
     * Returns nothing, whereas the Tencent IM SDK returns the new message's ID at once; here the
     * ID arrives only with the message in onSuccess.
     */
    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        send("text", text, null, userID, callback);
    }

    public void sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        send("custom", null, customData, userID, callback);
    }

    /** im/send; code 20007 when the receiver has the sender on the black list. */
    private void send(String elemType, String text, byte[] data, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        call(user -> {
            JsonObject body = new JsonObject();
            body.addProperty("sender", user);
            body.addProperty("receiver", userID);
            body.addProperty("elemType", elemType);
            body.addProperty("text", text == null ? "" : text);
            body.addProperty("data", data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP));
            JsonElement stored = TIMManager.getInstance().request("send", body);
            conversationManager.notifyChanged();
            return V2TIMMessage.fromJson(stored.getAsJsonObject(), user);
        }, callback);
    }

    private synchronized void startPolling(String user) {
        stopPolling();
        poller = new Poller(user);
        poller.start();
    }

    private synchronized void stopPolling() {
        if (poller != null) {
            poller.running = false;
            poller.interrupt();
            poller = null;
        }
    }

    /** Hands newly pulled messages to the listeners; main thread. */
    private void dispatch(String user, List<V2TIMMessage> messages) {
        for (V2TIMMessage msg : messages) {
            if (!user.equals(getLoginUser())) {
                return;
            }
            V2TIMUserInfo sender = new V2TIMUserInfo(msg.getSender());
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    listener.onRecvC2CCustomMessage(msg.getMsgID(), sender, msg.getCustomElem().getData());
                } else {
                    listener.onRecvC2CTextMessage(msg.getMsgID(), sender, msg.getTextElem().getText());
                }
            }
            messageManager.dispatch(msg);
        }
    }

    /** Runs the operation for the logged-in user on the SDK's thread and answers on the main thread. */
    static <T> void call(Operation<T> operation, V2TIMValueCallback<T> callback) {
        final TIMManager manager = TIMManager.getInstance();
        manager.runAsync(() -> {
            try {
                final T result = operation.run(manager.requireLoginUser());
                manager.runOnMain(() -> {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                });
            } catch (TIMManager.IMError e) {
                manager.runOnMain(() -> {
                    if (callback != null) {
                        callback.onError(e.code, e.getMessage());
                    }
                });
            }
        });
    }

    static V2TIMValueCallback<Object> wrap(V2TIMCallback callback) {
        return new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    interface Operation<T> {
        T run(String loginUser) throws TIMManager.IMError;
    }

    /** Pulls the messages received by one user; the first pull only finds where "new" starts. */
    private class Poller extends Thread {
        private final String user;
        private volatile boolean running = true;
        private long afterSeq = -1;

        Poller(String user) {
            super("imsdk-poller");
            this.user = user;
            setDaemon(true);
        }

        @Override
        public void run() {
            final TIMManager manager = TIMManager.getInstance();
            while (running) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("identifier", user);
                    body.addProperty("afterSeq", Math.max(afterSeq, 0));
                    JsonElement data = manager.request("pull", body);
                    final List<V2TIMMessage> received = new ArrayList<>();
                    if (data != null && data.isJsonArray()) {
                        for (JsonElement element : data.getAsJsonArray()) {
                            received.add(V2TIMMessage.fromJson(element.getAsJsonObject(), user));
                        }
                    }
                    boolean first = afterSeq < 0;
                    afterSeq = Math.max(afterSeq, 0);
                    for (V2TIMMessage msg : received) {
                        afterSeq = Math.max(afterSeq, msg.getSeq());
                    }
                    if (!first && !received.isEmpty() && running) {
                        manager.runOnMain(() -> dispatch(user, received));
                        conversationManager.notifyChanged();
                    }
                } catch (TIMManager.IMError e) {
                    if (e.code != TIMManager.ERR_NETWORK && running && user.equals(manager.getLoginUser())) {
                        // the server no longer takes this login
                        running = false;
                        manager.setLoginUser(null);
                        manager.runOnMain(() -> {
                            if (sdkListener != null) {
                                sdkListener.onKickedOffline();
                            }
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
