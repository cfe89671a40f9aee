/*
 * Drives gift sending, coin buying and VIP buying through the real screens with Robolectric, then
 * checks balances, records and membership on the server through the API. The static
 * PayTask.resultStatus and WXAPIFactory.payErrCode fields decide whether the payment stubs report
 * paid; each test starts from the unpaid values that unpaidAgain restores. An Events subscriber,
 * registered per test on the default EventBus, collects the success events the app posts. All taps
 * go through tap(), which idles the main looper first so consecutive clicks land in separate
 * frames.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.alletia.engagement.bean.request.BaseRequest;
import com.alletia.engagement.bean.response.BuyVipBean;
import com.alletia.engagement.bean.response.ConsumeRecordListBean;
import com.alletia.engagement.bean.response.VipBean;
import com.alletia.engagement.event.PayWxSuccessEvent;
import com.alletia.engagement.event.PayZfbSuccessEvent;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.presenter.VipPresenter;
import com.alletia.engagement.tencent.im.ChatIMUtil;
import com.alletia.engagement.ui.activity.HomeActivity;
import com.alletia.engagement.ui.activity.MyBalanceActivity;
import com.alletia.engagement.ui.activity.NewPersonalActivity;
import com.alletia.engagement.ui.activity.TransactionRecordActivity;
import com.alletia.engagement.ui.activity.VipCenterActivity;
import com.alletia.engagement.ui.dialog.BuyCoinDialog;
import com.alletia.engagement.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: gifts with coins, buying coins, buying VIP; billing answers unpaid unless a test says paid. */
public class PaymentTest extends AppTestCase {
    /**
     * The gift test opens profile id 2 and reads GIVER's messages to TAKER over IM, so these
     * phones must belong to the matching seed accounts.
     */
    private static final String GIVER = "13900000002";   // 李俊杰, user 5
    private static final String TAKER = "13800000002";   // 陈思琪, user 2
    private static final String BUYER = "13900000001";   // 张浩然
    private static final String VIP = "13800000003";     // 王雅婷, not a member

