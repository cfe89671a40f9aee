/*
 * Drives the splash, guide pages, privacy dialog and phone login under Robolectric against the
 * test server, checking which screen each step starts and what it leaves in shared preferences.
 * All three tests share preference state and the IM login, so an @After hook logs out of IM and
 * drains the main looper after each one. splashGoesTo empties Robolectric's queue of started
 * activities before building a fresh splash, so the intent it returns can only come from that
 * splash.
 */
package com.alletia.engagement;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.bean.response.ValidateTokenBean;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.AddSchoolAdressActivity;
import com.alletia.engagement.ui.activity.AddSexBirthDayActivity;
import com.alletia.engagement.ui.activity.GuidePagesActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.LoginActivity;
import com.alletia.engagement.ui.activity.PhoneLoginActivity;
import com.alletia.engagement.ui.activity.SplashActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the app's start and the login with phone and SMS code. */
public class LoginTest extends AppTestCase {

    /**
     * Separate phone numbers keep each scenario's server account apart: NEW_PHONE ends on the sex
     * and birthday screen, DRAFT_PHONE is a half-registered user, WRONG_CODE_PHONE is never logged
     * in and REGISTERED_PHONE reaches the home screen.
     */
    private static final String NEW_PHONE = "13711110001";
    private static final String DRAFT_PHONE = "13711110002";
    private static final String WRONG_CODE_PHONE = "13711110003";
    private static final String REGISTERED_PHONE = "13900000002";

    @After
    public void logOutOfIm() {
        // Logging out and then idling lets the logout's posted work finish, so one test's IM user
        // cannot still be logged in when the next test starts.
        ChatIMUtil.getInstance().outLogin();
        idle();
    }

    /** Lets the main looper run what a tap posted (ButterKnife takes no second tap until then). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchGuidesThroughLoginToRegistration() {
        // With "first" set to true the splash routes to the guide pages, and tapping the open
        // button must clear the flag again.
        SPUtils.getInstance().put("first", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuidePagesActivity guide = next(GuidePagesActivity.class);
        View open = guide.findViewById(R.id.tv_open);
        // The open button stays hidden until the banner reaches its last page.
        assertEquals(View.GONE, open.getVisibility());
        Banner banner = guide.findViewById(R.id.banner);
        // Moves the banner one page per pass, at most four times, and stops as soon as the open
        // button shows. The banner settles asynchronously, so each pass waits for it: from item 0
        // the first pass sets 1 and waits until getCurrentItem() is at least 1.
        for (int swipes = 0; swipes < 4 && open.getVisibility() != View.VISIBLE; swipes++) {
            int page = banner.getCurrentItem() + 1;
            banner.setCurrentItem(page);
            waitUntil("page " + page, () -> banner.getCurrentItem() >= page);
        }
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("first", true));

        LoginActivity login = next(LoginActivity.class);
        login.findViewById(R.id.ll_login).performClick();
        // Tapping login first shows the "privacyPolicy" dialog, and confirming it stores "1" under
        // "isPrivacy" before phone login opens.
        waitUntil("privacy dialog", () -> login.getSupportFragmentManager().findFragmentByTag("privacyPolicy") != null);
        DialogFragment privacy = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
        privacy.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("1", SPUtils.getInstance().getString("isPrivacy"));

        PhoneLoginActivity phoneLogin = next(PhoneLoginActivity.class);
        ((TextView) phoneLogin.findViewById(R.id.et_phone)).setText(NEW_PHONE);
        phoneLogin.findViewById(R.id.tv_code).performClick();
        waitForToast("获取验证码成功");
        // Once a code is sent, the code button's label switches to the resend text.
        assertTrue(((TextView) phoneLogin.findViewById(R.id.tv_code)).getText().toString().startsWith("重新发送"));
        ((TextView) phoneLogin.findViewById(R.id.et_code)).setText(server.smsCode(NEW_PHONE));
        // The code is read back from the test server, and a brand-new user is sent on to the sex
        // and birthday screen with status "0".
        phoneLogin.findViewById(R.id.tv_next).performClick();
        next(AddSexBirthDayActivity.class);
        assertEquals("0", SPUtils.getInstance().getString("status"));
        assertEquals(NEW_PHONE, SPUtils.getInstance().getString("userPhone"));
        // The IM login finishes after the screen change, so the test polls for it.
        waitUntil("the IM login", () -> NEW_PHONE.equals(V2TIMManager.getInstance().getLoginUser()));

        // The token kept from the login must still be accepted by the server.
        ValidateTokenBean held = RetrofitClient.getInstance().getApi().validateTokenExpired().blockingFirst().getData();
        assertTrue(held.isTokenValidate());
    }

    @Test
    public void phoneChecksAndAWrongCode() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // An empty phone field only raises a toast, and idling lets ButterKnife accept the next
        // tap.
        login.findViewById(R.id.tv_code).performClick();
        assertEquals("请输入手机号码", lastToast());
        idle();
        ((TextView) login.findViewById(R.id.et_phone)).setText("23700000001");
        // A number starting with 2 is refused with a format toast before any request is made.
        login.findViewById(R.id.tv_code).performClick();
        assertEquals("请输入正确的手机号码", lastToast());
        idle();

        ((TextView) login.findViewById(R.id.et_phone)).setText(WRONG_CODE_PHONE);
        login.findViewById(R.id.tv_code).performClick();
        waitForToast("获取验证码成功");
        // Picks a code that is sure to be wrong: "000000", or "111111" when the real code happens
        // to be "000000".
        String code = server.smsCode(WRONG_CODE_PHONE);
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_next).performClick();
        waitForToast("验证码错误");
        // A rejected code stores no token and starts no activity.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void splashRoutesByTheStoredToken() {
        // With no stored token the splash goes to login.
        assertEquals(LoginActivity.class.getName(), splashGoesTo().getComponent().getClassName());

        logIn(REGISTERED_PHONE);
        next(HomeActivity.class);
        // userName is removed before the splash runs, so the check below shows that routing to
        // home fills it in again.
        SPUtils.getInstance().remove("userName");
        assertEquals(HomeActivity.class.getName(), splashGoesTo().getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getString("userName").length() > 0);

        logIn(DRAFT_PHONE);
        next(AddSexBirthDayActivity.class);
        // A stored "message" with gender, birthday, height and pay filled sends this
        // half-registered user on to the school and address screen.
        SPUtils.getInstance().put("message", "{\"gender\":\"1\",\"birthday\":\"1995-07-07\",\"height\":\"170\",\"monthlyPaySection\":\"5-10\"}");
        assertEquals(AddSchoolAdressActivity.class.getName(), splashGoesTo().getComponent().getClassName());

        // A token the server does not know routes to login with FLAG_ACTIVITY_CLEAR_TASK and an
        // expiry toast, and the server answers it with code "1001".
        SPUtils.getInstance().put("token", "no-such-token");
        Intent expired = splashGoesTo();
        assertEquals(LoginActivity.class.getName(), expired.getComponent().getClassName());
        assertEquals("登录过期，请重新登录", lastToast());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, expired.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseResponse<ValidateTokenBean> answer = RetrofitClient.getInstance().getApi().validateTokenExpired().blockingFirst();
        assertEquals("1001", answer.getCode());
    }

    /** Starts the splash and returns the screen it sends the user to. */
    private static Intent splashGoesTo() {
        // The empty loop only drains intents that earlier steps started.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The one-element array lets the lambda hand out the intent it found.
        Intent[] started = new Intent[1];
        waitUntil("the splash to move on", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }
}
