// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): conversation changes. Here onConversationChanged always carries the whole current list
// (pinned first, then by last message time), fetched again after every change this client sees.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
