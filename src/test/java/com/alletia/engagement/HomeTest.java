/*
 * Exercises the home screen under Robolectric against a test server: the card deck with like,
 * skip, undo and follow, the daily like limit and swipe counter, tab switching and back press, tab
 * badges fed by API and IM data, and the background update and location report. Screens come up
 * through open and start, which record each ActivityController in screens so destroyScreens can
 * take them down after the test. Server state is set and checked directly through APIService, and
 * as swaps the token in SPUtils to act as another seed user before restoring it. IM state is
 * driven and read over HTTP through im and http, and the deck is read from the JSON the app caches
 * under homeData.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alletia.engagement.bean.response.HomeUserBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.ChatActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.VipCenterActivity;
import com.alletia.engagement.ui.fragment.MainFindFragment;
import com.alletia.engagement.ui.fragment.MainMessageFragment;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.alletia.engagement.ui.fragment.MainNewHomeFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the home screen - tabs, badges, recommended cards (like, skip, follow, undo) and its background work. */
public class HomeTest extends AppTestCase {

    /** The screens this test brought up: destroyed after it, so their answers arriving late do not reach the next test. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * IM work is finished first, then every recorded screen is paused, stopped and destroyed, and
     * the IM logout comes last, after the screens are gone.
     */
    @After
    public void destroyScreens() throws InterruptedException {
        finishImWork();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        ChatIMUtil.getInstance().outLogin();
    }

    /**
     * On the first run GuideDialog shows and dismissing it stores guide as false; a like made
     * beforehand by the top card's user turns the swipe into a mutual like, whose dialog leads to
     * a chat with the greeting delivered.
     */
    @Test
    public void cardsFromLoginLikeRecordedAndMutualLikeOpensChat() {
        logIn("13800000002");
        HomeActivity home = open(HomeActivity.class).get();
        DialogFragment guide = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("guide");
        assertNotNull("GuideDialog on the first run", guide);
        guide.getDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(SPUtils.getInstance("engagement").getBoolean("guide", true));

        // Cards load asynchronously, so the top card is waited for before the cached deck is read.
        waitUntil("the first recommended card", () -> topName(home) != null);
        HomeUserBean first = deck().get(0);
        assertEquals(first.getUserName(), topName(home));
        // the user on the top card already likes me: my like makes it mutual
        as(first.getUserPhone(), () -> api().clickLike(params("likedUserId", me())).blockingFirst());

        swipe(home, 1);
        DialogFragment love = waitForDialog(fragment(home, MainNewHomeFragment.class), "love");
        assertEquals("你和" + first.getUserName() + "互相喜欢快去聊聊吧", text(love, R.id.tv_name));
        assertTrue(likedByMe(first.getUserId()));
        assertEquals(first.getUserId(), SPUtils.getInstance().getInt("homePosition"));

        love.getDialog().findViewById(R.id.tv_say).performClick();
        ChatActivity chat = open(ChatActivity.class).get();
        assertEquals(2, chat.getIntent().getIntExtra("type", 1));
        // Asks the IM service for the last 5 messages between this user and the card's user and
        // waits for the app's greeting among them.
        waitUntil("the greeting at the IM server", () -> im("history", "{\"identifier\":\"13800000002\",\"peer\":\""
                + first.getUserPhone() + "\",\"count\":5,\"beforeSeq\":0}").toString().contains("你好，很高兴认识你。聊一聊～"));
    }

