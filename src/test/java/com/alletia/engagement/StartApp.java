/*
 * Runs the app once, off any device, to show which screens it walks through. main starts the
 * backend and passes its port to the app through the engagement.server system property. Only then
 * does it run the one Robolectric test with JUnitCore, print each failure's trace, stop the server
 * and exit with 0 or 1. The test builds the splash activity, then repeatedly advances the main
 * looper and builds each activity the app asked to start, handing it that same intent.
 */
package com.alletia.engagement;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.alletia.engagement.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the backend stand-in, then the launcher activity (with MyApplication) under Robolectric,
 * following each screen the app starts and printing it. The user grants the permissions the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        BackendServer server = BackendServer.start(0);
        System.setProperty("engagement.server", "http://127.0.0.1:" + server.getPort() + "/");
        // Makes Robolectric instrument the Android jars itself; like the server property, it has
        // to be set before runClasses starts the runner.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Each round moves looper time on by 200 ms and then sleeps 50 ms of real time, so 50
        // rounds give the app about 10 s of simulated time and its background threads about 2.5 s
        // of wall time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Only one started intent is taken per round, so a second start queued in the same
            // round is picked up in the next one.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Screen: " + next.getComponent().getShortClassName());
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            Thread.sleep(50);
        }
        System.out.println("Stopped on: " + screen.getClass().getSimpleName());
    }
}
