package com.alletia.engagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;


import androidx.recyclerview.widget.RecyclerView;

import com.alletia.engagement.net.RetrofitClient;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.alletia.engagement.ui.activity.PhoneLoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.tencent.imsdk.TIMManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against the backend stand-in started in this JVM, from a clean app state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static BackendServer server;

    @Before
    public void startBackend() {
        // ButterKnife ignores taps until the main looper re-enables them; a test ended right after a tap leaves them off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // screens of earlier tests stay registered on the default bus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("engagement.server", "http://127.0.0.1:" + server.getPort() + "/");
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA);
        SPUtils.getInstance().clear();
        SPUtils.getInstance("engagement").clear();
        SPUtils.getInstance().put("first", false);
    }

    /**
     * Removes every window left on screen, so the screens of this test (kept alive by the IM and TUIKit singletons'
     * listeners) are not laid out again in the next one, with Glide torn down.
     */
    @After
    public void closeScreens() throws InterruptedException {
        finishImWork();
        for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
            WindowManagerGlobal.getInstance().removeView(root, true);
        }
        Glide.tearDown();
    }

    /** Lets the IM requests already made answer while their screens still live (the SDK runs them in order). */
    protected static void finishImWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TIMManager.getInstance().runAsync(done::countDown);
        done.await(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, advancing its clock, until the condition holds (the backend answers on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the step with the file storage unreachable (uploads read the server's address at each call). */
    protected static void withStorageUnreachable(Runnable step) {
        String address = RetrofitClient.getBaseUrl();
        System.setProperty("engagement.server", "http://127.0.0.1:1/");
        try {
            step.run();
        } finally {
            System.setProperty("engagement.server", address);
        }
    }

    /** Recreates the screen as a rotation does, its state saved and restored; the new instance. */
    protected static <T extends Activity> T rotate(T screen) {
        return ReflectionHelpers.<ActivityController<T>>getField(shadowOf(screen), "controller").recreate().get();
    }

    /** Waits for the list's data, then for its rows (while the list is empty, its only row is the empty view). */
    protected static void waitForRows(String what, RecyclerView list) {
        waitUntil(what, () -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity of the given class and brings it up as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** Waits for the app to start an activity of the given class; the intent it was started with. */
    protected static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            Intent intent;
            while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** A small PNG in the app's cache, as a picked or taken picture. */
    protected static String png(String name, int width, int height) throws IOException {
        File file = new File(app().getCacheDir(), name + "_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Answers the host's picture request as PictureSelector does, with the one picture. */
    protected static void returnPicture(Activity host, ShadowActivity.IntentForResult request, LocalMedia media) {
        media.setMimeType("image/png");
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The text of the app's latest toast (CommonUtil shows item_toast's tv_title). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView title = view.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /** Logs in through the phone login screen with the SMS code the backend sent; returns the screen. */
    protected static PhoneLoginActivity logIn(String phone) {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_code).performClick();
        waitUntil("SMS code", () -> server.smsCode(phone) != null);
        ((TextView) login.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        login.findViewById(R.id.tv_next).performClick();
        waitUntil("token", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertFalse(SPUtils.getInstance().getString("userid").isEmpty());
        return login;
    }

    protected static void assertScreen(Class<? extends Activity> expected, Activity actual) {
        assertEquals(expected, actual.getClass());
    }
}
