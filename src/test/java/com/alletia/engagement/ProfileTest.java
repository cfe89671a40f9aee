/*
 * Drives the filter, search and profile screens with Robolectric and checks their effects on the
 * server. Each test signs up a fresh phone through the API, logs in and reaches FilterActivity
 * from the home screen. profileOfLinFromSearch widens the age, height, education and salary ranges
 * to reach seed user 1's profile, where follow, like, report and block are checked against the
 * server's lists. The other tests cover the VIP-only filter rows, a search narrowed to nobody and
 * a missing user id. The static counter phones gives every registration a new number.
 */
package com.alletia.engagement;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.alletia.engagement.bean.response.BlackListBean;
import com.alletia.engagement.bean.response.FollowFansBean;
import com.alletia.engagement.bean.response.LikeBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.FilterActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.ui.activity.ReportActivity;
import com.alletia.engagement.ui.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: filter and search users, a user's profile (follow, like), report and block. */
public class ProfileTest extends AppTestCase {

    /**
     * Shared by all tests in the class; nextPhone increments it before use, so the first phone
     * ends in 0001.
     */
    private static int phones = 0;

    @After
    public void logOutOfIm() {
        ChatIMUtil.getInstance().outLogin();
    }

    @Test
    public void searchOpensAProfileWhereFollowAndLikeReachTheServer() {
        NewPersonalActivity profile = profileOfLinFromSearch();
        // Three label rows are the seed expectation for user 1.
        waitUntil("her labels, side by side", () -> ((RecyclerView) profile.findViewById(R.id.rc_label)).getChildCount() == 3);
        assertFalse("she has life records: no no-data text", profile.findViewById(R.id.tv_live).isShown());
        RecyclerView live = profile.findViewById(R.id.rc_live);
        waitUntil("her life records", () -> live.getChildCount() > 0);
        assertEquals("a picture of no given size is cropped, not stretched", ImageView.ScaleType.CENTER_CROP,
                ((ImageView) live.getChildAt(0).findViewById(R.id.iv_img)).getScaleType());
        assertEquals("关注", text(profile, R.id.tv_follow));
        assertEquals("喜欢", text(profile, R.id.tv_like));

        // Each click toggles, and the text flips only once the server has answered, so the server
        // lists are read after the waits.
        profile.findViewById(R.id.ll_follow).performClick();
        waitUntil("followed", () -> "取消关注".equals(text(profile, R.id.tv_follow)));
        profile.findViewById(R.id.ll_like).performClick();
        waitUntil("liked", () -> "取消喜欢".equals(text(profile, R.id.tv_like)));
        // User 1 is looked up by id in the first page of 50 followed and liked users.
        assertTrue(followedIds().contains(1));
        assertTrue(likedIds().contains(1));

        // Clicking again undoes both, and the server lists must then drop id 1.
        profile.findViewById(R.id.ll_follow).performClick();
        waitUntil("unfollowed", () -> "关注".equals(text(profile, R.id.tv_follow)));
        profile.findViewById(R.id.ll_like).performClick();
        waitUntil("unliked", () -> "喜欢".equals(text(profile, R.id.tv_like)));
        assertFalse(followedIds().contains(1));
        assertFalse(likedIds().contains(1));
    }

    @Test
    public void vipConditionsAreRefusedAndANarrowSearchFindsNobody() {
        FilterActivity filter = openFilter();
        // Each VIP-only row must answer with the membership toast; resetting first makes lastToast
        // report only this row's toast.
        for (int row : new int[]{R.id.ll_rz, R.id.ll_indenty, R.id.ll_marry, R.id.ll_nativeplace}) {
            ShadowToast.reset();
            filter.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("开通会员即可设置该条件哦～", lastToast());
        }
        // No certification dialog may open for a non-member.
        assertNoDialog(filter, "cerfition");

        // Both wheels at 0 narrow the age to 18-18, which the test expects to match nobody.
        pickRange(filter, R.id.ll_age, "expectedAge", 0, 0);
        assertEquals("18岁-18岁", text(filter, R.id.tv_age));
        filter.findViewById(R.id.tv_sure).performClick();
        SearchActivity search = next(SearchActivity.class);
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        View list = refresh.getChildAt(0);
        // autoRefresh starts the search; the list's translationY returning to 0 marks the refresh
        // header closed, meaning the answer arrived.
        assertTrue(refresh.autoRefresh());
        waitUntil("the search to answer", () -> list.getTranslationY() == 0);
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        // The empty-state text inside the list shows the search came back empty, and user 1 must
        // not appear.
        waitUntil("the empty view", () -> findText(rv, "没有搜索到相匹配的人哦，换个条件试试吧～") != null);
        assertNull(findText(rv, "林晓雨"));
    }

