/*
 * Stand-in for UMeng push (com.umeng.message.entity): UMessage, a push message; the app reads its custom
 * payload.
 */
package com.umeng.message.entity;

public class UMessage {

    public String custom;
}
