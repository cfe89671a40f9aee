/*
 * Uploads local image files over HTTP on background threads and reports their remote addresses
 * through a CosXmlResultImp. Each public entry point starts a new thread, and all of them end in
 * upload, which PUTs the raw file bytes to the base URL plus "storage/" and a generated name, then
 * reads the address from the JSON reply. One OkHttpClient is shared by all calls. Callbacks run on
 * the worker thread, so callers must switch threads before touching views.
 */
package com.alletia.engagement.tencent.cosxml;

import android.content.Context;

import com.alletia.engagement.bean.response.ImageBean;
import com.alletia.engagement.contract.CosXmlResultImp;
import com.alletia.engagement.net.RetrofitClient;
import com.alletia.engagement.util.ImageUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传:把文件内容 PUT 到存储地址 storage/文件名,服务器返回文件的访问地址。
 * 回调在子线程。
 */
public class CosXmlUtil {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public static CosXmlUtil cosXmlUtil;

    /**
     * Reused across uploads and threads so connections can be pooled.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized CosXmlUtil getInstance() {
        if (cosXmlUtil == null) {
            cosXmlUtil = new CosXmlUtil();
        }
        return cosXmlUtil;
    }

    /**
     * 多文件上传,按顺序回调所有地址
     */
    public void upLoadMultiple(Context context, List<ImageBean> list, CosXmlResultImp cosXmlResultImp) {
        // Files upload one after another in list order, so urls matches list index for index. The
        // first failure ends the loop and reports only onFail, dropping addresses already
        // gathered. An empty list succeeds at once with an empty list.
        new Thread(() -> {
            List<String> urls = new ArrayList<>();
            try {
                for (ImageBean imageBean : list) {
                    urls.add(upload(imageBean.getPath()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                cosXmlResultImp.onFail();
                return;
            }
            cosXmlResultImp.onSuccess(urls);
        }).start();
    }

    /**
     * 单文件上传
     */
    public void upLoadSingle(Context context, ImageBean imageBean, CosXmlResultImp cosXmlResultImp) {
        new Thread(() -> uploadOne(imageBean, cosXmlResultImp)).start();
    }

    /**
     * 身份证上传
     */
    public void upLoadSingleSfz(Context context, ImageBean imageBean, CosXmlResultImp cosXmlResultImp) {
        // Takes the same path as upLoadSingle.
        new Thread(() -> uploadOne(imageBean, cosXmlResultImp)).start();
    }

    private void uploadOne(ImageBean imageBean, CosXmlResultImp cosXmlResultImp) {
        String url;
        try {
            url = upload(imageBean.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            cosXmlResultImp.onFail();
            return;
        }
        cosXmlResultImp.onSuccess(url);
    }

    /**
     * 上传一个文件,返回它的地址
     */
    private String upload(String path) throws IOException {
        // A missing path or a directory is rejected before any network call and reaches the caller
        // as onFail.
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("no such file: " + path);
        }
        Request request = new Request.Builder()
                .url(RetrofitClient.getBaseUrl() + "storage/" + fileName(path))
                .put(RequestBody.create(OCTET_STREAM, file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
            // The reply is accepted only if "code" reads as the string "200" (a numeric 200 also
            // passes, since getAsString renders it as text) and "data" is present and not JSON
            // null. The address returned is data's string value.
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            JsonElement code = json == null ? null : json.get("code");
            JsonElement data = json == null ? null : json.get("data");
            if (code == null || !"200".equals(code.getAsString()) || data == null || data.isJsonNull()) {
                throw new IOException("upload refused: " + json);
            }
            return data.getAsString();
        }
    }

    /**
     * 唯一文件名,带图片宽高(size=宽_高_),保留扩展名
     */
    private String fileName(String path) {
        // The extension is taken from the last dot, so "a.b.jpg" keeps ".jpg" and a name with no
        // dot gets none. The result looks like "<millis>_size=<width>_<height>_<32 hex
        // digits>.jpg", where the random UUID keeps names distinct within the same millisecond.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        return System.currentTimeMillis() + "_size=" + ImageUtil.getInstance().getWidth(path) + "_"
                + ImageUtil.getInstance().getHight(path) + "_" + UUID.randomUUID().toString().replace("-", "") + extension;
    }
}
