// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): new messages as whole message objects, called on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
