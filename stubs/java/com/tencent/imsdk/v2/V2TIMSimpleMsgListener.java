// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): new one-to-one text and custom messages, called on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
