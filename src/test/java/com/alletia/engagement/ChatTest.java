/*
 * Drives the chat screens under Robolectric against a live server, using the server's im/
 * endpoints both to set up state and to check it. Each test first empties ME's conversation list
 * with clearConversations, then seeds messages through im("send"), opens the chat list through
 * openChats, and acts on views found by row, messageRow and popMenu. Effects are confirmed through
 * conversation, reminders or history queries, which all go through im; it posts a JSON body and
 * fails the test on any answer code other than 200. The IM session is logged out after every test,
 * so each test logs in afresh.
 */
package com.alletia.engagement;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.ChatActivity;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.ui.dialog.NotSayDialog;
import com.alletia.engagement.ui.fragment.SendMessageFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: chatting with another user; the app's user logs in, the peer talks through the server's IM part. */
public class ChatTest extends AppTestCase {
    /**
     * Phone numbers serve both as app logins and as IM user ids; the assertions depend on the
     * profile facts noted beside each, so these must match the server's seed data.
     */
    private static final String ME = "13900000003";      // 刘子轩
    private static final String SHE = "13800000003";     // 王雅婷, user 3, 168 cm, 杭州市, born 1994-11-02
    private static final String SILENT = "13800000001";  // 林晓雨, never writes
    /**
     * One client shared by every im call; execute blocks, so calls never overlap.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @After
    public void logOutOfIm() {
        ChatIMUtil.getInstance().outLogin();
    }

    @Test
    public void peersMessagesAreListedUnreadAndAnsweredInTheChat() throws Exception {
        // Starting from an empty list means the unread count of 2 and the badge of 2 come only
        // from the two sends below.
        clearConversations(ME);
        // Sent by SHE to ME through the server, so the app receives these as incoming messages;
        // the later send becomes the conversation's last message.
        im("send", "sender", SHE, "receiver", ME, "elemType", "text", "text", "你好，在吗？");
        im("send", "sender", SHE, "receiver", ME, "elemType", "text", "text", "周末有空吗");

        HomeActivity home = openChats();
        View row = row(home, "王雅婷");
        assertEquals("周末有空吗", text(row, R.id.conversation_last_msg));
        assertEquals("2", text(row, R.id.conversation_unread));
        // The badge number is read from the QBadgeView on the Message tab.
        waitUntil("the home badge", () -> badge(home) == 2);

        row.performClick();
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("王雅婷", ((TextView) chat.findViewById(R.id.tv_title_toolbar)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.chat_message_layout);
        // Both seeded texts must be bound in visible rows before the card and the read state are
        // checked.
        waitUntil("the history", () -> messageRow(messages, "周末有空吗") != null && messageRow(messages, "你好，在吗？") != null);
        // Period.getYears counts only whole years, so the expected age goes up on the birthday and
        // not at the start of the year, whatever the run date.
        int age = Period.between(LocalDate.of(1994, 11, 2), LocalDate.now()).getYears();
        // The list is scrolled to its first item so that the row holding tv_message is bound;
        // text() then returns the first such view that findViewById meets.
        messages.scrollToPosition(0);
        waitUntil("the peer's card", () -> text(messages, R.id.tv_message) != null && text(messages, R.id.tv_message).contains("cm"));
        assertEquals(age + "岁 | 168cm | 杭州市 | 慢慢来，比较快。", text(messages, R.id.tv_message));
        // Opening the chat must report the messages as read to the server, so ME's unread count
        // for SHE falls to 0 there and not only on screen.
        waitUntil("read on the server", () -> conversation(ME, SHE).get("unreadCount").getAsInt() == 0);

        // her avatar opens her profile, by the app user id in her IM profile (its own answer, after the history's)
        waitUntil("her IM profile", () -> ReflectionHelpers.getField(chat, "userId") != null);
        messageRow(messages, "你好，在吗？").findViewById(R.id.msg_avatar_left).performClick();
        // The profile screen receives the app user number 3 under "id"; the default of 0 would
        // fail the assertion if the extra were absent.
        assertEquals(3, next(NewPersonalActivity.class).getIntent().getIntExtra("id", 0));

        ((TextView) chat.findViewById(R.id.chat_message_input)).setText("有空，一起去看展吧");
        chat.findViewById(R.id.chat_send_btn).performClick();
        // The newest entry of SHE's history with ME (count 1, beforeSeq 0) must come from ME and
        // carry the typed text, which proves delivery through the server rather than only a local
        // echo.
        waitUntil("the peer receives it", () -> {
            JsonObject last = im("history", "identifier", SHE, "peer", ME, "count", 1, "beforeSeq", 0).getAsJsonArray().get(0).getAsJsonObject();
            return ME.equals(last.get("sender").getAsString()) && "有空，一起去看展吧".equals(last.get("text").getAsString());
        });
        // Scrolls to the last item so the newly sent row is bound and messageRow can find it.
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        waitUntil("the message shown", () -> messageRow(messages, "有空，一起去看展吧") != null);

        // she has not verified her identity: the footer's 提醒她实名认证 sends her one reminder a minute
        TextView footer = chat.findViewById(R.id.tv_footer);
        assertTrue(footer.isShown());
        // The first ClickableSpan in the footer is the reminder link; calling its onClick runs the
        // span's action without locating its position on screen.
        ClickableSpan remind = ((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class)[0];
        remind.onClick(footer);
        waitUntil("the reminder", () -> reminders(SHE, ME) == 1);
        // A second tap inside the same minute must only show the toast; the server count staying
        // at 1 proves that no second reminder was sent.
        remind.onClick(footer);
        assertEquals("王雅婷已收到你的认证提醒，请稍后再试", ShadowToast.getTextOfLatestToast().toString());
        assertEquals(1, reminders(SHE, ME));
    }

    @Test
    public void aChatThePeerNeverAnsweredOnlySaysSoAndCanBePinnedAndDeleted() throws Exception {
        clearConversations(ME);
        // ME writes a custom message to SILENT, so the conversation exists although SILENT has
        // never written back; NO_WRAP keeps line breaks out of the Base64 data field.
        im("send", "sender", ME, "receiver", SILENT, "elemType", "custom", "text", "",
                "data", Base64.encodeToString("{\"msgType\":2,\"msgTitle\":\"打个招呼\",\"msgEvent\":0}".getBytes("UTF-8"), Base64.NO_WRAP));

        HomeActivity home = openChats();
        // The fragment is looked up first so that the wait below can query its child fragment
        // manager for the dialog.
        SendMessageFragment chats = sendMessageFragment(home);
        row(home, "林晓雨").performClick();
        // Tapping a peer who has never written opens the dialog tagged notSay in the fragment's
        // child manager instead of the chat.
        waitUntil("NotSayDialog", () -> chats.getChildFragmentManager().findFragmentByTag("notSay") instanceof NotSayDialog);
        DialogFragment notSay = (DialogFragment) chats.getChildFragmentManager().findFragmentByTag("notSay");
        notSay.getDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil("the dialog to close", () -> chats.getChildFragmentManager().findFragmentByTag("notSay") == null);
        // Confirming the dialog only closes it; no activity may have been started.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // a group's conversation opens its chat: a group has no one-to-one history
        ConversationInfo group = new ConversationInfo();
        group.setGroup(true);
        group.setId("@TGS#weekend");
        group.setTitle("周末爬山群");
        ((ConversationListLayout) home.findViewById(R.id.conversation_list)).getOnItemClickListener().onItemClick(null, 1, group);
        assertEquals(V2TIMConversation.V2TIM_GROUP,
                ((ChatInfo) nextIntent(ChatActivity.class).getSerializableExtra("data")).getType());

        popMenu(row(home, "林晓雨"), "置顶聊天");
        // Each menu action must reach the server's pinned flag, so the wait checks there and not
        // the row order.
        waitUntil("pinned on the server", () -> conversation(ME, SILENT).get("pinned").getAsBoolean());
        popMenu(row(home, "林晓雨"), "取消置顶");
        waitUntil("unpinned on the server", () -> !conversation(ME, SILENT).get("pinned").getAsBoolean());

        popMenu(row(home, "林晓雨"), "删除聊天");
        // The list is empty once the delete arrives, because this chat was the only one left after
        // clearConversations.
        waitUntil("deleted on the server", () -> im("conversations", "identifier", ME).getAsJsonArray().size() == 0);
        assertEquals(View.GONE, home.findViewById(R.id.conversation_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_data).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs ME in, waits for the IM login, and opens the Message tab's 聊天 page. */
    private static HomeActivity openChats() {
        logIn(ME);
        HomeActivity home = next(HomeActivity.class);
        // The Message tab is opened only once the IM SDK reports ME as its logged-in user.
        waitUntil("the IM login", () -> ME.equals(V2TIMManager.getInstance().getLoginUser()));
        home.findViewById(R.id.navigation_message).performClick();
        waitUntil("the conversation list", () -> home.findViewById(R.id.conversation_list) != null
                && home.findViewById(R.id.conversation_list).isShown());
        return home;
    }

