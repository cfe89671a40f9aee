/*
 * Checks the settings area end to end against the test server: privacy switches, the blacklist on
 * both the app server and the IM service, version, contact, follow-us and logout, account
 * cancellation with an SMS code, and feedback with a photo. The tests share the preferences read
 * through SPUtils (token, userid), the application's queue of started activities, and
 * ButterKnife's static click flag, which is forced on before and after each test. A test that
 * changes state at the server stores a Runnable in the one-slot undo. After the test that Runnable
 * runs first, then IM logout. Helpers cover API calls as this or another user, navigation to the
 * settings screen and dialogs, and raw POSTs to the IM endpoints.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.LoginBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.AccountSecurityActivity;
import com.alletia.engagement.ui.activity.BlackListActivity;
import com.alletia.engagement.ui.activity.CancelAccountActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.LoginActivity;
import com.alletia.engagement.ui.activity.LogoutActivity;
import com.alletia.engagement.ui.activity.PrivateActivity;
import com.alletia.engagement.ui.activity.SetActivity;
import com.alletia.engagement.ui.activity.SuggestActivity;
import com.alletia.engagement.ui.activity.SuggestClassicActivity;
import com.alletia.engagement.ui.activity.VersionActivity;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 16: settings (privacy, blacklist, about, contact, follow us, log out), cancelling the account, feedback. */
public class SettingsTest extends AppTestCase {

    /**
     * One slot for a Runnable that puts server state back. JUnit creates a new instance per test,
     * so it starts empty each time.
     */
    private final Runnable[] undo = new Runnable[1];

