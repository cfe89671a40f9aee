/*
 * Stand-in for UMeng push (com.umeng.message): PushAgent, written from the app's calls. There is no push
 * service here: the agent keeps the message handler the app sets and the alias bound for this device, and
 * reports alias binding as done.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private String alias;
    private String aliasType;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        this.alias = alias;
        this.aliasType = type;
        if (callBack != null) {
            callBack.onMessage(true, "");
        }
    }
}
