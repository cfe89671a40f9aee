// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): SDK events. onKickedOffline is called when the server stops accepting this login (see V2TIMManager).
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onKickedOffline() {
    }
}