    @Test
    public void aMissingUserIsReportedAndTheProfileCloses() {
        String phone = nextPhone();
        register(phone);
        logIn(phone);
        // Id 999999 matches no user, so the profile must toast and finish.
        NewPersonalActivity profile = Robolectric.buildActivity(NewPersonalActivity.class,
                new Intent(app(), NewPersonalActivity.class).putExtra("id", 999999)).setup().get();
        waitForToast("用户不存在");
        assertTrue(profile.isFinishing());
        // The test requires only that this click does not throw once the profile has no data.
        profile.findViewById(R.id.iv_share).performClick();   // no profile: nothing to share
    }

    @Test
    public void reportAndBlockFromTheProfileMenu() throws Exception {
        NewPersonalActivity profile = profileOfLinFromSearch();

        profile.findViewById(R.id.iv_more).performClick();
        // The menu is a PopupWindow, reached through the Robolectric application shadow.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jubao).performClick();
        ReportActivity report = next(ReportActivity.class);
        View send = report.findViewById(R.id.tv_send);
        // The count before the first send lets the test prove that a send without a reason stores
        // nothing.
        int before = reports().size();
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("send stays off until a reason is chosen", send.isSelected());
        assertEquals(before, reports().size());
        RecyclerView reasons = report.findViewById(R.id.rc);
        waitUntil("reasons", () -> findText(reasons, "婚托、饭托、酒托") != null);
        // Choosing a reason turns send on; the typed description is sent with it.
        rowOf(reasons, findText(reasons, "婚托、饭托、酒托")).findViewById(R.id.ll).performClick();
        assertTrue(send.isSelected());
        ((TextView) report.findViewById(R.id.et_content)).setText("约见面就推荐餐厅");
        send.performClick();
        waitForToast("举报成功");
        assertTrue(report.isFinishing());
        // The newest report is last in the list; toUserId "1" is the profile's user.
        Map<String, String> kept = reports().get(reports().size() - 1);
        assertEquals("1", kept.get("toUserId"));
        assertEquals("婚托、饭托、酒托", kept.get("tipoffReason"));
        assertEquals("约见面就推荐餐厅", kept.get("description"));

        profile.findViewById(R.id.iv_more).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_lahei).performClick();
        // The block confirmation is the "lahei" dialog; its confirm button sends the block.
        DialogFragment confirm = dialog(profile, "lahei");
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        waitForToast("已拉黑");
        List<Integer> blocked = new ArrayList<>();
        // The block is checked on the server's first page of 50 blocked users.
        for (BlackListBean.ListBean b : api().getPageBlackList(page()).blockingFirst().getData().getList()) {
            blocked.add(b.getToUserId());
        }
        assertTrue(blocked.contains(1));
    }

    // ---------------------------------------------------------------- the way to a profile

    /** A new man in Shanghai logs in, searches with wide ranges and opens 林晓雨 (seed user 1, Shanghai). */
    private NewPersonalActivity profileOfLinFromSearch() {
        FilterActivity filter = openFilter();
        // Right value -1 turns the right wheel to its last item, so each range runs from the first
        // value to the last; the asserts below then expect user 1 found and user 2 absent.
        pickRange(filter, R.id.ll_age, "expectedAge", 0, -1);
        pickRange(filter, R.id.ll_hight, "expectedHeight", 0, -1);
        pickRange(filter, R.id.ll_education, "expectedEducation", 0, -1);
        pickRange(filter, R.id.ll_money, "expectedSalary", 0, -1);
        filter.findViewById(R.id.tv_sure).performClick();
        SearchActivity search = next(SearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.recyclerview);
        waitUntil("林晓雨 in the results", () -> findText(rv, "林晓雨") != null);
        assertNull("陈思琪 lives in Beijing", findText(rv, "陈思琪"));
        // rowOf climbs from the name text to its list row, whose ll child opens the profile.
        rowOf(rv, findText(rv, "林晓雨")).findViewById(R.id.ll).performClick();
        NewPersonalActivity profile = next(NewPersonalActivity.class);
        waitUntil("the profile", () -> "林晓雨".equals(text(profile, R.id.tv_name)));
        return profile;
    }

    private FilterActivity openFilter() {
        String phone = nextPhone();
        register(phone);
        logIn(phone);
        HomeActivity home = next(HomeActivity.class);
        home.findViewById(R.id.iv_classification).performClick();
        return next(FilterActivity.class);
    }

    private static String nextPhone() {
        // Pads the counter to four digits: the first call gives 13700100001, the twelfth
        // 13700100012.
        return String.format("1370010%04d", ++phones);
    }

    /** Signs the phone up as a man in Shanghai through the API (the registration screens are another job). */
    private static void register(String phone) {
        // Requests a code, reads it back with server.smsCode, logs in for a JWT token and fills in
        // the profile. The token sits in SPUtils only around the addPersonInfo call and is removed
        // right after it.
        Map<String, String> m = new HashMap<>();
        m.put("userPhone", phone);
        api().getVerificationCode(m).blockingFirst();
        m.put("verificationCode", server.smsCode(phone));
        String token = api().login(m).blockingFirst().getData().getJwtVO().getToken();
        SPUtils.getInstance().put("token", token);
        Map<String, String> p = new HashMap<>();
        // Key-value pairs in one array; the name uses the last four digits, e.g. 测试0001 for
        // 13700100001.
        String[] kv = {"userName", "测试" + phone.substring(7), "gender", "1", "birthday", "1994-06-01", "height", "178",
                "education", "3", "belongProvince", "上海市", "belongProvinceCode", "310000", "belongCity", "上海市",
                "belongCityCode", "310100", "monthlyPaySection", "10-20"};
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        // Any code other than "200" fails the test here, before a screen opens.
        assertEquals("200", api().addPersonInfo(p).blockingFirst().getCode());
        SPUtils.getInstance().remove("token");
    }

    // ---------------------------------------------------------------- helpers

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /**
     * One page of 50 is taken as large enough to hold every entry the tests look for.
     */
    private static Map<String, String> page() {
        Map<String, String> m = new HashMap<>();
        m.put("pageNum", "1");
        m.put("pageSize", "50");
        return m;
    }

    private static List<Integer> followedIds() {
        List<Integer> ids = new ArrayList<>();
        for (FollowFansBean b : api().getPageFollowedUser(page()).blockingFirst().getData().getList()) ids.add(b.getUserId());
        return ids;
    }

    private static List<Integer> likedIds() {
        List<Integer> ids = new ArrayList<>();
        for (LikeBean b : api().getPageLikedUser(page()).blockingFirst().getData().getList()) ids.add(b.getUserId());
        return ids;
    }

    /** The reports the backend stand-in keeps (no app call reads them back). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> reports() throws Exception {
        // Reads the private store field of the server, then its reports list, by reflection; the
        // copy is taken while holding the store's lock, so later writes do not change the returned
        // list.
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field r = store.getClass().getDeclaredField("reports");
        r.setAccessible(true);
        synchronized (store) {
            return new ArrayList<>((List<Map<String, String>>) r.get(store));
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        // The one-element array lets the lambda hand back the fragment it found; the wait also
        // needs the dialog showing, not only attached.
        waitUntil("dialog " + tag, () -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing());
        return d[0];
    }

    private static void assertNoDialog(FragmentActivity a, String tag) {
        // Idling the main looper first runs any pending fragment transaction, so a null means no
        // dialog was opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Opens a DoubleWheelViewDialog from its row, turns both wheels (-1 = the last item) and confirms. */
    private static void pickRange(FragmentActivity a, int row, String tag, int left, int right) {
        a.findViewById(row).performClick();
        DialogFragment d = dialog(a, tag);
        NumberPicker l = d.getDialog().findViewById(R.id.np_left), r = d.getDialog().findViewById(R.id.np_right);
        // A negative value picks the wheel's maximum, e.g. -1 on the age wheel selects its last
        // age.
        l.setValue(left < 0 ? l.getMaxValue() : left);
        r.setValue(right < 0 ? r.getMaxValue() : right);
        d.getDialog().findViewById(R.id.tv_sure).performClick();
        // The next step starts only after the dialog has been removed from the fragment manager.
        waitUntil(tag + " to close", () -> a.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /** A TextView showing exactly this text inside the view tree, or null. */
    static TextView findText(View v, String s) {
        // Hidden views are skipped; the search is depth-first and returns the first match in child
        // order.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The RecyclerView row holding the view. */
    static View rowOf(RecyclerView rv, View v) {
        assertNotNull(v);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }
}