    /**
     * Checks that a left swipe is no like, that the deck is refilled without cached repeats, that
     * rl_withdraw brings back a skipped card, and that following from the card reaches the server.
     */
    @Test
    public void skipUndoAndFollowOnCards() {
        logIn("13800000001");
        for (String man : new String[]{"4", "5", "6"}) { // a deck of the three men: none liked or followed yet
            api().addAndCancelLiked(params("likedUserId", man, "isLiked", "true")).blockingFirst();
            api().clickFollow(params("followedUserId", man, "isFollow", "true")).blockingFirst();
        }
        HomeActivity home = open(HomeActivity.class).get();
        waitUntil("the first recommended card", () -> topName(home) != null);
        HomeUserBean first = deck().get(0), second = deck().get(1);
        assertEquals(first.getUserName(), topName(home));

        swipe(home, -1);
        assertEquals(second.getUserName(), topName(home));
        assertFalse("a skip is not a like", likedByMe(first.getUserId()));
        // the deck runs low at once (3 cards): a certified user's deck is refilled from the server, which recommends
        // no card twice, so the app recycles its cached deck and caches no repeat
        List<HomeUserBean> cards = ReflectionHelpers.getField(fragment(home, MainNewHomeFragment.class), "data");
        // The fragment's list reaching 5 while homeData still holds 3 is how recycling without
        // cached repeats is checked.
        waitUntil("the refilled deck", () -> cards.size() == 5);
        assertEquals(3, deck().size());
        assertEquals(second.getUserName(), topName(home));
        // A second skip moves past the second card, which rl_withdraw must then restore.
        swipe(home, -1);
        assertFalse(second.getUserName().equals(topName(home)));
        home.findViewById(R.id.rl_withdraw).performClick();
        assertEquals("rl_withdraw brings the skipped card back", second.getUserName(), topName(home));

        // top is taken once; the follow click and the visibility wait both act on this same view.
        View top = panel(home).getTopView();
        assertEquals("not followed: no followed mark", View.GONE, top.findViewById(R.id.iv_follow_yes).getVisibility());
        top.findViewById(R.id.iv_follow).performClick();
        waitForToast("已关注");
        waitUntil("the card shows the follow", () -> top.findViewById(R.id.iv_follow).getVisibility() == View.GONE);
        // The second card's user must be among the first 50 followed users the server lists.
        assertTrue(api().getPageFollowedUser(params("pageNum", "1", "pageSize", "50")).blockingFirst().getData().getList()
                .stream().anyMatch(f -> f.getUserId() == second.getUserId()));

    }

    /**
     * For this user, a like past the day's limit opens the certification-tagged dialog offering
     * membership, and the 10th swipe opens it again offering certification.
     */
    @Test
    public void likeLimitAndSwipeCounterForNonMemberNonCertified() {
        logIn("13800000003");
        // use up today's free likes on other (new) users, so the cards of the day stay in the deck
        for (int i = 0; i < 12; i++) {
            String phone = "1370009" + String.format("%04d", i);
            api().getVerificationCode(params("userPhone", phone)).blockingFirst();
            int id = api().login(params("userPhone", phone, "verificationCode", server.smsCode(phone)))
                    .blockingFirst().getData().getUserVO().getUserId();
            if (!api().clickLike(params("likedUserId", String.valueOf(id))).blockingFirst().getData().isCanLikeByIsMember()) {
                break;
            }
        }
        HomeActivity home = open(HomeActivity.class).get();
        MainNewHomeFragment cards = fragment(home, MainNewHomeFragment.class);
        waitUntil("cards", () -> topName(home) != null);
        String liked = topName(home);

        // This refused like is swipe 1 of the day, which is why the loop below starts at 2.
        swipe(home, 1);
        DialogFragment limit = waitForDialog(cards, "certification");
        assertEquals("开通会员", text(limit, R.id.tv_sure));
        assertTrue(text(limit, R.id.tv_content).startsWith("非会员用户每日可喜欢10人"));
        // The card's name is passed, so likedByMe matches on user name.
        assertFalse(likedByMe(liked));
        limit.getDialog().findViewById(R.id.tv_sure).performClick();
        // The dialog's button leads to VipCenterActivity, which is brought up here through open.
        open(VipCenterActivity.class);

        // Swipes 2 to 9 are skips; no certification dialog may appear before the 10th.
        for (int i = 2; i <= 9; i++) {
            swipe(home, -1);
        }
        waitUntil("no dialog before the 10th swipe", () -> cards.getChildFragmentManager().findFragmentByTag("certification") == null);
        swipe(home, -1);
        DialogFragment certify = waitForDialog(cards, "certification");
        assertEquals("立即认证", text(certify, R.id.tv_sure));
    }

