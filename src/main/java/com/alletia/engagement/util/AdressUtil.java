/*
 * Reads JSON files from the app's assets and parses them with Gson into lists of ProvinceBean or
 * SchoolBean. Each public getter passes a file name to getJsonCity, which opens the asset and
 * reads it whole through convertStreamToString. Every call reads and parses the file again, with
 * no caching. Instances come from a lazily created singleton.
 */
package com.alletia.engagement.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alletia.engagement.bean.response.ProvinceBean;
import com.alletia.engagement.bean.response.SchoolBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

public class AdressUtil {

    public static AdressUtil adressUtil;

    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized AdressUtil getInstance() {
        if (adressUtil == null)
            adressUtil = new AdressUtil();
        return adressUtil;
    }


    public List<ProvinceBean> getProvince(Context context) {
        Gson gson = new Gson();
        // If getJsonCity returns null, Gson's fromJson on a null string returns null, so callers
        // can get null instead of a list.
        String json = getJsonCity(context, "area.json");
        return gson.fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
    }

    public List<ProvinceBean> getExpectProvince(Context context) {
        Gson gson = new Gson();
        String json = getJsonCity(context, "exceptArea.json");
        return gson.fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
    }

    public List<SchoolBean> getSchoolList(Context context) {
        Gson gson = new Gson();
        String json = getJsonCity(context, "school.json");
        return gson.fromJson(json, new TypeToken<List<SchoolBean>>() {
        }.getType());
    }

    /**
     * Any failure to open or read the asset prints the stack trace and yields null.
     */
    private String getJsonCity(Context context, String fileName) {
        String jsonString = null;
        try {
            InputStream stream = context.getAssets().open(fileName);
            jsonString = convertStreamToString(stream);
        } catch (Exception e) {
            e.printStackTrace();
            jsonString = null;
        }

        return jsonString;
    }


    private String convertStreamToString(InputStream is) {
        String str = null;
        try {
            // The \A delimiter matches only the start of input, so next() returns the whole stream
            // as one token. An empty stream fails hasNext and leaves str null.
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (s.hasNext())
                str = s.next();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

}
