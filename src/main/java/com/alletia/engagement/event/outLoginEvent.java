package com.alletia.engagement.event;

/**
 * 登录失效
 */
public class outLoginEvent {
}