    @Test
    public void tabsSwitchByHideShowGuideOnceAndBackPress() {
        logIn("13900000002");
        HomeActivity home = open(HomeActivity.class).get();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("guide")).getDialog().findViewById(R.id.tv_sure).performClick();

        int[] tabs = {R.id.navigation_message, R.id.navigation_find, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] shown = {MainMessageFragment.class, MainFindFragment.class, MainMineFragment.class, MainNewHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            idle();
            // Counts only the four tab fragments; any other fragment is passed over by continue.
            int tabsAdded = 0;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (shown[i].isInstance(f)) {
                    assertTrue(f + " shown", f.isVisible());
                } else if (Arrays.stream(shown).anyMatch(type -> type.isInstance(f))) {
                    assertTrue(f + " hidden, not removed", f.isAdded() && f.isHidden());
                } else {
                    continue;
                }
                tabsAdded++;
            }
            // Home is added at start, so after click i there are i+2 tab fragments, at most 4:
            // after the first click (i=0), home and message give 2.
            assertEquals("each tab added once, then kept", Math.min(i + 2, 4), tabsAdded);
        }

        back(home);
        assertEquals("再按一次离开佳伊", lastToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());

        // Started with no intent, like a launcher start; guide stored as false earlier must keep
        // the dialog away.
        HomeActivity again = start(HomeActivity.class).get();
        idle();
        assertNull("GuideDialog only on the first run", again.getSupportFragmentManager().findFragmentByTag("guide"));
    }

    /**
     * The find badge follows the server's unread comment count and rises by one after another
     * user's comment once home comes back; the message badge follows the IM unread total, and a
     * destroyed home's badge stops changing while the new one's updates.
     */
    @Test
    public void badgesCountUnreadChatsAndCommentNotices() throws InterruptedException {
        logIn("13900000001");
        ActivityController<HomeActivity> controller = open(HomeActivity.class);
        HomeActivity home = controller.get();
        // Waits until the IM SDK reports this user logged in, so the message sent below goes to a
        // logged-in user.
        waitUntil("IM login", () -> "13900000001".equals(V2TIMManager.getInstance().getLoginUser()));
        int notices = api().getNoReadPublishCommentNum().blockingFirst().getData().getNoReadNum();
        waitUntil("find badge", () -> badge(home, R.id.navigation_find).getBadgeNumber() == notices);

        // Sends a text to this user through the IM service as 13800000002.
        im("send", "{\"sender\":\"13800000002\",\"receiver\":\"13900000001\",\"elemType\":\"text\",\"text\":\"你好\"}");
        // The badge must match the IM server's total and that total must be positive, so a 0
        // equals 0 match before the message arrives does not pass.
        waitUntil("chat badge on the incoming message", () -> badge(home, R.id.navigation_message).getBadgeNumber() == unreadChats("13900000001")
                && unreadChats("13900000001") > 0);

        // another user comments on my dynamic; the badge is recounted when home comes back
        int publishId = api().findToUserFollowPublish(params("toUserId", me(), "pageNum", "1", "pageSize", "10"))
                .blockingFirst().getData().get(0).getPublishId();
        as("13800000002", () -> api().addPublishComment(params("publishId", String.valueOf(publishId), "commentContent", "好看")).blockingFirst());
        // Takes the same activity through pause, stop, restart, start and resume, the path on
        // which the find badge is expected to be recounted.
        controller.pause().stop().restart().start().resume();
        waitUntil("find badge recounted", () -> badge(home, R.id.navigation_find).getBadgeNumber() == notices + 1);

        // a closed home hears no more messages; the one open now does
        waitUntil("chat badge recounted", () -> badge(home, R.id.navigation_message).getBadgeNumber() == unreadChats("13900000001"));
        // IM work is finished before destroying, and the controller is dropped from screens so
        // destroyScreens does not take it through its lifecycle again.
        finishImWork();
        controller.pause().stop().destroy();
        screens.remove(controller);
        // The destroyed home's badge is noted; the next message must leave it unchanged.
        int closedBadge = badge(home, R.id.navigation_message).getBadgeNumber();
        HomeActivity open = start(HomeActivity.class).get();
        im("send", "{\"sender\":\"13800000002\",\"receiver\":\"13900000001\",\"elemType\":\"text\",\"text\":\"在吗\"}");
        // Requiring a total above closedBadge makes sure the second message has been counted.
        waitUntil("chat badge of the open home", () -> badge(open, R.id.navigation_message).getBadgeNumber() == unreadChats("13900000001")
                && unreadChats("13900000001") > closedBadge);
        finishImWork();
        assertEquals(closedBadge, badge(home, R.id.navigation_message).getBadgeNumber());
    }

    /**
     * With the server's version equal to the app's, nothing is downloaded; after versionCode is
     * lowered to 6 and a last known location is set, a restart downloads the update and stores the
     * position both in SP and on the server.
     */
    @Test
    public void backgroundUpdateOnlyWhenNewerAndLocationReported() {
        logIn("13900000003");
        // Uploads four bytes to the test server as the update's file.
        http("PUT", "storage/seed/engagement-1.0.7.apk", new byte[]{'P', 'K', 3, 4}); // the update's file on the server
        HomeActivity home = open(HomeActivity.class).get();
        // No location has been set yet, so this first home is expected to toast 定位失败.
        waitForToast("定位失败");
        // the server's 1.0.7 (7) is this app's own version: nothing is downloaded
        assertFalse(new File(app().getCacheDir(), "engagement.apk").exists());
        home.finish();

        // Lowers the versionCode that the shadow package manager returns for this app.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 6;
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.45);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        start(HomeActivity.class);
        waitUntil("the update downloaded", () -> new File(app().getCacheDir(), "engagement.apk").exists());
        waitUntil("SP location", () -> "121.45".equals(SPUtils.getInstance().getString("longitude")));
        assertEquals("31.2", SPUtils.getInstance().getString("latitude"));
        // The stored position is read back through validateTokenExpired's myInfo; latitude is
        // compared exactly, longitude below within 1e-9.
        waitUntil("the server's location", () -> api().validateTokenExpired().blockingFirst().getData().getMyInfo().getLatitude() == 31.2);
        assertEquals(121.45, api().validateTokenExpired().blockingFirst().getData().getMyInfo().getLongitude(), 1e-9);
        // Puts the seed's coordinates back so later tests see the server's user where it was.
        api().updateUserLngAngLat(params("userLat", "30.26", "userLng", "120.12")).blockingFirst(); // the seed's place back
    }

    // ---------------------------------------------------------------- helpers

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /**
     * Builds a map from alternating key and value arguments: params("pageNum", "1", "pageSize",
     * "50") gives pageNum=1 and pageSize=50; an odd count makes the last key index past the array.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * My user id as the app stored it under userid, passed as a string parameter.
     */
    private static String me() {
        return SPUtils.getInstance().getString("userid");
    }

    /** Runs an API call as another seed user (logged in through the API); the app's own token is put back after. */
    private static <T> T as(String phone, Supplier<T> call) {
        String mine = SPUtils.getInstance().getString("token");
        api().getVerificationCode(params("userPhone", phone)).blockingFirst();
        String token = api().login(params("userPhone", phone, "verificationCode", server.smsCode(phone))).blockingFirst()
                .getData().getJwtVO().getToken();
        SPUtils.getInstance().put("token", token);
        // finally restores the app's token even when the call throws.
        try {
            return call.get();
        } finally {
            SPUtils.getInstance().put("token", mine);
        }
    }

    /** Whether the server holds a like from me for the user (by id or name). */
    private static boolean likedByMe(Object idOrName) {
        // Only the first 100 liked users are searched; an int id boxes to Integer and matches
        // getUserId, a String matches getUserName.
        return api().getPageLikedUser(params("pageNum", "1", "pageSize", "100")).blockingFirst().getData().getList().stream()
                .anyMatch(b -> idOrName.equals(b.getUserId()) || idOrName.equals(b.getUserName()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like next(type), keeping the screen's controller to take it through its lifecycle. */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        // Built with the intent the app last started for this type, so its extras reach the
        // screen; setup then takes it through create, start and resume.
        ActivityController<T> screen = Robolectric.buildActivity(type, nextIntent(type));
        screens.add(screen);
        return screen.setup();
    }

    /** The app started again from the launcher straight to home (a logged-in user). */
    private <T extends Activity> ActivityController<T> start(Class<T> type) {
        // No intent is given, so the screen gets Robolectric's default one.
        ActivityController<T> screen = Robolectric.buildActivity(type);
        screens.add(screen);
        return screen.setup();
    }

    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Waits until the host's child fragment manager holds the tag, then returns that fragment as a
     * DialogFragment.
     */
    private static DialogFragment waitForDialog(Fragment host, String tag) {
        waitUntil("dialog " + tag, () -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static com.stone.card.library.CardSlidePanel panel(HomeActivity home) {
        return home.findViewById(R.id.csp);
    }

    /** The recommended users the app cached for its deck. */
    private static List<HomeUserBean> deck() {
        // Parses the homeData JSON array in stored order, so index 0 is what the tests compare
        // with the top card.
        return Arrays.asList(new Gson().fromJson(SPUtils.getInstance().getString("homeData"), HomeUserBean[].class));
    }

    /** The name on the card the user sees on top, or null with no card. */
    private static String topName(HomeActivity home) {
        // A missing or hidden top view, or an empty name, counts as no card yet, so waits on
        // topName last until a card is bound.
        View top = panel(home).getTopView();
        if (top == null || top.getVisibility() != View.VISIBLE) {
            return null;
        }
        String name = ((TextView) top.findViewById(R.id.tv_name)).getText().toString();
        return name.isEmpty() ? null : name;
    }

    /** Drags the top card across the panel: direction 1 right (like), -1 left (skip). */
    private static void swipe(HomeActivity home, int direction) {
        View panel = panel(home);
        // Starts at the panel's centre and drags half its width: a 1080-wide panel drags from
        // x=540 to 1080 for a like, or to 0 for a skip.
        float x = panel.getWidth() / 2f, y = panel.getHeight() / 2f, dx = direction * panel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, two moves and up 10 ms apart give the panel a drag to track; idle then runs the
        // work the gesture queued.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 4, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    private static void back(HomeActivity home) {
        // Sends both a key down and a key up for a single back press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The badge QBadgeView put on the tab's view. */
    private static Badge badge(HomeActivity home, int tab) {
        // Searches only the tab view's direct children for the Badge; throws when none is
        // attached.
        ViewGroup item = home.findViewById(tab);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i) instanceof Badge) {
                return (Badge) item.getChildAt(i);
            }
        }
        throw new AssertionError("no badge on the tab");
    }

    /**
     * Sums unreadCount over every conversation the IM service lists for the identifier.
     */
    private static int unreadChats(String identifier) {
        int unread = 0;
        for (JsonElement c : im("conversations", "{\"identifier\":\"" + identifier + "\"}").getAsJsonArray()) {
            unread += c.getAsJsonObject().get("unreadCount").getAsInt();
        }
        return unread;
    }

    /** A call to the IM service as the IM SDK makes it (POST im/op with a JSON body); the answer's data. */
    private static JsonElement im(String op, String json) {
        // Fails with the whole answer as message unless its code is 200.
        JsonObject answer = JsonParser.parseString(http("POST", "im/" + op, json.getBytes(StandardCharsets.UTF_8))).getAsJsonObject();
        assertEquals(answer.toString(), "200", answer.get("code").getAsString());
        return answer.get("data");
    }

    private static String http(String method, String path, byte[] body) {
        try {
            // Joins the API base URL and path; output is always enabled and the body written, so
            // every call here sends a body.
            HttpURLConnection c = (HttpURLConnection) new URL(RetrofitClient.getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            // A non-success status makes getInputStream throw IOException, which surfaces as
            // UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