    /** The payment success events the app posts. */
    public static class Events {
        /**
         * One string per event, "zfb " or "wx " plus the event type, so tests can assert with
         * contains, e.g. "zfb coin".
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(PayZfbSuccessEvent event) {
            got.add("zfb " + event.getType());
        }

        @Subscribe
        public void on(PayWxSuccessEvent event) {
            got.add("wx " + event.getType());
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        // Registered before and unregistered after each test, so events from one test never land
        // in another's list.
        EventBus.getDefault().register(events);
    }

    @After
    public void unpaidAgain() {
        EventBus.getDefault().unregister(events);
        // resultStatus and payErrCode are static, so a paid setting would otherwise carry into
        // later tests; this puts both back to the unpaid answers.
        PayTask.resultStatus = "6001";
        WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        ChatIMUtil.getInstance().outLogin();
    }

    @Test
    public void aGiftIsSentWithEnoughCoinsAndRefusedWithout() throws Exception {
        logIn(GIVER);
        // The gift message goes out over IM, so the giver's IM login must be complete before the
        // profile is opened.
        waitUntil("the IM login", () -> GIVER.equals(V2TIMManager.getInstance().getLoginUser()));
        NewPersonalActivity profile = Robolectric.buildActivity(NewPersonalActivity.class,
                new Intent(app(), NewPersonalActivity.class).putExtra("id", 2)).setup().get();
        waitUntil("the profile", () -> "陈思琪".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));

        DialogFragment gifts = openGifts(profile);
        // The balance is read from the dialog rather than fixed, so later checks assert only the
        // drop of 199.
        int balance = Integer.parseInt(text(gifts.getDialog().findViewById(R.id.tv_blance)));
        View bear = gift(gifts, "小熊");   // 199
        assertTrue("the giver's seed balance covers 小熊", balance >= 199);
        tap(bear);
        // With enough coins the button reads 发送; after the spend it must read 充值, as the second
        // half checks.
        assertEquals("发送", text(gifts.getDialog().findViewById(R.id.tv_buy)));
        tap(gifts.getDialog().findViewById(R.id.tv_buy));
        // Either the animation dialog tagged "gif" appears or the toast has already come, so the
        // wait accepts both.
        waitUntil("the gift animation", () -> profile.getSupportFragmentManager().findFragmentByTag("gif") != null
                || "礼物已送出".equals(lastToast()));
        DialogFragment animation = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("gif");
        if (animation != null && animation.getDialog() != null) {
            tap(animation.getDialog().findViewById(R.id.fl_gift));   // the user taps it away
        }
        waitForToast("礼物已送出");

        // Checked on the server, not the screen: a seed balance of 300, say, must now read 101.
        assertEquals(balance - 199, api().selectExpressCurrency().blockingFirst().getData().getBalance());
        // The gift is expected as the first record on page 1.
        ConsumeRecordListBean.ListBean spent = records().get(0);
        assertEquals("赠送小熊给陈思琪", spent.getConsumeTypeName());
        assertEquals("-199", spent.getConsumeNum());
        waitUntil("the gift message", () -> {
            // Fetches the last message in TAKER's conversation with GIVER; its custom data is
            // Base64 and, decoded as UTF-8, must name the gift.
            JsonObject last = ChatTest.im("history", "identifier", TAKER, "peer", GIVER, "count", 1, "beforeSeq", 0)
                    .getAsJsonArray().get(0).getAsJsonObject();
            return GIVER.equals(last.get("sender").getAsString()) && "custom".equals(last.get("elemType").getAsString())
                    && new String(Base64.decode(last.get("data").getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8).contains("送你“小熊”");
        });

        // too few coins left for 小熊: the server refuses, the app says so and offers coins
        gifts = openGifts(profile);
        // For the button to read 充值 the remaining balance must be below 199, which holds when the
        // seed balance is under 398.
        assertEquals(String.valueOf(balance - 199), text(gifts.getDialog().findViewById(R.id.tv_blance)));
        tap(gift(gifts, "小熊"));
        assertEquals("充值", text(gifts.getDialog().findViewById(R.id.tv_buy)));
        tap(gifts.getDialog().findViewById(R.id.tv_buy));
        waitForToast("星币余额不足，请先充值");
        // The coin dialog is looked up by the tag "buyvip"; waiting for its four package rows
        // makes sure it loaded before it is cancelled.
        BuyCoinDialog coins = (BuyCoinDialog) profile.getSupportFragmentManager().findFragmentByTag("buyvip");
        waitUntil("the coin packages", () -> ((RecyclerView) coins.getDialog().findViewById(R.id.rc)).getChildCount() == 4);
        // The refused send must leave the server balance unchanged.
        assertEquals(balance - 199, api().selectExpressCurrency().blockingFirst().getData().getBalance());
        coins.getDialog().cancel();   // closing it brings the gifts back
        // shownGifts waits for the "confession" dialog again, so the reference is refreshed rather
        // than reused.
        gifts = shownGifts(profile);
        assertEquals(String.valueOf(balance - 199), text(gifts.getDialog().findViewById(R.id.tv_blance)));

        // the record list shows the gift spent
        MyBalanceActivity wallet = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The wallet is built directly; its history link leads to the record list, whose first row
        // must match the server's record.
        tap(wallet.findViewById(R.id.tv_history));
        TransactionRecordActivity history = next(TransactionRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        waitForRows("the records", list);
        assertEquals("赠送小熊给陈思琪", text(list.getChildAt(0).findViewById(R.id.tv_type)));
        assertEquals("-199", text(list.getChildAt(0).findViewById(R.id.tv_money)));
    }

    @Test
    public void aCoinOrderLeftUnpaidCreditsNothing() {
        MyBalanceActivity wallet = fromMine(BUYER, R.id.ll_money, MyBalanceActivity.class);
        int balance = balanceShown(wallet);

        assertEquals("支付宝支付", text(wallet.findViewById(R.id.tv_pay_type)));
        // Under the default unpaid answers the Alipay order ends without a success event; the
        // WeChat one then opens WXPayEntryActivity, which finishes at once.
        tap(wallet.findViewById(R.id.tv_sure));   // 支付宝, the preselected package
        choosePay(wallet, R.id.ll_wx);
        assertEquals("微信支付", text(wallet.findViewById(R.id.tv_pay_type)));
        tap(wallet.findViewById(R.id.tv_sure));
        WXPayEntryActivity wx = next(WXPayEntryActivity.class);
        assertTrue(wx.isFinishing());

        // The server balance must equal the one shown before both orders, and no success event may
        // have been posted.
        assertEquals(balance, api().getCurrencyPackage().blockingFirst().getData().getBalance());
        assertTrue(events.got.toString(), events.got.isEmpty());
    }

    @Test
    public void aVipOrderLeftUnpaidMakesNoMember() {
        VipCenterActivity vip = fromMine(VIP, R.id.ll_vip, VipCenterActivity.class);
        RecyclerView packages = vip.findViewById(R.id.rv_vip);
        // Three VIP packages with index 1 preselected are the expected seed state.
        waitUntil("the packages", () -> packages.getAdapter().getItemCount() == 3);
        assertTrue("package 1 preselected", ((VipBean) ((BaseQuickAdapter) packages.getAdapter()).getData().get(1)).isSelect());
        assertEquals("开通VIP 畅想8大特权 交友成功率升5倍", text(vip.findViewById(R.id.tv_quanyi)));

        assertEquals("支付宝支付", text(vip.findViewById(R.id.tv_pay_type)));
        tap(vip.findViewById(R.id.tv_buy));        // 支付宝
        choosePay(vip, R.id.ll_wx);
        tap(vip.findViewById(R.id.tv_buy));
        assertTrue(next(WXPayEntryActivity.class).isFinishing());

        // Neither a member end date nor the member flag may appear after the unpaid orders.
        assertNull(api().getMemberPackage().blockingFirst().getData().getMemberEffectEndDate());
        assertFalse(api().myMainPage().blockingFirst().getData().isMember());
        assertTrue(events.got.toString(), events.got.isEmpty());
    }

    @Test
    public void aPaidOrderRunsTheSuccessPathButTheServerCreditsOnlyOnItsNotice() {
        MyBalanceActivity wallet = fromMine(BUYER, R.id.ll_money, MyBalanceActivity.class);
        int balance = balanceShown(wallet);
        RecyclerView packages = wallet.findViewById(R.id.rc);

        // With this status the Alipay stub's answer is taken as paid, so the app posts the success
        // event of type coin, as the wait below checks.
        PayTask.resultStatus = "9000";
        // Package 0 is chosen first; after a success the packages reload with index 1 preselected,
        // which is how the reload is detected.
        tap(packages.getChildAt(0).findViewById(R.id.ll));
        assertTrue(packageSelected(packages, 0));
        tap(wallet.findViewById(R.id.tv_sure));
        waitUntil("the Alipay success", () -> events.got.contains("zfb coin"));
        waitUntil("the packages reloaded", () -> packageSelected(packages, 1));

        // Replacing the user-cancel code with 0 makes the WeChat answer count as paid, as the
        // event check below shows.
        WXAPIFactory.payErrCode = 0;
        tap(packages.getChildAt(0).findViewById(R.id.ll));
        assertTrue(packageSelected(packages, 0));
        choosePay(wallet, R.id.ll_wx);
        tap(wallet.findViewById(R.id.tv_sure));
        next(WXPayEntryActivity.class);
        assertTrue(events.got.contains("wx coin"));
        // The WeChat success path leaves the stored payType empty.
        assertEquals("", SPUtils.getInstance().getString("payType"));
        waitUntil("the packages reloaded", () -> packageSelected(packages, 1));

        // One event per payment, yet the balance is unchanged: the client's success path alone
        // credits no coins.
        assertEquals(2, events.got.size());
        assertEquals(balance, balanceShown(wallet));
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T fromMine(String phone, int entry, Class<T> screen) {
        // Logs in, opens the Mine tab and taps the entry; waiting for isShown keeps the tap from
        // landing before the tab is laid out.
        logIn(phone);
        HomeActivity home = next(HomeActivity.class);
        tap(home.findViewById(R.id.navigation_mine));
        waitUntil("the Mine tab", () -> home.findViewById(entry) != null && home.findViewById(entry).isShown());
        tap(home.findViewById(entry));
        return next(screen);
    }

    private static DialogFragment openGifts(NewPersonalActivity profile) {
        tap(profile.findViewById(R.id.ll_love));
        return shownGifts(profile);
    }

    private static DialogFragment shownGifts(NewPersonalActivity profile) {
        waitUntil("the gifts", () -> {
            // The dialog counts as ready only when shown with four gift rows, so gift() can find
            // its item by name.
            DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("confession");
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()
                    && ((RecyclerView) dialog.getDialog().findViewById(R.id.rc)).getChildCount() == 4;
        });
        return (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("confession");
    }

    /**
     * Searches the attached rows only; a name not among them ends the test with an AssertionError.
     */
    private static View gift(DialogFragment gifts, String name) {
        RecyclerView rc = gifts.getDialog().findViewById(R.id.rc);
        for (int i = 0; i < rc.getChildCount(); i++) {
            if (name.equals(text(rc.getChildAt(i).findViewById(R.id.tv_name)))) {
                return rc.getChildAt(i);
            }
        }
        throw new AssertionError("no gift " + name);
    }

