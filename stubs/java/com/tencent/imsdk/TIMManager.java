// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the SDK's core. Its native library can't load on the JVM,
// so this core talks to the backend stand-in's IM part over HTTP (POST <base>im/<op>, JSON body, BaseResponse answer),
// runs every request in order on one background thread and hands callbacks to the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.alletia.engagement.net.RetrofitClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TIMManager {

    /** The request could not reach the server. */
    public static final int ERR_NETWORK = 6012;
    /** An operation that needs a logged-in user ran without one. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final TIMManager instance = new TIMManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "imsdk-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }

    /** Runs the task on the SDK's one background thread, after the tasks given before it. */
    public void runAsync(Runnable task) {
        worker.execute(task);
    }

    public void runOnMain(Runnable task) {
        mainHandler.post(task);
    }

    /** The logged-in user, or an error when nobody is logged in. Called on the background thread. */
    public String requireLoginUser() throws IMError {
        String user = loginUser;
        if (user == null) {
            throw new IMError(ERR_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    /** POST <base>im/<op> with the body; answers the data of a "200" answer, else throws the answer's code. Blocking. */
    public JsonElement request(String op, JsonObject body) throws IMError {
        Request request = new Request.Builder()
                .url(RetrofitClient.getBaseUrl() + "im/" + op)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.body() == null) {
                throw new IMError(ERR_NETWORK, "empty answer, HTTP " + response.code());
            }
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            String code = answer.has("code") && !answer.get("code").isJsonNull() ? answer.get("code").getAsString() : "";
            if (!"200".equals(code)) {
                String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
                int errCode;
                try {
                    errCode = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    errCode = -1;
                }
                throw new IMError(errCode, msg);
            }
            return answer.get("data");
        } catch (IOException | RuntimeException e) {
            throw new IMError(ERR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    public static class IMError extends Exception {
        public final int code;

        public IMError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