    /**
     * Searches only the children of each added top-level fragment; isAdded guards
     * getChildFragmentManager, which throws for a fragment that is not attached. If none is found,
     * the AssertionError fails the test.
     */
    private static SendMessageFragment sendMessageFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof SendMessageFragment) {
                        return (SendMessageFragment) child;
                    }
                }
            }
        }
        throw new AssertionError("no SendMessageFragment");
    }

    /** The conversation row showing the name, once it is there. */
    private static View row(HomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.conversation_list);
        // A one-element array carries the match out of the lambda, which cannot assign to a local
        // variable. Only laid-out children are searched, so a row scrolled out of view is not
        // found.
        View[] found = new View[1];
        waitUntil("the row of " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.equals(text(list.getChildAt(i), R.id.conversation_name))) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Long-presses the row and taps the menu entry of that name. */
    private static void popMenu(View row, String action) {
        row.performLongClick();
        // The latest popup window is the one the long press just opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.pop_menu_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (action.equals(((PopMenuAction) list.getAdapter().getItem(i)).getActionName())) {
                // The item view comes from the adapter, and both position and id are given as i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // The popup must close after any choice.
                assertFalse(popup.isShowing());
                return;
            }
        }
        throw new AssertionError("no " + action + " in the menu");
    }

    /** The reminders to verify among the last messages owner got from peer. */
    private static int reminders(String owner, String peer) {
        int n = 0;
        for (JsonElement e : im("history", "identifier", owner, "peer", peer, "count", 5, "beforeSeq", 0).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (peer.equals(m.get("sender").getAsString()) && "custom".equals(m.get("elemType").getAsString())
                    && new String(Base64.decode(m.get("data").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8).contains("先去认证后我们再聊天吧～")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns null when no bound row shows the text, so callers can use it inside waits.
     */
    private static View messageRow(RecyclerView messages, String text) {
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (text.equals(text(messages.getChildAt(i), R.id.msg_content))) {
                return messages.getChildAt(i);
            }
        }
        return null;
    }

    private static int badge(HomeActivity home) {
        ViewGroup tab = home.findViewById(R.id.navigation_message);
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof QBadgeView) {
                return ((QBadgeView) tab.getChildAt(i)).getBadgeNumber();
            }
        }
        throw new AssertionError("no badge");
    }

    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // Gives null instead of throwing when the id is absent, which lets callers test for a view
        // that is not bound yet.
        return view == null ? null : view.getText().toString();
    }

    private static JsonObject conversation(String owner, String peer) {
        for (JsonElement e : im("conversations", "identifier", owner).getAsJsonArray()) {
            if (peer.equals(e.getAsJsonObject().get("peer").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // A missing peer fails the test instead of returning null.
        throw new AssertionError("no conversation with " + peer);
    }

    private static void clearConversations(String owner) {
        // Peers are taken from a single listing, then each is deleted by its own call.
        List<String> peers = new ArrayList<>();
        for (JsonElement e : im("conversations", "identifier", owner).getAsJsonArray()) {
            peers.add(e.getAsJsonObject().get("peer").getAsString());
        }
        for (String peer : peers) {
            im("deleteConversation", "identifier", owner, "peer", peer);
        }
    }

    /** POST im/op to the server with the key/value pairs; the answer's data. */
    static JsonElement im(String op, Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Number) {
                body.addProperty((String) pairs[i], (Number) pairs[i + 1]);
            } else {
                body.addProperty((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        Request request = new Request.Builder().url(RetrofitClient.getBaseUrl() + "im/" + op)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = HTTP.newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The whole answer becomes the failure message, so a rejected call shows what the
            // server replied.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("data");
        } catch (java.io.IOException e) {
            // Network failures fail the test, so im needs no throws clause and can be called
            // inside lambdas.
            throw new AssertionError(e);
        }
    }
}
