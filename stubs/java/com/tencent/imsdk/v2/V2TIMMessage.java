// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): a one-to-one message as the backend stand-in stores it.
package com.tencent.imsdk.v2;

import android.util.Base64;

import com.google.gson.JsonObject;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID;
    private String sender;
    private String receiver;
    private boolean self;
    private int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private long timestamp;
    private long seq;

    /** The message of the protocol's JSON form, seen by the user loginUser. */
    static V2TIMMessage fromJson(JsonObject json, String loginUser) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.msgID = string(json, "msgID");
        msg.sender = string(json, "sender");
        msg.receiver = string(json, "receiver");
        msg.self = msg.sender.equals(loginUser);
        // Only text and custom elements exist here, and any other elemType is read as text,
        // whereas the Tencent IM SDK has further element types such as image and sound.
        if ("custom".equals(string(json, "elemType"))) {
            msg.elemType = V2TIM_ELEM_TYPE_CUSTOM;
            msg.customElem = new V2TIMCustomElem(Base64.decode(string(json, "data"), Base64.DEFAULT));
        } else {
            msg.elemType = V2TIM_ELEM_TYPE_TEXT;
            msg.textElem = new V2TIMTextElem(string(json, "text"));
        }
        msg.timestamp = json.has("timestamp") ? json.get("timestamp").getAsLong() : 0;
        msg.seq = json.has("seq") ? json.get("seq").getAsLong() : 0;
        return msg;
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one conversation. */
    public String getUserID() {
        return self ? receiver : sender;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }
}
