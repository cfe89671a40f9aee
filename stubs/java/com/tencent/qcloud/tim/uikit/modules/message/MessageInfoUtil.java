// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): builds messages to send and converts received ones.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.CustomHelloMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        return build(MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildCustomMessage(String data) {
        return build(MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    private static MessageInfo build(int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setId(UUID.randomUUID().toString());
        info.setSelf(true);
        info.setMsgType(type);
        info.setExtra(extra);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    public static MessageInfo convertTIMMessage(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        update(info, msg);
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(msg.getTextElem().getText());
        }
        return info;
    }

    /** Takes over the id, time and order the server gave the message. */
    public static void update(MessageInfo info, V2TIMMessage msg) {
        info.setId(msg.getMsgID());
        info.setFromUser(msg.getSender());
        info.setMsgTime(msg.getTimestamp());
        info.setSeq(msg.getSeq());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
    }

    /** The line a message shows as: its text, or a custom message's title. */
    public static String getShowText(MessageInfo info) {
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return info.getExtra();
        }
        CustomHelloMessage custom = parseCustom(info);
        return custom != null && custom.getMsgTitle() != null ? custom.getMsgTitle() : "[自定义消息]";
    }

    /** The CustomHelloMessage a custom message carries, or null. */
    public static CustomHelloMessage parseCustom(MessageInfo info) {
        if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return null;
        }
        try {
            return new Gson().fromJson(info.getExtra(), CustomHelloMessage.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
