/*
 * Covers the Mine tab: its counts, the follow and fan lists, likes as seen by a member and by a
 * non-member, profile edits and a good-life photo. Each test signs up fresh users through the API
 * with register, which keeps every phone's token in the static tokens map. as() puts another
 * user's token into preferences for a few API calls and removes it again before openMine logs the
 * test's own user in through the screens. Views are read with findText and rowOf, and server state
 * is checked through api() helpers such as mainPage and followedIds, which run with whatever token
 * is stored at that moment.
 */
package com.alletia.engagement;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.bean.response.FollowFansBean;
import com.alletia.engagement.bean.response.LikeBean;
import com.alletia.engagement.bean.response.PersonMessageBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.BasisMessageActivity;
import com.alletia.engagement.ui.activity.EditLiveActivity;
import com.alletia.engagement.ui.activity.EditMessageActivity;
import com.alletia.engagement.ui.activity.FansActivity;
import com.alletia.engagement.ui.activity.FollowActivity;
import com.alletia.engagement.ui.activity.GoodLifeActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.LikeMeActivity;
import com.alletia.engagement.ui.activity.MyLikeActivity;
import com.alletia.engagement.ui.activity.NewMyMessageActivity;
import com.alletia.engagement.ui.activity.VipCenterActivity;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 14: the Mine tab, follows, fans and likes, and editing one's own profile. */
public class MineTest extends AppTestCase {

    /**
     * Shared by every test in the class and never reset, so each nextPhone call in one run yields
     * an unused number.
     */
    private static int phones = 0;

    @After
    public void logOutOfIm() {
        // Logs out of IM after each test so the next test's screen login starts from no IM user.
        ChatIMUtil.getInstance().outLogin();
    }

