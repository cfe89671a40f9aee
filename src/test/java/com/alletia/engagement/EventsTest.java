/*
 * Drives the events page end to end under Robolectric against the test server. Each test logs in,
 * reaches the event list through the Message tab, taps a row's apply button and fills the sign-up
 * dialog, then checks both the screen and what the server reports. The screen side goes through
 * openEvents, tapApply, applyButton and shownApply, which find rows by title in the RecyclerView
 * adapter's data. The server side goes through event and enter, which call APIService directly
 * with whatever token SPUtils holds, so a test acting as another user swaps that token and puts it
 * back before the app or event() reads it again.
 */
package com.alletia.engagement;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.base.BaseResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alletia.engagement.bean.response.EnterActivityBean;
import com.alletia.engagement.bean.response.FunctionBean;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.WebvViewActivity;
import com.alletia.engagement.ui.fragment.FunctionFragment;
import com.alletia.engagement.ui.fragment.MainMessageFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: events on the Message tab's 活动 page - browse and sign up. */
public class EventsTest extends AppTestCase {

    /**
     * Titles of seeded events; rows on screen and entries from the server are matched on these
     * exact strings.
     */
    private static final String PARTY = "周末单身派对";
    private static final String RUN = "奥森夜跑交友";
    private static final String DANCE = "西湖仲夏舞会";

