/*
 * Stand-in for AppUpdate (com.azhon.appupdate.manager): DownloadManager, written from the app's calls.
 * download() compares the given version code with the app's own versionCode; when the given one is newer it
 * downloads the apk from the given URL with HttpURLConnection on a background thread into the app's cache
 * directory under the given apk name.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName;
    private String apkSize;
    private String apkDescription;

    private DownloadManager() {
    }

    /** Like the library, keeps the context of the latest call. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    @SuppressWarnings("deprecation")
    private long appVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }

    public void download() {
        if (apkUrl == null || apkVersionCode <= appVersionCode()) {
            return;
        }
        final String url = apkUrl;
        final File target = new File(context.getCacheDir(), apkName);
        // The download runs on a bare thread, not the library's download service, and ends at the
        // file. No dialog, progress notification or install screen follows, so jumpInstallPage and
        // showNotification have no effect here.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                File part = new File(target.getPath() + ".part");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                if (configuration.isEnableLog()) {
                    Log.d(TAG, "downloaded " + url + " to " + target);
                }
            } catch (IOException e) {
                Log.e(TAG, "download failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "AppUpdate").start();
    }
}
