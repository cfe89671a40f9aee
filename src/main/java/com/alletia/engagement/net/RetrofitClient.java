/*
 * Process-wide Retrofit client whose base URL comes from a system property, with a local default.
 * The constructor builds an OkHttp client with fixed timeouts and an interceptor that adds the
 * stored token header to every request, then creates the API interface. getInstance rebuilds the
 * client whenever the property changes, using double-checked locking on a volatile field.
 */
package com.alletia.engagement.net;

import com.blankj.utilcode.util.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit 单例
 * 每个请求的请求头带上登录后保存的 token
 */
public class RetrofitClient {

    /**
     * volatile so a thread outside the lock never sees a half-built instance.
     */
    private static volatile RetrofitClient instance;
    private APIService apiService;
    /**
     * Kept so getInstance can tell whether the property changed since this client was built.
     */
    private String baseUrl;

    /**
     * 服务器地址（系统属性 engagement.server）
     */
    public static String getBaseUrl() {
        return System.getProperty("engagement.server", "http://127.0.0.1:8866/");
    }

    private RetrofitClient() {
        baseUrl = getBaseUrl();
        // Connect times out after 15 seconds, and read and write after 30 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The token is read from SPUtils on each request, so a new login takes effect
                    // without rebuilding the client.
                    Request request = chain.request().newBuilder()
                            .header("token", SPUtils.getInstance().getString("token"))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        //地址改变时重新创建
        if (instance == null || !instance.baseUrl.equals(getBaseUrl())) {
            synchronized (RetrofitClient.class) {
                // Checked again under the lock so two racing threads build only one new client.
                if (instance == null || !instance.baseUrl.equals(getBaseUrl())) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return apiService;
    }
}
