/*
 * Opens WebvViewActivity for a url, optionally adding a title-bar color or a title as an extra.
 * All three overloads build the intent through webIntent and are reached through a lazily created
 * shared instance.
 */
package com.alletia.engagement.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alletia.engagement.ui.activity.WebvViewActivity;

/**
 * 页面跳转
 */
public class RouteUtil {

    public static RouteUtil routeUtil;

    public static synchronized RouteUtil getInstance() {
        if (routeUtil == null) {
            routeUtil = new RouteUtil();
        }
        return routeUtil;
    }

    /**
     * 打开网页
     */
    public void toWebView(Context context, String url) {
        context.startActivity(webIntent(context, url));
    }

    /**
     * 打开网页,指定标题栏颜色
     */
    public void toWebView(Context context, String url, int color) {
        Intent intent = webIntent(context, url);
        // Each overload adds at most one of the color and title extras, so a single call cannot
        // set both.
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    /**
     * 打开网页,指定标题
     */
    public void toWebView(Context context, String url, String title) {
        Intent intent = webIntent(context, url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private Intent webIntent(Context context, String url) {
        Intent intent = new Intent(context, WebvViewActivity.class);
        intent.putExtra("url", url);
        // Android rejects starting an activity from a non-Activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set. An Activity context opens the page in
        // its own task instead.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
