/*
 * Exercises the Find tab's posts under Robolectric against the server: feeds, publishing with
 * photo upload, photo removal, likes, follows, deletion, comments, replies and comment notices.
 * Outcomes are checked both on screen and, for most actions, through the app's own APIService with
 * blocking calls. Views are reached by helpers that walk fragment trees and list children:
 * fragment, view, dialog, row, rowOf and hasText. Taps go through tap, which first runs pending
 * main-looper work. Static state that could drop or misroute a tap or an event is reset by
 * reflection through setStatic: ButterKnife's click gate, EventBus's default bus and the
 * last-click times of DoubleUtils and CommonUtil. Picked pictures reach the app as a
 * PictureSelector result that pickPicture builds.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.adapter.DynamicAdapter;
import com.alletia.engagement.adapter.MyDynamicAdapter;
import com.blankj.utilcode.util.SPUtils;
import com.alletia.engagement.bean.response.CommentBean;
import com.alletia.engagement.bean.response.DynamicBean;
import com.alletia.engagement.bean.response.FollowFansBean;
import com.alletia.engagement.net.APIService;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.DynamicDetailsActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.MyDynamicActivity;
import com.alletia.engagement.ui.activity.NewNoticeMessageActivity;
import com.alletia.engagement.ui.activity.SendDynamicActivity;
import com.alletia.engagement.ui.activity.ShowDynamicActivity;
import com.alletia.engagement.ui.dialog.CommentDialog;
import com.alletia.engagement.ui.dialog.SendPhotoDialog;
import com.alletia.engagement.ui.dialog.SimpleTextDialog;
import com.alletia.engagement.ui.fragment.DynamicFragment;
import com.alletia.engagement.ui.fragment.DynamicNearFragment;
import com.alletia.engagement.ui.fragment.MainMineFragment;
import com.alletia.engagement.util.CommonUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the Find tab's feeds, publishing, deleting, likes, details with comments and replies, notices. */
public class DynamicsTest extends AppTestCase {