    private static void choosePay(FragmentActivity screen, int choice) {
        tap(screen.findViewById(R.id.tv_pay_type));
        waitUntil("the pay types", () -> screen.getSupportFragmentManager().findFragmentByTag("pay") != null);
        // Taps the chosen row in the "pay" dialog, e.g. R.id.ll_wx for WeChat.
        tap(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("pay")).getDialog().findViewById(choice));
    }

    private static int balanceShown(MyBalanceActivity wallet) {
        // Waits for both the balance text and at least one package row, since callers tap package
        // 0 right after.
        waitUntil("the balance", () -> !text(wallet.findViewById(R.id.tv_blance)).isEmpty()
                && ((RecyclerView) wallet.findViewById(R.id.rc)).getChildCount() > 0);
        return Integer.parseInt(text(wallet.findViewById(R.id.tv_blance)));
    }

    private static boolean packageSelected(RecyclerView packages, int index) {
        List<?> data = ((BaseQuickAdapter) packages.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // True only if exactly the given index is selected; an unselected index or any other
            // selected row gives false.
            if (((BuyVipBean.PackageListBean) data.get(i)).isSelect() != (i == index)) {
                return false;
            }
        }
        return true;
    }

    private static List<ConsumeRecordListBean.ListBean> records() {
        BaseRequest request = new BaseRequest();
        request.setPageNum(1);
        // Converts a page-1 request through VipPresenter.converParams and calls the records API,
        // blocking for the first answer.
        return api().selectCurrencyConsumeRecord(new VipPresenter().converParams(request)).blockingFirst().getData().getList();
    }

    private static com.alletia.engagement.net.APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /** A tap, after the frame that handled the previous one (ButterKnife ignores a second click in the same frame). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
