// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the app's custom message body, sent as Gson JSON in a custom message
// (msgType 1: a gift, msgEvent = the gift's number; msgType 2: a reminder to verify one's identity).
package com.tencent.qcloud.tim.uikit.modules.conversation;

public class CustomHelloMessage {
    private int msgType;
    private String msgTitle;
    private int msgEvent;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public int getMsgEvent() {
        return msgEvent;
    }

    public void setMsgEvent(int msgEvent) {
        this.msgEvent = msgEvent;
    }
}