    /**
     * With defaultInstance set to null, the next EventBus.getDefault() builds a new bus, so only
     * screens of this test register on it.
     */
    @Before
    public void isolateFromEarlierTests() {
        // ButterKnife re-enables clicks by a main-looper post that a test ending mid-click may have left unrun.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // Screens of earlier tests are never destroyed and stay subscribed; events posted here must not reach them.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @After
    public void logOutOfIm() {
        // Work the test left posted on the main looper is run before the IM logout.
        shadowOf(Looper.getMainLooper()).idle();
        ChatIMUtil.getInstance().outLogin();
    }

    /** 关注 feed of a user who follows nobody: the recommended users come preselected; none selected is refused. */
    @Test
    public void recommendedUsersAreFollowedFromTheEmptyFeed() {
        logIn("13800000003");
        // Follows nobody, whatever earlier tests did.
        for (FollowFansBean f : api().getPageFollowedUser(params("pageNum", "1", "pageSize", "100")).blockingFirst()
                .getData().getList()) {
            api().clickFollow(params("followedUserId", f.getUserId() + "", "isFollow", "true")).blockingFirst();
        }
        HomeActivity home = findTab();
        View feed = view(home, DynamicFragment.class);
        RecyclerView grid = feed.findViewById(R.id.rc_no_data);
        row(grid, "张浩然");
        assertEquals(View.VISIBLE, feed.findViewById(R.id.ll_no_data).getVisibility());

        // Every recommended tile starts with the followed icon, that is, preselected; tapping each
        // one clears it, so that none is selected.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView follow = grid.getChildAt(i).findViewById(R.id.iv_follow);
            assertEquals(R.mipmap.icon_home_concerned, shadowOf(follow.getDrawable()).getCreatedFromResId());
            tap(follow);
        }
        tap(feed.findViewById(R.id.tv_follow));
        assertEquals("至少选择一位异性才可以关注哦～", lastToast());

        // Selecting one user makes the same button succeed.
        tap(row(grid, "张浩然").findViewById(R.id.iv_follow));
        tap(feed.findViewById(R.id.tv_follow));
        waitForToast("关注成功");
        List<FollowFansBean> followed = api().getPageFollowedUser(params("pageNum", "1")).blockingFirst().getData().getList();
        // Exactly that one user, id 4, is now followed on the server.
        assertEquals(1, followed.size());
        assertEquals(4, followed.get(0).getUserId());
        // The feed then shows that user's post, and the empty view is hidden.
        row(feed.findViewById(R.id.recyclerview), "健身打卡第100天");
        assertEquals(View.GONE, feed.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Find → iv_release → album → SendDynamicActivity: no photo, no send; one → 发布成功, in the feed and MyDynamicActivity. */
    @Test
    public void publishedDynamicShowsInFeedAndMyDynamics() throws IOException {
        HomeActivity home = release(1);
        SendDynamicActivity send = next(SendDynamicActivity.class);
        // nanoTime makes the title unique across runs, so both the row lookup and
        // myDynamics().get(0) can only match this post.
        String title = "周末去爬山 " + System.nanoTime();
        ((TextView) send.findViewById(R.id.et_content)).setText(title);

        RecyclerView photos = send.findViewById(R.id.rc_photo);
        // Two children: the picked photo and the tile used to add photos.
        waitUntil("photo tile", () -> photos.getChildCount() == 2);
        tap(photos.getChildAt(0).findViewById(R.id.iv_delete));
        waitUntil("no photo", () -> photos.getChildCount() == 1);
        // With no photo, send must leave the screen open, show no loading view and add nothing on
        // the server.
        int before = myDynamics().size();
        tapSend(send);
        assertFalse(send.isFinishing());
        assertEquals(View.GONE, send.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(before, myDynamics().size());

        // The add tile's image opens the photo dialog again.
        tap(photos.getChildAt(0).findViewById(R.id.iv_img));
        pickPicture(send, 1);
        waitUntil("photo back", () -> photos.getChildCount() == 2);
        // While storage is unreachable, send must end in the upload-failure toast with the loading
        // view hidden; the next send then goes through normally.
        withStorageUnreachable(() -> {
            tapSend(send);
            waitForToast("文件上传失败");
            assertEquals(View.GONE, send.findViewById(R.id.iv_loading).getVisibility());
        });
        tapSend(send);
        waitForToast("发布成功");
        assertTrue(send.isFinishing());
        // The newest post comes first, so index 0 is the post just published.
        DynamicBean mine = myDynamics().get(0);
        assertEquals(title, mine.getTitle());
        assertEquals(1, mine.getPicImageUrlArray().size());
        // The photo URL lies under the server's storage path, which shows the file was uploaded
        // rather than kept as a local path.
        assertTrue(mine.getPicImageUrlArray().get(0).startsWith(RetrofitClient.getBaseUrl() + "storage/"));
        row(view(home, DynamicFragment.class).findViewById(R.id.recyclerview), title);

        tap(home.findViewById(R.id.navigation_mine));
        View mineView = view(home, MainMineFragment.class);
        // The name check makes sure the Mine page has loaded before ll_dynamic is tapped.
        waitUntil("mine loaded", () -> "李俊杰".equals(((TextView) mineView.findViewById(R.id.tv_name)).getText().toString()));
        tap(mineView.findViewById(R.id.ll_dynamic));
        MyDynamicActivity myDynamics = next(MyDynamicActivity.class);
        row(myDynamics.findViewById(R.id.recyclerview), title);
    }

    /** ShowDynamicActivity: the second of two photos deleted, then the one left; each leaves the post too. */
    @Test
    public void photosDeletedInTheViewerLeaveThePost() throws IOException {
        release(2);
        SendDynamicActivity send = next(SendDynamicActivity.class);
        RecyclerView photos = send.findViewById(R.id.rc_photo);
        // Three children: the two photos and the add tile.
        waitUntil("two photos", () -> photos.getChildCount() == 3);
        tap(photos.getChildAt(1).findViewById(R.id.iv_img));
        Intent look = nextIntent(ShowDynamicActivity.class);   // the system hands the viewer a copy of the photos
        // The viewer gets its own list, so its deletions can reach the sender's adapter only by
        // the app's own route, and the final count checks exactly that.
        look.putExtra("data", new ArrayList<>((List<?>) look.getSerializableExtra("data")));
        // Robolectric does not start the viewer from the recorded intent, so it is built here from
        // that intent.
        ShowDynamicActivity viewer = Robolectric.buildActivity(ShowDynamicActivity.class, look).setup().get();
        tap(viewer.findViewById(R.id.iv_delete));
        tap(viewer.findViewById(R.id.iv_delete));
        assertTrue(viewer.isFinishing());
        assertEquals("only the add tile left", 1, photos.getAdapter().getItemCount());
    }

    /** Feed rows show only their own text when a row is reused; my dynamics head a past year's first post with its year. */
    @Test
    public void feedRowsShowTheirOwnTextAndMyDynamicsTheYear() {
        // Six copies make the text long enough for the long-text layout of a row.
        String lines = "这是一条很长的动态。".repeat(6);
        // The list is mutable so that the same position can then be replaced with a short post.
        List<DynamicBean> posts = new ArrayList<>(Collections.singletonList(post(lines, "2026-12-01 10:00:00")));
        RecyclerView feed = list(new DynamicAdapter(posts, 1));
        posts.set(0, post("一行", "2026-12-01 10:00:00"));
        // notifyDataSetChanged and a fresh layout rebind the existing row with the short post, so
        // the same row view is reused.
        feed.getAdapter().notifyDataSetChanged();
        layOut(feed);
        View row = feed.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_content_2).getVisibility());
        assertEquals("the long text of the row before", View.GONE, row.findViewById(R.id.tv_content).getVisibility());

        // A single post from a past year is the first row, so it must head that row with its year.
        View first = list(new MyDynamicAdapter(Collections.singletonList(post("去年的", "2020-05-01 10:00:00")), true)).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_time).getVisibility());
        assertEquals("2020年", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
    }

