/*
 * Application subclass that stores itself in a static field on creation and initializes the
 * utility library with its context.
 */
package com.alletia.engagement.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 应用入口
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //工具类初始化
        Utils.init(this);
    }
}
