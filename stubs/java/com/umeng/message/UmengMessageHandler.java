/*
 * Stand-in for UMeng push (com.umeng.message): UmengMessageHandler, the handler the app gives PushAgent for
 * custom (pass-through) messages.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