    /** 附近 feed: nearest first; like toggles icon, count and the server's count; per-item follow → 已关注. */
    @Test
    public void nearFeedLikeToggleAndFollow() {
        logIn("13900000003");
        HomeActivity home = findTab();
        RecyclerView near = view(home, DynamicNearFragment.class).findViewById(R.id.recyclerview);
        View lake = row(near, "西湖边读书的下午");
        // The nearest post has to be the list's first child.
        assertEquals(lake, near.getChildAt(0));
        DynamicBean before = dynamic(5);
        TextView count = lake.findViewById(R.id.tv_zan_num);
        assertEquals(before.getLikesNum() + "", count.getText().toString());

        // The post starts out liked, so the first tap unlikes it. For example, with 7 likes the
        // count shows 6, and the second tap brings it back to 7.
        tap(lake.findViewById(R.id.ll_zan));
        waitUntil("unliked", () -> count.getText().toString().equals(before.getLikesNum() - 1 + ""));
        ImageView icon = lake.findViewById(R.id.iv_zan);
        assertEquals(R.mipmap.icon_discovery_page_disagreed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(dynamic(5).isClickLiked());
        assertEquals(before.getLikesNum() - 1, dynamic(5).getLikesNum());
        tap(lake.findViewById(R.id.ll_zan));
        waitUntil("liked again", () -> count.getText().toString().equals(before.getLikesNum() + ""));
        assertEquals(R.mipmap.icon_find_agreed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(dynamic(5).isClickLiked());

        // The follow control shows for an author not yet followed; after following, that author's
        // post appears in the 关注 feed.
        View sunset = row(near, "今天的晚霞太美了");
        assertEquals(View.VISIBLE, sunset.findViewById(R.id.ll_follow).getVisibility());
        tap(sunset.findViewById(R.id.ll_follow));
        waitForToast("已关注");
        row(view(home, DynamicFragment.class).findViewById(R.id.recyclerview), "今天的晚霞太美了");
    }

    /** tv_delete on one's own only: 确定删除动态？ cancel keeps it, 确定 → delFollowPublish removes it here and on the server. */
    @Test
    public void deleteOwnDynamicAfterConfirming() {
        logIn("13900000001");
        String title = "要删掉的动态 " + System.nanoTime();
        // The post is created through the API, so the test does not depend on the publishing
        // screen.
        api().addFollowPublish(params("title", title, "picImageUrl", RetrofitClient.getBaseUrl() + "storage/seed/dyn_x.png"))
                .blockingFirst();
        int id = myDynamics().get(0).getPublishId();
        HomeActivity home = findTab();
        RecyclerView feed = view(home, DynamicFragment.class).findViewById(R.id.recyclerview);
        View other = row(feed, "今天的晚霞太美了");
        // Another user's row hides the delete control.
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete).getVisibility());
        View own = row(feed, title);

        tap(own.findViewById(R.id.tv_delete));
        SimpleTextDialog dialog = dialog(home, SimpleTextDialog.class);
        assertTrue(hasText(dialog.getDialog().findViewById(R.id.tv_content), "确定删除动态？"));
        tap(dialog.getDialog().findViewById(R.id.tv_cancel));
        // Code "200" means the post still exists after cancelling; "500" below means it is gone.
        assertEquals("200", api().getPublishInfoById(id + "").blockingFirst().getCode());

        tap(own.findViewById(R.id.tv_delete));
        tap(dialog(home, SimpleTextDialog.class).getDialog().findViewById(R.id.tv_sure));
        waitUntil("row removed", () -> rowOf(feed, title) == null);
        assertEquals("500", api().getPublishInfoById(id + "").blockingFirst().getCode());

        // its details no longer load: the avatar leads nowhere
        DynamicDetailsActivity gone = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent(app(), DynamicDetailsActivity.class).putExtra("publishId", id)).setup().get();
        waitForToast("动态不存在或已删除");
        // The queue of started activities is emptied first, so the assertNull checks only the
        // avatar tap.
        shadowOf(app()).clearNextStartedActivities();
        tap(gone.findViewById(R.id.iv_header));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Details: comment (send needs text), on top and counted; the author sees the notice, replies, likes the comment. */
    @Test
    public void commentNoticeReplyAndCommentLike() {
        logIn("13900000002");
        HomeActivity home = findTab();
        View feedRow = row(view(home, DynamicFragment.class).findViewById(R.id.recyclerview), "新发现的宝藏餐厅");
        // The feed row's comment count is read before commenting so that the +1 can be checked
        // afterwards.
        int comments = Integer.parseInt(((TextView) feedRow.findViewById(R.id.tv_pl_num)).getText().toString());
        tap(feedRow.findViewById(R.id.ll_pl));
        DynamicDetailsActivity details = next(DynamicDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rc_pl);
        row(list, "求店名");
        tap(details.findViewById(R.id.tv_send_pl));
        CommentDialog dialog = dialog(details, CommentDialog.class);
        // Sending with empty text must keep the dialog open.
        tap(dialog.getDialog().findViewById(R.id.tv_send));
        assertTrue(dialog.getDialog().isShowing());
        String comment = "人均多少呀？" + System.nanoTime();
        ((TextView) dialog.getDialog().findViewById(R.id.et_pl)).setText(comment);
        tap(dialog.getDialog().findViewById(R.id.tv_send));
        waitUntil("comment on top", () -> list.getChildCount() > 0 && hasText(list.getChildAt(0), comment));
        // The server lists comments of post 3 newest first, so the new comment is at index 0.
        assertEquals(comment, comments(3).get(0).getCommentContent());
        assertEquals(comments + 1 + "", ((TextView) feedRow.findViewById(R.id.tv_pl_num)).getText().toString());

        // The first user's stored token is removed before logging in as the author.
        SPUtils.getInstance().remove("token");
        logIn("13800000002");
        int unread = api().getNoReadPublishCommentNum().blockingFirst().getData().getNoReadNum();
        assertTrue(unread > 0);
        HomeActivity author = findTab();
        View feed = view(author, DynamicFragment.class);
        // The banner shows the unread number read from the server, followed by its fixed suffix.
        waitUntil("banner", () -> hasText(feed.findViewById(R.id.tv_num), unread + "条新消息"));
        tap(feed.findViewById(R.id.ll_show_message));
        NewNoticeMessageActivity notices = next(NewNoticeMessageActivity.class);
        View notice = row(notices.findViewById(R.id.recyclerview), comment);
        assertTrue(hasText(notice, "李俊杰"));
        // Opening the notice list marks the notices read on the server.
        assertEquals(0, api().getNoReadPublishCommentNum().blockingFirst().getData().getNoReadNum());

        tap(notice.findViewById(R.id.iv_dynamic_img));
        DynamicDetailsActivity own = next(DynamicDetailsActivity.class);
        RecyclerView ownList = own.findViewById(R.id.rc_pl);
        View commentRow = row(ownList, comment);
        // the reply handler reads the dynamic's own answer, which comes apart from the comments
        waitUntil("the dynamic's details", () -> hasText(own.findViewById(R.id.tv_name), "陈思琪"));
        // Tapping a comment's text opens a reply dialog whose hint names the commenter.
        tap(commentRow.findViewById(R.id.tv_content));
        CommentDialog reply = dialog(own, CommentDialog.class);
        assertEquals("回复李俊杰：", ((TextView) reply.getDialog().findViewById(R.id.et_pl)).getHint().toString());
        ((TextView) reply.getDialog().findViewById(R.id.et_pl)).setText("人均一百左右");
        tap(reply.getDialog().findViewById(R.id.tv_send));
        // The row is looked up again inside the wait, since the reply can rebind the list.
        waitUntil("reply shown", () -> hasText(row(ownList, comment), "作者回复：人均一百左右"));
        // The reply is stored as the first child of the comment.
        assertEquals("人均一百左右", comments(3).get(0).getChildren().get(0).getCommentContent());

        View commented = row(ownList, comment);
        tap(commented.findViewById(R.id.ll_zan));
        waitUntil("comment liked", () -> hasText(row(ownList, comment).findViewById(R.id.tv_zan_num), "1"));
        assertEquals(1, comments(3).get(0).getLikesNum());
    }

