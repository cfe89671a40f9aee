/*
 * Lazily creates one shared PushUtils and returns the push SDK's PushAgent, looked up on every
 * call for the application context held by MyApplication.
 */
package com.alletia.engagement.push;

import com.alletia.engagement.application.MyApplication;
import com.umeng.message.PushAgent;

/**
 * 友盟推送
 */
public class PushUtils {

    public static PushUtils pushUtils;

    public static synchronized PushUtils getInstance() {
        if (pushUtils == null) {
            pushUtils = new PushUtils();
        }
        return pushUtils;
    }

    public PushAgent getmPushAgent() {
        return PushAgent.getInstance(MyApplication.getInstance());
    }
}
