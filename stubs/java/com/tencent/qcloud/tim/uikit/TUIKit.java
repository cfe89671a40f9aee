// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): holds the application context for the module's utilities. The module's views set it when they are created.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKit {
    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
