/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app): PayTask, written from the app's calls. There is no
 * Alipay here, so billing answers unpaid: payV2 returns resultStatus resultStatus (default "6001", cancelled
 * by the user) with its memo. resultStatus is the one hook: only tests may set it (to "9000" for a paid order).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The resultStatus every payment answers with; "6001" (cancelled) unless a test sets another. */
    public static String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "");
        return result;
    }
}