    @Before
    @After
    public void enableButterKnifeClicks() {
        // ButterKnife ignores clicks until the main looper runs its re-enable post, which the end of a test drops
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    /**
     * Undo runs before IM logout, while the preferences of the test's login are still in place.
     */
    @After
    public void undoAndLeaveIm() {
        if (undo[0] != null) {
            undo[0].run();
        }
        ChatIMUtil.getInstance().outLogin();
    }

    @Test
    public void memberPrivacySwitchesReachTheServerAndWhatOthersSee() {
        logIn("13900000001");
        // Restores the seed user's privacy defaults, which the test changes.
        undo[0] = () -> {
            // a screen filling its switches writes them back: with the app's token gone such late writes are refused
            SPUtils.getInstance().put("token", "");
            // as saves the token it finds, here the emptied one, and writes it back afterwards, so
            // the app stays unable to write late changes.
            as("13900000001", () -> {
                api().setHideNearPublish(false).blockingFirst();
                api().setAllowAuthComment(false).blockingFirst();
                api().setSeePublishRange("5").blockingFirst();
            });
        };
        // Seeds range "3" so the screen opens showing 最近一周; seeing that text shows the screen has
        // loaded the settings.
        api().setSeePublishRange("3").blockingFirst();
        tap(setScreen().findViewById(R.id.ll_private));
        PrivateActivity privacy = next(PrivateActivity.class);
        waitUntil("getAllSetList", () -> "最近一周".equals(text(privacy, R.id.tv_look_time)));

        // Tapping the two switches turns on hiding from nearby and commenting by certified users
        // only. The server flags are polled below.
        tap(privacy.findViewById(R.id.check_dynamic));
        tap(privacy.findViewById(R.id.check_rz));
        tap(privacy.findViewById(R.id.ll_look_dynamic));
        DialogFragment wheel = dialog(privacy, "lookTime");
        ((NumberPicker) wheel.getDialog().findViewById(R.id.np_wheel)).setValue(3);
        tap(wheel.getDialog().findViewById(R.id.tv_sure));
        waitForToast("设置成功");
        assertEquals("最近一个月", text(privacy, R.id.tv_look_time));
        // The switches are saved asynchronously, so the server is polled until both flags are set.
        waitUntil("the switches at the server", () -> api().getAllSetList().blockingFirst().getData().isSetAllowAuthComment()
                && api().getAllSetList().blockingFirst().getData().isSetHideNearPublish());
        assertEquals("2", api().getAllSetList().blockingFirst().getData().getSetSeePublishRange());

        // A fresh screen must fill its switches and range from the server, not from the instance
        // above.
        PrivateActivity again = Robolectric.buildActivity(PrivateActivity.class).setup().get();
        waitUntil("the switches filled", () -> ((CheckBox) again.findViewById(R.id.check_rz)).isChecked()
                && ((CheckBox) again.findViewById(R.id.check_dynamic)).isChecked() && "最近一个月".equals(text(again, R.id.tv_look_time)));

        // what others see: no dynamic of mine nearby, no comment from a user without real-name certification
        as("13800000003", () -> {
            // Another seed user's view: the nearby feed must not contain this user's dynamics, and
            // commenting on dynamic 2 is refused with the certification message.
            List<DynamicBean> near = api().findNearFollowPublish(params("pageNum", "1", "pageSize", "100")).blockingFirst().getData();
            assertTrue(near.stream().noneMatch(d -> d.getUserId() == 4));
            assertEquals("对方仅允许实名认证用户评论",
                    api().addPublishComment(params("publishId", "2", "commentContent", "加油")).blockingFirst().getMsg());
        });
    }

    @Test
    public void blacklistUnblockAndReblockAtServerAndIm() {
        logIn("13900000002");
        // The block is set up both at the server and in the IM service, the latter as the IM SDK
        // would call it.
        api().addToBlackUser("3").blockingFirst();
        im("blacklist/add", "{\"identifier\":\"13900000002\",\"peers\":[\"13800000003\"]}");
        // Undo makes the server call for the same pair of users and deletes the peer from the IM
        // blacklist.
        undo[0] = () -> {
            api().addOrCancelBlackUser(params("toUserId", "3", "isBlackStatus", "true")).blockingFirst();
            im("blacklist/delete", "{\"identifier\":\"13900000002\",\"peers\":[\"13800000003\"]}");
        };
        SetActivity set = setScreen();
        // Cleared so that the privacy tap can be checked for starting no screen.
        forgetStarted();
        tap(set.findViewById(R.id.ll_private));
        DialogFragment vip = dialog(set, "vip");   // VipDialog for a non-member, Alipay first as its code
        // Idled so the dialog's views are filled before the pay type is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付宝支付", text(vip.requireDialog().getWindow().getDecorView(), R.id.tv_pay_type));
        // For a non-member the privacy row shows the dialog and starts no screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        set = rotate(set);   // rotated while the dialog shows: the system restores it
        // The rotated activity is a new instance; the fragment manager restores the tagged dialog,
        // and it must still be showing.
        assertTrue(dialog(set, "vip").requireDialog().isShowing());

        tap(set.findViewById(R.id.ll_black_list));
        BlackListActivity black = next(BlackListActivity.class);
        RecyclerView list = black.findViewById(R.id.recyclerview);
        waitForRows("the blacklist", list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        black.onRefresh(null);   // pulled to refresh, and the row tapped before the answer comes
        // Clicks a row view from before the reload; afterwards the first row must still show the
        // user as blocked.
        row.findViewById(R.id.tv_black).performClick();
        waitForRows("the blacklist again", list);
        assertEquals("王雅婷", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_black);
        assertEquals("取消拉黑", button.getText().toString());

        // Unblocking updates the button text, empties the server list and removes the peer from
        // the IM blacklist, the last asynchronously.
        tap(button);
        waitForToast("已取消拉黑");
        assertEquals("拉黑", button.getText().toString());
        assertTrue(blacklist().isEmpty());
        waitUntil("IM blacklist emptied", () -> !imBlacklist().contains("13800000003"));

        tap(button);
        // Blocking again asks for confirmation in the "lahei" dialog before anything is sent.
        tap(dialog(black, "lahei").getDialog().findViewById(R.id.tv_sure));
        waitUntil("blocked again", () -> "取消拉黑".equals(button.getText().toString()));
        // The blocked user's id matches the one blocked at the start.
        assertEquals(3, blacklist().get(0).getToUserId());
        waitUntil("IM blacklist again", () -> imBlacklist().contains("13800000003"));
    }

    @Test
    public void aboutContactFollowUsAndLogOut() {
        logIn("13800000002");
        SetActivity set = setScreen();
        tap(set.findViewById(R.id.ll_version));
        VersionActivity version = next(VersionActivity.class);
        tap(version.findViewById(R.id.ll_version));
        assertEquals("当前已是最新版~", lastToast());

        // Cleared so that the next started activity is the dial intent from the contact row.
        forgetStarted();
        tap(set.findViewById(R.id.ll_contant));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10000000000", dial.getDataString());

        tap(set.findViewById(R.id.ll_follow));
        // The first share option copies the account name to the clipboard and says so in a toast.
        tap(dialog(set, "share").getDialog().findViewById(R.id.tv_wx));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ExampleAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信公众号已复制", lastToast());
        // With this on, Robolectric throws ActivityNotFoundException when no activity resolves an
        // intent. The app answers that with the not-installed toast. It is turned back off so
        // later starts succeed.
        shadowOf(app()).checkActivities(true);   // no Weibo app here
        tap(set.findViewById(R.id.ll_follow));
        tap(dialog(set, "share").getDialog().findViewById(R.id.tv_wb));
        assertEquals("未安装微博", lastToast());
        shadowOf(app()).checkActivities(false);

        // Waits for the IM login so that logout has an IM session to end.
        waitUntil("IM login", () -> "13800000002".equals(V2TIMManager.getInstance().getLoginUser()));
        tap(set.findViewById(R.id.tv_out_login));
        // The token is cleared as soon as the tap is handled, before the login screen is checked.
        assertEquals("", SPUtils.getInstance().getString("token"));
        next(LoginActivity.class);
        waitUntil("IM logout", () -> V2TIMManager.getInstance().getLoginUser() == null);
    }

    @Test
    public void cancelAccountWithReasonAndCodeForgetsTheUser() {
        String phone = "13700001601";
        logIn(phone);
        // Gives the new user a profile, then records the user id to compare with the one a later
        // login gets.
        api().addPersonInfo(params("userName", "注销测试", "gender", "1", "birthday", "1995-01-01")).blockingFirst();
        int oldId = Integer.parseInt(SPUtils.getInstance().getString("userid"));
        // A message from another user creates exactly one conversation for this phone in the IM
        // service.
        im("send", "{\"sender\":\"13900000003\",\"receiver\":\"" + phone + "\",\"elemType\":\"text\",\"text\":\"你好\"}");
        String conversations = "{\"identifier\":\"" + phone + "\"}";
        assertEquals(1, im("conversations", conversations).getAsJsonArray().size());
        // Wiping the preferences drops the first login's ids. first is put back to false, and
        // logIn goes through the app again with the profile now at the server; setScreen expects
        // that to reach home.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("first", false);
        logIn(phone);

        tap(setScreen().findViewById(R.id.ll_acount));
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        assertEquals(phone, text(security, R.id.tv_phone));
        tap(security.findViewById(R.id.ll_cancel_account));
        tap(dialog(security, "cancelAccount").getDialog().findViewById(R.id.tv_sure));
        CancelAccountActivity reasons = next(CancelAccountActivity.class);
        forgetStarted();
        // With no reason chosen, next starts nothing.
        tap(reasons.findViewById(R.id.tv_next));
        assertNull("no reason, no next step", shadowOf(app()).peekNextStartedActivity());
        RecyclerView rc = reasons.findViewById(R.id.rc);
        waitUntil("reasons", () -> rc.findViewHolderForAdapterPosition(0) != null);
        tap(rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll));
        tap(reasons.findViewById(R.id.tv_next));

        LogoutActivity logout = next(LogoutActivity.class);
        TextView etPhone = logout.findViewById(R.id.et_phone);
        assertEquals(phone, etPhone.getText().toString());
        // Phone checks in order: empty, too short, a well-formed number not bound to this account
        // (checked by the server, hence waitForToast), then the account's own number.
        etPhone.setText("");
        tap(logout.findViewById(R.id.tv_code));
        assertEquals("请输入手机号码", lastToast());
        etPhone.setText("1370000");
        tap(logout.findViewById(R.id.tv_code));
        assertEquals("请输入正确的手机号码", lastToast());
        etPhone.setText("13700001699");
        tap(logout.findViewById(R.id.tv_code));
        waitForToast("请输入本账号绑定的手机号码");
        etPhone.setText(phone);
        tap(logout.findViewById(R.id.tv_code));
        waitForToast("获取验证码成功");
        // After the code is sent, the button shows a resend countdown.
        assertTrue(text(logout, R.id.tv_code).startsWith("重新发送"));
        ((TextView) logout.findViewById(R.id.et_code)).setText(server.logoutCode(phone));
        // Kept to show after cancellation that the old token no longer works.
        String oldToken = SPUtils.getInstance().getString("token");
        tap(logout.findViewById(R.id.tv_next));

        waitForToast("注销成功");
        assertEquals("", SPUtils.getInstance().getString("userPhone"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        next(LoginActivity.class);
        // Cancellation also deletes the user's IM conversations, asynchronously.
        waitUntil("IM conversations deleted", () -> im("conversations", conversations).getAsJsonArray().size() == 0);

        SPUtils.getInstance().put("token", oldToken);
        // The old token is now rejected: myMainPage answers with code 1001.
        assertEquals("1001", api().myMainPage().blockingFirst().getCode());
        // The same phone can register again and gets a new user id with status "0".
        api().getVerificationCode(params("userPhone", phone)).blockingFirst();
        LoginBean.UserVOBean user = api().login(params("userPhone", phone,
                "verificationCode", server.smsCode(phone))).blockingFirst().getData().getUserVO();
        assertEquals("0", user.getStatus());
        assertTrue(user.getUserId() != oldId);
    }

    @Test
    public void feedbackNeedsClassAndDescriptionAndKeepsThePhoto() throws IOException {
        logIn("13800000003");
        HomeActivity home = next(HomeActivity.class);
        tap(mine(home).getView().findViewById(R.id.ll_suggest));
        SuggestActivity suggest = next(SuggestActivity.class);
        // The count is taken first so that a submission can be detected by growth.
        int before = server.suggestions().size();
        ((TextView) suggest.findViewById(R.id.et_content)).setText("聊天页面偶尔卡顿");
        tap(suggest.findViewById(R.id.tv_next));
        // A description without a class submits nothing.
        assertEquals("no class, no submission", before, server.suggestions().size());

        tap(suggest.findViewById(R.id.ll_suggest_classic));
        // The class screen is started for result; the test builds it from that intent itself.
        SuggestClassicActivity classes = waitForResultScreen(suggest);
        RecyclerView rc = classes.findViewById(R.id.rc);
        waitUntil("classes", () -> rc.findViewHolderForAdapterPosition(3) != null);
        // The fourth class tile is 聊天/消息/互动.
        tap(rc.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll));
        ShadowActivity picked = shadowOf(classes);
        // The picked class is sent back to the feedback screen by hand, using the request intent
        // still queued on it.
        shadowOf(suggest).receiveResult(shadowOf(suggest).getNextStartedActivityForResult().intent, picked.getResultCode(),
                picked.getResultIntent());
        assertEquals("聊天/消息/互动", text(suggest, R.id.tv_suggest_classic));

        RecyclerView photos = suggest.findViewById(R.id.rc);
        waitUntil("the add tile", () -> photos.findViewHolderForAdapterPosition(0) != null);
        // The first tile is the add tile and opens the photo dialog.
        tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img));
        pickPicture(suggest);
        // Two items: the picked photo plus the add tile.
        waitUntil("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment picker = suggest.getSupportFragmentManager().findFragmentByTag("sendPhotoDialog");
        // Tapping the photo at the add tile's old place must not open another picker.
        tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img));   // the photo, where the add tile was
        shadowOf(Looper.getMainLooper()).idle();
        assertSame("no second picker", picker, suggest.getSupportFragmentManager().findFragmentByTag("sendPhotoDialog"));
        tap(suggest.findViewById(R.id.tv_next));
        waitForToast("提交成功");
        assertTrue(suggest.isFinishing());