    /**
     * Runs after every test: logs out of IM and runs the main looper's queued work, so the
     * logout's callbacks finish before the next test starts.
     */
    @After
    public void logOutOfIm() {
        ChatIMUtil.getInstance().outLogin();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs up for PARTY through the dialog and expects one more entrant and the 已报名 status both
     * on the row and at the server; DANCE's apply then opens a web page for its share link instead
     * of the form.
     */
    @Test
    public void signUpFromTheEventsPageIsCounted() {
        FunctionFragment events = openEvents("13800000003");
        // The count is read from the server before signing up, so the later check allows for
        // entries already there from seeds or earlier tests.
        int before = event(PARTY).getActivityUserNumber();

        DialogFragment apply = tapApply(events, PARTY);
        assertEquals("聚会报名", text(apply, R.id.tv_title));
        fill(apply, "小美", "13800000003", "mei@example.com");
        apply.getDialog().findViewById(R.id.tv_sure).performClick();
        waitForToast("已提交，稍后会有客服和你联系");
        // The toast can come before the adapter rebinds the row, so the row's status text is
        // waited for on its own.
        waitUntil("the status on the row", () -> "已报名".equals(String.valueOf(shownApply(events, PARTY).getText())));

        FunctionBean.ListBean held = event(PARTY);
        assertEquals(before + 1, held.getActivityUserNumber());
        assertEquals("已报名", held.getActivityStatus());

        // DANCE's apply starts WebvViewActivity with the event's share link as the url extra, not
        // the dialog.
        applyButton(events, DANCE).performClick();
        WebvViewActivity page = next(WebvViewActivity.class);
        assertEquals(event(DANCE).getActivityShareLinks(), page.getIntent().getStringExtra("url"));
        assertEquals("no insecure parts in a secure page", WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) page.findViewById(R.id.webview)).getSettings().getMixedContentMode());
    }

    /**
     * A seven-digit phone and then an email without an @ are each refused with a toast; the dialog
     * must stay open and the server's count and status stay as they were.
     */
    @Test
    public void applyDialogChecksPhoneAndEmail() {
        FunctionFragment events = openEvents("13900000003");
        int before = event(PARTY).getActivityUserNumber();
        DialogFragment apply = tapApply(events, PARTY);

        fill(apply, "小王", "1390000", "wang@example.com");
        // Cleared so lastToast reads only the toast from this click, not one left from earlier
        // steps.
        ShadowToast.reset();
        apply.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("号码格式不正确", lastToast());
        // Runs pending main-thread work before the second attempt, so nothing from the first click
        // is still queued when the fields are refilled.
        idle();
        fill(apply, "小王", "13900000003", "wang.example.com");
        ShadowToast.reset();
        apply.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("邮箱格式不正确", lastToast());
        idle();

        assertTrue(apply.getDialog().isShowing());
        assertEquals(before, event(PARTY).getActivityUserNumber());
        assertEquals("立即报名", event(PARTY).getActivityStatus());
    }

    /**
     * Fills RUN through the API as other users while this user's list still shows it open, then
     * the sign-up from that stale row must be refused with 该活动已满员 and leave the count unchanged.
     */
    @Test
    public void aFullEventRefusesTheSignUp() {
        FunctionFragment events = openEvents("13900000001");
        // The on-screen user's token, put back after each sign-up made as another user.
        String mine = SPUtils.getInstance().getString("token");
        // while this user looks at the list, others take the last places
        for (int i = 1; event(RUN).isCanEnter(); i++) {
            SPUtils.getInstance().put("token", tokenOf("1372222000" + i));
            assertEquals("200", enter(RUN).getCode());
            // Restored at once, so event(RUN) in the loop condition reads the list as the
            // logged-in user.
            SPUtils.getInstance().put("token", mine);
        }
        FunctionBean.ListBean full = event(RUN);

        DialogFragment apply = tapApply(events, RUN);
        fill(apply, "小李", "13900000001", "li@example.com");
        apply.getDialog().findViewById(R.id.tv_sure).performClick();
        waitForToast("该活动已满员");
        assertEquals(full.getActivityUserNumber(), event(RUN).getActivityUserNumber());
        assertEquals("已满员", event(RUN).getActivityStatus());
        // A direct API sign-up on the full event is answered with code 500.
        assertEquals("500", enter(RUN).getCode());
    }

    /** Logs in, then Message tab → 活动, and waits for the events list. */
    private static FunctionFragment openEvents(String phone) {
        logIn(phone);
        HomeActivity home = next(HomeActivity.class);
        home.findViewById(R.id.navigation_message).performClick();
        // The message fragment is added by the tab click's transaction, so it is waited for before
        // being looked up.
        waitUntil("the message tab", () -> fragment(home.getSupportFragmentManager().getFragments(), MainMessageFragment.class) != null);
        MainMessageFragment message = fragment(home.getSupportFragmentManager().getFragments(), MainMessageFragment.class);
        findText(message.getView(), "活动").performClick();
        waitUntil("the events page", () -> fragment(message.getChildFragmentManager().getFragments(), FunctionFragment.class) != null);
        FunctionFragment events = fragment(message.getChildFragmentManager().getFragments(), FunctionFragment.class);
        // Waiting for PARTY's row to be bound confirms the list has loaded; the returned button is
        // not used here.
        applyButton(events, PARTY);
        return events;
    }

    /**
     * Taps the row's apply button and returns the dialog found under tag apply in the events
     * fragment's child manager.
     */
    private static DialogFragment tapApply(FunctionFragment events, String title) {
        applyButton(events, title).performClick();
        waitUntil("the apply dialog", () -> events.getChildFragmentManager().findFragmentByTag("apply") != null);
        return (DialogFragment) events.getChildFragmentManager().findFragmentByTag("apply");
    }

    /**
     * Writes name, phone and email into the dialog's fields, replacing what was there, so a second
     * fill in the same test overwrites the first.
     */
    private static void fill(DialogFragment dialog, String name, String phone, String email) {
        ((TextView) dialog.getDialog().findViewById(R.id.et_name)).setText(name);
        ((TextView) dialog.getDialog().findViewById(R.id.et_phone)).setText(phone);
        ((TextView) dialog.getDialog().findViewById(R.id.et_email)).setText(email);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the event's row, as the user would, and returns its tv_apply once shown. */
    private static TextView applyButton(FunctionFragment events, String title) {
        // A one-element array lets the lambda keep the found button, so it is returned without a
        // second lookup.
        TextView[] button = new TextView[1];
        waitUntil("the row of " + title, () -> (button[0] = shownApply(events, title)) != null);
        return button[0];
    }

    /**
     * Finds the title's index in the adapter data, scrolls there and returns the bound row's
     * tv_apply; null when the title is absent or the row has no view holder yet, which applyButton
     * treats as not shown.
     */
    private static TextView shownApply(FunctionFragment events, String title) {
        RecyclerView list = events.getView().findViewById(R.id.recyclerview);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(((FunctionBean.ListBean) rows.get(i)).getActivityTitle())) {
                list.scrollToPosition(i);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                return row == null ? null : row.itemView.findViewById(R.id.tv_apply);
            }
        }
        return null;
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the string
     * exactly; null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * First fragment of the requested type in iteration order, or null.
     */
    private static <T extends Fragment> T fragment(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** The event as the server now lists it to the logged-in user. */
    private static FunctionBean.ListBean event(String title) {
        // Only the first page of 10 events is read; an event beyond it makes this throw the no
        // event error.
        Map<String, String> page = new HashMap<>();
        page.put("pageNum", "1");
        page.put("pageSize", "10");
        for (FunctionBean.ListBean bean : api().getPageActivityParty(page).blockingFirst().getData().getList()) {
            if (title.equals(bean.getActivityTitle())) {
                return bean;
            }
        }
        throw new AssertionError("no event " + title);
    }

    /**
     * Signs up for the event as whichever user's token SPUtils holds, with fixed contact details;
     * the id comes from a fresh event() lookup.
     */
    private static BaseResponse<EnterActivityBean> enter(String title) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(event(title).getActivityId()));
        params.put("userName", "路人");
        params.put("userPhone", "13700000000");
        params.put("userEmail", "someone@example.com");
        return api().addActivityEnter(params).blockingFirst();
    }

    /** Logs a user in by the API (another phone than the one on screen) and returns the token. */
    private static String tokenOf(String phone) {
        // Requests an SMS code, reads it back from the test server and logs in; the app's stored
        // token is left untouched.
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", phone);
        api().getVerificationCode(params).blockingFirst();
        params.put("verificationCode", server.smsCode(phone));
        LoginBean login = api().login(params).blockingFirst().getData();
        assertNotNull(login);
        return login.getJwtVO().getToken();
    }
}