    private static DynamicBean post(String title, String createTime) {
        DynamicBean post = new DynamicBean();
        post.setTitle(title);
        post.setCreateTime(createTime);
        // An empty picture list is set so that the adapters get a list instead of null.
        post.setPicImageUrlArray(new ArrayList<>());
        return post;
    }

    /** A list of the adapter's rows, laid out on a phone-sized screen. */
    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(app());
        list.setLayoutManager(new LinearLayoutManager(app()));
        list.setAdapter(adapter);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // Exact specs of 1080 by 4000 pixels give a phone-wide list tall enough to lay out the
        // rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    private static Map<String, String> params(String... kv) {
        // Values follow their keys; an odd count throws ArrayIndexOutOfBoundsException, and a
        // repeated key keeps its last value.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private static List<DynamicBean> myDynamics() {
        // The first page of the logged-in user's posts, taken from the userid stored at login.
        return api().findToUserFollowPublish(params("toUserId", SPUtils.getInstance().getString("userid"),
                "pageNum", "1")).blockingFirst().getData();
    }

    private static DynamicBean dynamic(int id) {
        return api().getPublishInfoById(id + "").blockingFirst().getData();
    }

    private static List<CommentBean> comments(int publishId) {
        return api().getPagePublishComment(params("publishId", publishId + "", "pageNum", "1")).blockingFirst().getData();
    }

    /** The home screen the login leads to, switched to the Find tab. */
    private static HomeActivity findTab() {
        HomeActivity home = next(HomeActivity.class);
        tap(home.findViewById(R.id.navigation_find));
        // Both feeds' views must exist before a test looks up rows in them.
        view(home, DynamicFragment.class);
        view(home, DynamicNearFragment.class);
        return home;
    }

    /** Waits for the fragment's view to be made. */
    private static View view(FragmentActivity activity, Class<? extends Fragment> type) {
        // The fragment is looked up again on each check, because it may not exist yet when the
        // wait begins.
        waitUntil(type.getSimpleName(), () -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type).getView();
    }

    /** Taps 相册 in the open SendPhotoDialog; PictureSelector answers the host with one picked (compressed) PNG. */
    /** 13900000002 on the Find tab taps iv_release and picks the pictures from the album; the home screen. */
    private static HomeActivity release(int pictures) throws IOException {
        // This same account publishes in both photo tests.
        logIn("13900000002");
        HomeActivity home = findTab();
        tap(home.findViewById(R.id.iv_release));
        pickPicture(home, pictures);
        return home;
    }

    private static void pickPicture(FragmentActivity host, int count) throws IOException {
        SendPhotoDialog dialog = dialog(host, SendPhotoDialog.class);
        // Resetting DoubleUtils' last click time keeps the album tap from being dropped as a
        // double click.
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        tap(dialog.getDialog().findViewById(R.id.tv_album));
        // The album tap must have started an activity for a result; its intent is what the result
        // is delivered against.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(request);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            // The path, real path and compress path all point to the same generated PNG file.
            media.setPath(png("picked", 60, 40));
            media.setRealPath(media.getPath());
            media.setCompressPath(media.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            picked.add(media);
        }
        // putIntentResult packs the list in PictureSelector's result form, and receiveResult
        // delivers it to the host as the answer to that request.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    private static void tapSend(Activity send) {
        // CommonUtil's last click time is reset so that consecutive sends within a test are not
        // dropped.
        setStatic(CommonUtil.class, "lastClickTime", 0L);
        tap(send.findViewById(R.id.tv_send));
    }

    /** A tap as the user makes it: after the frames already due (ButterKnife ignores a click until its post has run). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener ran, so a tap on a view that has no
        // handler fails the test.
        assertTrue(view.performClick());
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            // setAccessible allows writing private static fields; the null target is ignored for
            // static fields.
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of the type in the activity, child fragments included. */
    private static <T extends Fragment> T fragment(Object host, Class<T> type) {
        FragmentManager fm = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager()
                : ((Fragment) host).getChildFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f, type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits for a dialog of the given type to show in the activity or any of its fragments. */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // The dialog must both exist and be showing; a DialogFragment whose dialog has not been
        // created yet does not count.
        waitUntil(type.getSimpleName(), () -> fragment(activity, type) != null && fragment(activity, type).getDialog() != null
                && fragment(activity, type).getDialog().isShowing());
        return fragment(activity, type);
    }

    /** Waits for the list to show a row holding the text, scrolling through it as the user would. */
    private static View row(View list, String text) {
        View[] found = new View[1];
        waitUntil("row " + text, () -> {
            found[0] = rowOf(list, text);
            // While no match is found, each check scrolls down by half the list's height, and at
            // the bottom it jumps back to the top, so repeated checks cycle through the whole
            // list. Views that are not a RecyclerView are only searched, never scrolled.
            if (found[0] == null && list instanceof RecyclerView) {
                if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
                else ((RecyclerView) list).scrollToPosition(0);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowOf(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        // Only direct children are tested, each searched through all of its descendants.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (hasText(group.getChildAt(i), text)) return group.getChildAt(i);
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // Matches the whole text exactly and recurses into every ViewGroup, so an EditText showing
        // the text also counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