        Map<String, String> kept = server.suggestions().get(server.suggestions().size() - 1);
        assertEquals(SPUtils.getInstance().getString("userid"), kept.get("userId"));
        assertEquals("1", kept.get("feedbackType"));
        assertEquals("聊天/消息/互动", kept.get("problemClass"));
        assertEquals("聊天页面偶尔卡顿", kept.get("problemDescription"));
        // The stored picture URL must be served back as a PNG.
        HttpURLConnection photo = (HttpURLConnection) new URL(kept.get("problemPicUrl")).openConnection();
        assertEquals(200, photo.getResponseCode());
        assertEquals("image/png", photo.getContentType());
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a view as the user does, a frame after the last tap (ButterKnife drops a second click within one frame). */
    private static void tap(View view) {
        // Idles before clicking, so a click posted one frame earlier has re-armed ButterKnife.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Forgets the screens started so far, so that what a tap starts (or doesn't) shows next. */
    private static void forgetStarted() {
        // Pops started intents until the queue is empty.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drained
        }
    }

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /**
     * Pairs keys with values, for example ("pageNum", "1") gives {pageNum=1}. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** From the home screen the login leads to: the Mine tab, then ll_set. */
    private static SetActivity setScreen() {
        HomeActivity home = next(HomeActivity.class);
        tap(mine(home).getView().findViewById(R.id.ll_set));
        return next(SetActivity.class);
    }