    @Test
    public void mineShowsTheCountsAndAFanIsFollowedBackThenUnfollowed() {
        // Three fresh accounts: the test's user with gender "1" and two fans with gender "2".
        String me = nextPhone(), fanA = nextPhone(), fanB = nextPhone();
        int meId = register(me, "1", "周明");
        int fanAId = register(fanA, "2", "粉丝甲");
        register(fanB, "2", "粉丝乙");
        // Each fan follows the test's user with its own token; the fan count of "2" checked below
        // shows that isFollow "false" creates the follow.
        as(fanA, api -> api.clickFollow(follow(meId, false)).blockingFirst());
        as(fanB, api -> api.clickFollow(follow(meId, false)).blockingFirst());
        // The test's user follows the existing user id 2, which gives the follow count of 1 and
        // the row looked up below.
        as(me, api -> api.clickFollow(follow(2, false)).blockingFirst());

        View mine = openMine(me);
        waitUntil("myMainPage", () -> "2".equals(text(mine, R.id.tv_fans)));
        assertEquals("1", text(mine, R.id.tv_follow));
        // The shown number is 100000 plus the user id, so id 7 appears as 100007.
        assertEquals("佳伊号：" + (100000 + meId), text(mine, R.id.tv_user_id));
        assertEquals("立即开通", text(mine, R.id.tv_open_vip));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip).getVisibility());
        // A fresh account is no member: the VIP icon is hidden, the open label shows, and
        // "isMember" is false.
        assertFalse(SPUtils.getInstance().getBoolean("isMember"));

        mine.findViewById(R.id.ll_follow).performClick();
        FollowActivity follows = next(FollowActivity.class);
        RecyclerView followList = follows.findViewById(R.id.recyclerview);
        waitUntil("陈思琪 among my follows", () -> findText(followList, "陈思琪") != null);
        View followed = rowOf(followList, findText(followList, "陈思琪"));
        // The row view is taken before the refresh, and its button is tapped while the refresh is
        // still in flight; the list must still show the user once the answer arrives.
        follows.onRefresh(null);   // pulled to refresh, and the row tapped before the answer comes
        followed.findViewById(R.id.ll_follow).performClick();
        waitUntil("陈思琪 again", () -> findText(followList, "陈思琪") != null);

        mine.findViewById(R.id.ll_fan).performClick();
        FansActivity fans = next(FansActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.recyclerview);
        waitUntil("粉丝甲 among my fans", () -> findText(fanList, "粉丝甲") != null);
        assertNotNull(findText(fanList, "粉丝乙"));
        // The fan list gets the same tap during a refresh, using a row from before the refresh.
        View stale = rowOf(fanList, findText(fanList, "粉丝甲"));
        fans.onRefresh(null);
        stale.findViewById(R.id.ll_follow).performClick();
        waitUntil("粉丝甲 again", () -> findText(fanList, "粉丝甲") != null);
        // The row is looked up again because the refresh may have rebound the old views.
        View row = rowOf(fanList, findText(fanList, "粉丝甲"));
        TextView button = row.findViewById(R.id.tv_follow);
        // A fan the user does not follow shows the follow label, and tapping it turns the row
        // mutual and adds the fan to the server's follow list.
        assertEquals("关注", button.getText().toString());
        row.findViewById(R.id.ll_follow).performClick();
        waitUntil("followed back", () -> "互关".equals(button.getText().toString()));
        assertTrue(followedIds().contains(fanAId));

        // Tapping a mutual row asks for confirmation in the "simpleText" dialog, and confirming
        // drops the follow both on screen and on the server.
        row.findViewById(R.id.ll_follow).performClick();
        DialogFragment confirm = dialog(fans, "simpleText");
        assertEquals("确定取消关注？", ((TextView) confirm.getDialog().findViewById(R.id.tv_content)).getText().toString());
        confirm.getDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil("unfollowed", () -> "关注".equals(button.getText().toString()));
        assertFalse(followedIds().contains(fanAId));
    }

    @Test
    public void aNonMemberSeesNineBlurredLikersAndUnlikesFromHisList() {
        String me = nextPhone();
        int meId = register(me, "1", "吴磊");
        // Ten fresh accounts each like the test's user, every one with its own token.
        for (int i = 0; i < 10; i++) {
            String liker = nextPhone();
            register(liker, "2", "喜欢者" + i);
            as(liker, api -> api.clickLike(like(meId)).blockingFirst());
        }
        // The test's user likes the existing user id 3, whose row is removed from the likes list
        // below.
        as(me, api -> api.clickLike(like(3)).blockingFirst());

        View mine = openMine(me);
        waitUntil("likedNum", () -> "10人".equals(text(mine, R.id.tv_like_me)));
        mine.findViewById(R.id.ll_like_me).performClick();
        LikeMeActivity likeMe = next(LikeMeActivity.class);
        RecyclerView blurred = likeMe.findViewById(R.id.recyclerview_not_vip);
        waitUntil("the blurred likers", () -> blurred.getAdapter() != null);
        // A non-member sees nine blurred entries while the header still counts all ten, and the
        // hidden-auth view is shown.
        assertEquals(9, blurred.getAdapter().getItemCount());
        assertEquals("有10人喜欢你", text(likeMe.getWindow().getDecorView(), R.id.tv_like_num));
        assertEquals(View.VISIBLE, likeMe.findViewById(R.id.is_auth_hide).getVisibility());
        // Tapping the VIP button starts the VIP centre, and the idle lets ButterKnife accept later
        // taps.
        likeMe.findViewById(R.id.tv_vip).performClick();
        Intent started = shadowOf(likeMe).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        mine.findViewById(R.id.ll_my_like).performClick();
        MyLikeActivity myLikes = next(MyLikeActivity.class);
        RecyclerView likes = myLikes.findViewById(R.id.recyclerview);
        waitUntil("王雅婷 among my likes", () -> findText(likes, "王雅婷") != null);
        rowOf(likes, findText(likes, "王雅婷")).findViewById(R.id.iv_like).performClick();
        waitForToast("已取消喜欢");
        List<Integer> liked = new ArrayList<>();
        // Reads the server's likes list with the current token to prove user 3 was dropped.
        for (LikeBean b : api().getPageLikedUser(page()).blockingFirst().getData().getList()) liked.add(b.getUserId());
        assertFalse(liked.contains(3));
    }

    @Test
    public void aMemberSeesEveryoneWhoLikesHer() {
        // An existing member account: the renew label and the VIP icon show.
        View mine = openMine("13800000001");
        waitUntil("myMainPage", () -> "立即续费".equals(text(mine, R.id.tv_open_vip)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip).getVisibility());
        // The liker count is read from the server with the member's token, and the screen must
        // list exactly that many.
        int likers = api().getPageHasLikeUser(page()).blockingFirst().getData().getList().size();
        assertTrue(likers >= 2);

        mine.findViewById(R.id.ll_like_me).performClick();
        LikeMeActivity likeMe = next(LikeMeActivity.class);
        RecyclerView list = likeMe.findViewById(R.id.recyclerview);
        waitUntil("every liker", () -> list.getAdapter().getItemCount() == likers && findText(list, "张浩然") != null);
        assertEquals(View.VISIBLE, likeMe.findViewById(R.id.is_auth_show).getVisibility());
        assertEquals(View.GONE, likeMe.findViewById(R.id.is_auth_hide).getVisibility());
    }

    @Test
    public void aSalaryPickAndAtMostFiveLabelsAreKeptAndShown() {
        String me = nextPhone();
        int meId = register(me, "1", "郑凯");
        View mine = openMine(me);
        mine.findViewById(R.id.ll_my_message).performClick();
        NewMyMessageActivity profile = next(NewMyMessageActivity.class);
        waitUntil("own profile", () -> "郑凯".equals(text(profile.getWindow().getDecorView(), R.id.tv_name)));

        profile.findViewById(R.id.iv_message).performClick();
        BasisMessageActivity basics = next(BasisMessageActivity.class);
        basics.findViewById(R.id.ll_salary).performClick();
        DialogFragment wheel = dialog(basics, "salary");
        ((NumberPicker) wheel.getDialog().findViewById(R.id.np_wheel)).setValue(2);
        wheel.getDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("10K-15K", text(basics.getWindow().getDecorView(), R.id.tv_salary));
        waitUntil("the server keeps the salary", () -> "10-15".equals(mainPage(meId).getMonthlyPaySection()));

        RecyclerView myLabels = profile.findViewById(R.id.rc_label);
        // The profile starts with one label chip, and tapping it opens the "label" dialog.
        waitUntil("the label chip", () -> myLabels.getChildCount() == 1);
        myLabels.getChildAt(0).performClick();
        DialogFragment labels = dialog(profile, "label");
        View sheet = labels.getDialog().getWindow().getDecorView();
        waitUntil("the label list", () -> findText(sheet, "旅行") != null);
        // Six labels are tapped, idling after each tap; the sixth is refused with a toast, so five
        // stay, kept in the order they were tapped.
        for (String label : new String[]{"跑步", "健身", "羽毛球", "游泳", "摄影", "旅行"}) {
            findText(sheet, label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("最多只能选择5个", lastToast());
        labels.getDialog().findViewById(R.id.tv_sure).performClick();
        // The server keeps the chosen labels joined by commas in tap order.
        waitUntil("the server keeps five labels", () -> "跑步,健身,羽毛球,游泳,摄影".equals(mainPage(meId).getLabel()));

        // Reopening the profile from Mine must show both kept edits, with five label chips.
        mine.findViewById(R.id.ll_my_message).performClick();
        NewMyMessageActivity again = next(NewMyMessageActivity.class);
        View screen = again.getWindow().getDecorView();
        waitUntil("the kept edits shown", () -> "10K-15K".equals(text(screen, R.id.tv_money)) && findText(screen, "跑步") != null);
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.rc_label)).getAdapter().getItemCount());

        ((RecyclerView) again.findViewById(R.id.rc_label)).getChildAt(0).performClick();
        dialog(again, "label");
        // After rotation the restored activity has the dialog again under the same tag, and its
        // label list loads once more.
        NewMyMessageActivity rotated = rotate(again);   // rotated while the labels show: the system restores the dialog
        View restored = dialog(rotated, "label").getDialog().getWindow().getDecorView();
        waitUntil("the restored label list", () -> findText(restored, "旅行") != null);

        // the self-introduction editor keeps its text in its own field
        EditMessageActivity intro = Robolectric.buildActivity(EditMessageActivity.class,
                new Intent(app(), EditMessageActivity.class).putExtra("type", 1)).setup().get();
        ((TextView) intro.findViewById(R.id.et_content)).setText("喜欢读书");
        // The "type" extra 1 selects the self-introduction; the love-viewpoint field must stay
        // null.
        intro.findViewById(R.id.tv_send).performClick();
        waitUntil("the server keeps the introduction", () -> "喜欢读书".equals(mainPage(meId).getPersonalIntroduction()));
        assertNull(mainPage(meId).getLoveViewpoint());
    }

    @Test
    public void aGoodLifePhotoIsUploadedAndKept() throws Exception {
        String me = nextPhone();
        int meId = register(me, "2", "钱晓");
        View mine = openMine(me);
        mine.findViewById(R.id.ll_my_message).performClick();
        NewMyMessageActivity profile = next(NewMyMessageActivity.class);
        waitUntil("own profile", () -> "钱晓".equals(text(profile.getWindow().getDecorView(), R.id.tv_name)));
        profile.findViewById(R.id.iv_live).performClick();
        GoodLifeActivity goodLife = next(GoodLifeActivity.class);

        // Sets the picture library's static last-click time to 0 through reflection, so its
        // double-click guard cannot swallow the tap that follows.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        goodLife.findViewById(R.id.iv_tourism_img).performClick();
        ShadowActivity.IntentForResult request = shadowOf(goodLife).getNextStartedActivityForResult();
        // The image picker is started for result with request code 188.
        assertEquals(188, request.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(png("life", 60, 40));
        // The picked media's path and real path both point at the generated image.
        media.setRealPath(media.getPath());
        returnPicture(goodLife, request, media);

        EditLiveActivity edit = next(EditLiveActivity.class);
        View sure = edit.findViewById(R.id.tv_sure);
        // The confirm button is selected only once some text is entered.
        assertFalse("text is required", sure.isSelected());
        ((TextView) edit.findViewById(R.id.et_content)).setText("去年秋天在西藏");
        assertTrue(sure.isSelected());
        sure.performClick();
        // Saving closes the editor, fills the slot on the good-life screen, and leaves a server
        // record of type 3 whose picture URL lies under the base URL plus "storage/".
        waitUntil("the record saved", edit::isFinishing);
        waitUntil("the slot filled", () -> "去年秋天在西藏".equals(text(goodLife.getWindow().getDecorView(), R.id.tv_tourism_content)));
        PersonMessageBean.SchoolUserGoodLifeListBean kept = mainPage(meId).getSchoolUserGoodLifeList().get(0);
        assertEquals(3, kept.getRecordType());
        assertEquals("去年秋天在西藏", kept.getRecordContent());
        assertTrue(kept.getRecordPicUrl(), kept.getRecordPicUrl().startsWith(RetrofitClient.getBaseUrl() + "storage/"));
    }

    // ---------------------------------------------------------------- the way to the Mine tab

    private View openMine(String phone) {
        // Logs in through the screens, taps the Mine tab and waits until a visible
        // MainMineFragment turns up, then returns its view.
        logIn(phone);
        HomeActivity home = next(HomeActivity.class);
        home.findViewById(R.id.navigation_mine).performClick();
        Fragment[] mine = new Fragment[1];
        waitUntil("the Mine tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MainMineFragment && f.isVisible()) mine[0] = f;
            }
            return mine[0] != null;
        });
        return mine[0].getView();
    }

    private static String nextPhone() {
        // Zero-pads the counter to four digits, so the third call gives "13700200003"; past 9999
        // the number grows a digit longer.
        return String.format("1370020%04d", ++phones);
    }

    /**
     * Tokens keyed by phone, filled by register and read by as; the map is static, so entries stay
     * across tests.
     */
    private static final Map<String, String> tokens = new HashMap<>();

    /** Signs the phone up through the API (registration is another job); returns the user id. */
    private static int register(String phone, String gender, String name) {
        // Asks for a code, reads it from the test server, logs in and keeps the token, then fills
        // the profile as that user and requires code "200".
        Map<String, String> m = new HashMap<>();
        m.put("userPhone", phone);
        api().getVerificationCode(m).blockingFirst();
        m.put("verificationCode", server.smsCode(phone));
        com.alletia.engagement.bean.response.LoginBean login = api().login(m).blockingFirst().getData();
        tokens.put(phone, login.getJwtVO().getToken());
        String[] kv = {"userName", name, "gender", gender, "birthday", "1995-03-01", "height", "170", "education", "3",
                "belongProvince", "上海市", "belongProvinceCode", "310000", "belongCity", "上海市", "belongCityCode", "310100",
                "monthlyPaySection", "5-10"};
        Map<String, String> p = new HashMap<>();
        // Even indexes of kv are keys, and each is followed by its value.
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        as(phone, api -> assertEquals("200", api.addPersonInfo(p).blockingFirst().getCode()));
        return Integer.parseInt(login.getUserVO().getUserId() + "");
    }

    /** Runs calls as another user (their token), before the test's own user logs in on the screens. */
    private static void as(String phone, Consumer<APIService> calls) {
        // The finally block removes the token even when a call fails, so later api() calls carry
        // no token until the next login stores one.
        SPUtils.getInstance().put("token", tokens.get(phone));
        try {
            calls.accept(api());
        } finally {
            SPUtils.getInstance().remove("token");
        }
    }

    /**
     * isFollow is sent as the text "true" or "false".
     */
    private static Map<String, String> follow(int userId, boolean isFollow) {
        Map<String, String> m = new HashMap<>();
        m.put("followedUserId", String.valueOf(userId));
        m.put("isFollow", String.valueOf(isFollow));
        return m;
    }

    private static Map<String, String> like(int userId) {
        Map<String, String> m = new HashMap<>();
        m.put("likedUserId", String.valueOf(userId));
        return m;
    }

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /**
     * The first page of at most 50 entries, so helpers using it see no entry past the fiftieth.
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

    /**
     * Fetches a user's main page with whichever token is stored at the moment.
     */
    private static PersonMessageBean mainPage(int userId) {
        Map<String, String> m = new HashMap<>();
        m.put("toUserId", String.valueOf(userId));
        return api().userMainPage(m).blockingFirst().getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Polls until a fragment with this tag exists and its dialog is showing, then returns it.
     */
    private static DialogFragment dialog(FragmentActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        waitUntil("dialog " + tag, () -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing());
        return d[0];
    }

    /** A shown TextView with exactly this text inside the view tree, or null. */
    private static TextView findText(View v, String s) {
        // Searches depth-first in child order and returns the first visible exact match.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Climbs from the view to the RecyclerView's direct child, which is the whole row;
     * assertNotNull fails first when the text was not found.
     */
    private static View rowOf(RecyclerView rv, View v) {
        assertNotNull(v);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }
}
