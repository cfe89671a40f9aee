/*
 * Generic callback that hands two values, of types the caller picks, to a listener.
 */
package com.alletia.engagement.base;

/**
 * 通用回调
 */
public interface BaseCallBack<A, B> {

    void OnCallBack(A a, B b);
}