    private static MainMineFragment mine(HomeActivity home) {
        // The Mine tab fragment appears asynchronously after the tab tap. The poll takes a
        // MainMineFragment whose view exists, keeping the last one found.
        tap(home.findViewById(R.id.navigation_mine));
        MainMineFragment[] mine = new MainMineFragment[1];
        waitUntil("the Mine tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainMineFragment && f.getView() != null) {
                    mine[0] = (MainMineFragment) f;
                }
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    private static DialogFragment dialog(FragmentActivity host, String tag) {
        // Dialog fragments are added asynchronously, so it waits until the tag is present.
        waitUntil("dialog " + tag, () -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static SuggestClassicActivity waitForResultScreen(Activity host) {
        // Peeks rather than pops, so the request stays queued for the caller to read its intent
        // again.
        waitUntil("SuggestClassicActivity", () -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(SuggestClassicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SuggestClassicActivity.class, intent).setup().get();
    }

    /** Taps 相册 in the open SendPhotoDialog; PictureSelector answers the host with one picked PNG. */
    private static void pickPicture(FragmentActivity host) throws IOException {
        // Zeroes DoubleUtils' static lastClickTime by reflection so that timings of earlier taps
        // do not affect this one.
        setStatic(DoubleUtils.class.getName(), "lastClickTime", 0L);
        tap(dialog(host, "sendPhotoDialog").getDialog().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(png("feedback", 60, 40));
        media.setRealPath(media.getPath());
        returnPicture(host, request, media);
    }

    /** Runs API calls as another seed user (logged in through the API); the app's own token is put back after. */
    private static void as(String phone, Runnable call) {
        String mine = SPUtils.getInstance().getString("token");
        api().getVerificationCode(params("userPhone", phone)).blockingFirst();
        SPUtils.getInstance().put("token", api().login(params("userPhone", phone, "verificationCode", server.smsCode(phone)))
                .blockingFirst().getData().getJwtVO().getToken());
        try {
            call.run();
        } finally {
            SPUtils.getInstance().put("token", mine);
        }
    }

    private static List<BlackListBean.ListBean> blacklist() {
        // Only the first page of the blacklist is read.
        return api().getPageBlackList(params("pageNum", "1")).blockingFirst().getData().getList();
    }

    private static String imBlacklist() {
        // Returned as JSON text, so callers test membership by substring.
        return im("blacklist/get", "{\"identifier\":\"13900000002\"}").toString();
    }

    /** A call to the IM service as the IM SDK makes it (POST im/op with a JSON body); the answer's data. */
    private static JsonElement im(String op, String json) {
        try {
            // Posts the raw JSON body to the IM endpoint under the server's base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(RetrofitClient.getBaseUrl() + "im/" + op).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // An answer code other than "200" fails the test with the whole answer as its
                // message.
                assertEquals(answer.toString(), "200", answer.get("code").getAsString());
                return answer.get("data");
            }
        } catch (IOException e) {
            // Network failures become assertion errors, so lambdas and Runnables can call this
            // without checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static void setStatic(String type, String name, Object value) {
        try {
            // Looked up by class name, so classes not referenced at compile time, such as
            // ButterKnife's internal listener, can be set; any reflective failure fails the test.
            java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
