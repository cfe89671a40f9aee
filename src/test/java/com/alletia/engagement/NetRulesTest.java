/*
 * Checks how NetSuccessCosumer handles a server answer by its code. A "200" answer reaches the
 * wrapped callback. The four login-expiry codes start LoginActivity on a fresh task and show a
 * toast. Other codes show the server's msg as a toast without calling back. Each test builds its
 * answer through response() and reads the started screens from the Robolectric application shadow.
 */
package com.alletia.engagement;

import android.content.Intent;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.net.NetSuccessCosumer;
import com.alletia.engagement.ui.activity.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every job's network answer goes through: the request parameters and the answer codes. */
public class NetRulesTest extends AppTestCase {

    @Test
    public void successCodeReachesTheCallbackOnly() throws Exception {
        List<BaseResponse> received = new ArrayList<>();
        new NetSuccessCosumer<BaseResponse>(received::add).accept(response("200", "ok"));
        assertEquals(1, received.size());
        // getNextStartedActivity takes the intent off the queue, so null here means the success
        // path started no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void expiredLoginCodesSendTheUserBackToLogin() throws Exception {
        // Each code is checked in turn; because the queue is drained each time, one iteration's
        // launch cannot satisfy the next.
        for (String code : new String[]{"1001", "1002", "1003", "1009"}) {
            List<BaseResponse> received = new ArrayList<>();
            new NetSuccessCosumer<BaseResponse>(received::add).accept(response(code, "expired"));
            assertTrue(received.isEmpty());
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(code, LoginActivity.class.getName(), intent.getComponent().getClassName());
            // Masking with the two flags checks only that both are set; any other flags on the
            // intent are ignored.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            waitForToast("登录过期，请重新登录");
        }
    }

    @Test
    public void otherCodesShowTheServersMessage() throws Exception {
        List<BaseResponse> received = new ArrayList<>();
        new NetSuccessCosumer<BaseResponse>(received::add).accept(response("-202", "账号已在别处登录"));
        waitForToast("账号已在别处登录");
        // "-202" both shows the server's message and returns to login, unlike the generic "500"
        // below.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        new NetSuccessCosumer<BaseResponse>(received::add).accept(response("500", "举报失败"));
        waitForToast("举报失败");
        assertNull(shadowOf(app()).getNextStartedActivity());
        // received is shared by both calls, so an empty list proves neither code reached the
        // callback.
        assertTrue(received.isEmpty());
    }

    private static BaseResponse response(String code, String msg) {
        BaseResponse response = new BaseResponse();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }
}
