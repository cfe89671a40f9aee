/*
 * Shared helpers for a profile and matching UI: custom-layout toasts, a click throttle, a list
 * stored as JSON in preferences, content-URI path lookup and many fixed option lists. Each option
 * list is rebuilt on every call, and its matching lookup method rebuilds it again before
 * searching, so callers can change a returned list without affecting later calls. Lookups that
 * find no match fall back to a default: index 0, id 1, or the "不限" label. The static members
 * (toasts, click throttle, URI lookup) need no instance; the rest are reached through the lazily
 * created singleton.
 */
package com.alletia.engagement.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alletia.engagement.R;
import com.alletia.engagement.application.MyApplication;
import com.alletia.engagement.bean.response.EducationBean;
import com.alletia.engagement.bean.response.MessageLookBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type parameter T is used only by getList and ListToString. The singleton is created raw, so
 * those two methods go unchecked when called through it.
 */
public class CommonUtil<T> {
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Public and mutable, so code that assigns it directly bypasses the synchronized creation in
     * getInstance.
     */
    public static CommonUtil commonUtil;
    /**
     * Shared by every caller of isFastClick, so all throttled clicks in the app draw on one common
     * window.
     */
    private static long lastClickTime;

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized CommonUtil getInstance() {
        if (commonUtil == null) {
            commonUtil = new CommonUtil();

        }

        return commonUtil;
    }


    /**
     * A bottom toast is raised 150 px from the edge; any other gravity gets no offset. The gravity
     * is set on the shared default maker, so it stays in place for later toasts from that maker.
     */
    public static void showToast(String msg, int gravity) {
        if (gravity == Gravity.BOTTOM) {
            ToastUtils.getDefaultMaker().setGravity(gravity, 0, 150);
        } else {
            ToastUtils.getDefaultMaker().setGravity(gravity, 0, 0);
        }
        // The custom layout replaces the stock toast view. Inflating with the application context
        // and a null parent gives a standalone view.
        View layout = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_toast, null);
        TextView titleTextView = layout.findViewById(R.id.tv_title);
        titleTextView.setText(msg);
        ToastUtils.getDefaultMaker().show(layout);
    }

    /**
     * Does not set gravity, so the toast uses whatever gravity the shared default maker last
     * received, for example from the two-argument overload.
     */
    public static void showToast(String msg) {
        View layout = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_toast, null);
        TextView titleTextView = layout.findViewById(R.id.tv_title);
        titleTextView.setText(msg);
        ToastUtils.getDefaultMaker().show(layout);
    }

    /**
     * An absent or empty "messageLook" preference returns a new empty list. Otherwise the stored
     * JSON array is parsed into beans through Gson's TypeToken, which keeps the element type.
     */
    public List<MessageLookBean> getMessageLookList() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("messageLook"))) {
            return new ArrayList<>();
        } else {

            List<MessageLookBean> list = new Gson().fromJson(SPUtils.getInstance().getString("messageLook"), new TypeToken<List<MessageLookBean>>() {
            }.getType());
            return list;
        }


    }

    /**
     * 市
     */
    public String city(String city) {
        // The "省" character becomes a space and "市" is removed, so "A省B市" becomes "A B". A null
        // argument throws NullPointerException.
        return city.replace("省", " ").replace("市", "");
    }


    /**
     * Guarantees a non-null list. A non-null argument comes back as the same instance, not a copy.
     */
    public List<T> getList(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Joins elements with commas and no spaces. For [a, b c] the steps give "[a, b c]", then
     * "[a,bc]" after spaces are stripped, then "a,bc" after the brackets are cut off. Spaces
     * inside elements are lost too. A null or empty list gives "".
     */
    public String ListToString(List<T> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        String res = Arrays.toString(
                list.toArray()
        )
                .replace(" ", "")
                .trim();
        res = res.substring(1, res.length() - 1);
        return res;
    }

    /**
     * 防止快速点击
     */
    public static boolean isFastClick() {
        // True when at least MIN_CLICK_DELAY_TIME (1000 ms) has passed since the previous call.
        // The timestamp is updated on every call, including rejected ones, so steady tapping every
        // 600 ms keeps returning false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * Each option list pairs a string id with a display label. Positions in the list are not the
     * ids: in getCar, index 0 carries id "2", and getLookTime runs its ids downward from 5.
     */
    public List<EducationBean> getSchool() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "C9院校"));
        list.add(new EducationBean("2", "985院校"));
        list.add(new EducationBean("3", "211院校"));
        list.add(new EducationBean("4", "普通院校"));

        return list;
    }

    public List<EducationBean> getCerfition() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "实名认证"));
        list.add(new EducationBean("2", "学历认证"));
        list.add(new EducationBean("3", "实名认证和学历认证"));
        return list;
    }

    public List<EducationBean> getCar() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("2", "未购车"));
        list.add(new EducationBean("1", "已购车"));
        return list;
    }

    public List<EducationBean> getHouse() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "和家人同住"));
        list.add(new EducationBean("2", "已购房"));
        list.add(new EducationBean("3", "租房"));
        list.add(new EducationBean("4", "打算结婚后购房"));
        list.add(new EducationBean("5", "住在单位宿舍"));
        return list;
    }

    public List<EducationBean> getMarriage() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "未婚"));
        list.add(new EducationBean("2", "离异"));
        list.add(new EducationBean("3", "丧偶"));
        return list;
    }

    public List<EducationBean> getExpectedMarry() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "一年内"));
        list.add(new EducationBean("2", "二年内"));
        list.add(new EducationBean("3", "三年内"));
        list.add(new EducationBean("4", "认同闪婚"));
        list.add(new EducationBean("5", "时机成熟就结婚"));
        return list;
    }


    public List<EducationBean> getConstellation() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "水瓶座"));
        list.add(new EducationBean("2", "双鱼座"));
        list.add(new EducationBean("3", "白羊座"));
        list.add(new EducationBean("4", "金牛座"));
        list.add(new EducationBean("5", "双子座"));
        list.add(new EducationBean("6", "巨蟹座"));
        list.add(new EducationBean("7", "狮子座"));
        list.add(new EducationBean("8", "处女座"));
        list.add(new EducationBean("9", "天秤座"));
        list.add(new EducationBean("10", "天蝎座"));
        list.add(new EducationBean("11", "射手座"));
        list.add(new EducationBean("12", "摩羯座"));
        return list;
    }


    public List<EducationBean> getIndenty() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "互联网/IT"));
        list.add(new EducationBean("2", "教育/科研"));
        list.add(new EducationBean("3", "政府机构"));
        list.add(new EducationBean("4", "医疗健康"));
        list.add(new EducationBean("5", "航空航天"));
        list.add(new EducationBean("6", "制造业"));
        list.add(new EducationBean("7", "服务行业"));
        list.add(new EducationBean("8", "金融业"));
        list.add(new EducationBean("9", "文化传媒"));
        list.add(new EducationBean("10", "艺术/娱乐"));
        list.add(new EducationBean("11", "法律行业"));
        list.add(new EducationBean("12", "建筑/房地产"));
        list.add(new EducationBean("13", "零售/贸易"));
        list.add(new EducationBean("14", "酒店旅游"));
        list.add(new EducationBean("15", "农牧业"));
        list.add(new EducationBean("16", "在校学生"));
        list.add(new EducationBean("17", "交通运输"));
        list.add(new EducationBean("18", "餐饮业"));
        list.add(new EducationBean("19", "体育行业"));
        list.add(new EducationBean("20", "咨询行业"));
        list.add(new EducationBean("21", "公益组织"));
        list.add(new EducationBean("22", "自由职业"));
        return list;
    }


    /**
     * Returns the index of the last entry whose name equals the argument, or 0 when nothing
     * matches, so an unknown name selects the first option.
     */
    public int getPosition(String name, List<EducationBean> list) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                position = i;
            }
        }
        return position;
    }


    public List<EducationBean> getPosition() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "普通职员"));
        list.add(new EducationBean("2", "中层管理者"));
        list.add(new EducationBean("3", "高层管理者"));
        list.add(new EducationBean("4", "企业主"));
        return list;
    }

    /**
     * 月薪
     */
    public List<EducationBean> getMonthlyPaySection() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("1", "5K以下"));
        list.add(new EducationBean("2", "5K-10K"));
        list.add(new EducationBean("3", "10K-15K"));
        list.add(new EducationBean("4", "15K-20K"));
        list.add(new EducationBean("5", "20K-30K"));
        list.add(new EducationBean("6", "30K-50K"));
        list.add(new EducationBean("7", "50K以上"));
        return list;
    }


    /**
     * 月薪 有一些具体的数值
     */
    public List<String> getExpectedMonthlyPaySection() {
        List<String> list = new ArrayList<>();
        list.add("3K");
        list.add("5K");
        list.add("8K");
        list.add("10K");
        list.add("15K");
        list.add("20K");
        list.add("30K");
        list.add("50K");
        list.add("100K");
        list.add("300K");
        return list;
    }

    /**
     * 月薪
     */
    public int getExpectMonthlyPaySectionPosition(String pay) {
        List<String> list = getExpectedMonthlyPaySection();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(pay)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 年龄
     */
    public List<String> getExpectAge() {
        List<String> list = new ArrayList<>();
        // The bound is exclusive, giving 33 entries for ages 18 to 50. The index is the age minus
        // 18, so "25岁" sits at index 7.
        for (int i = 18; i < 51; i++) {
            String age = i + "岁";
            list.add(age);
        }
        return list;
    }

    /**
     * 年龄
     */
    public int getExpectAgePosition(String age) {
        // An unmatched string, or null, returns 0, which is the "18岁" entry.
        List<String> list = getExpectAge();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(age)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 身高
     */
    public List<String> getExpectedHeight() {
        List<String> list = new ArrayList<>();
        // Gives 61 entries for 140 to 200 cm. The index is the height minus 140, so "170cm" sits
        // at index 30 and an unmatched height maps to 0.
        for (int i = 140; i < 201; i++) {
            String age = i + "cm";
            list.add(age);
        }
        return list;
    }

    /**
     * 身高
     */
    public int getExpectedHeightPosition(String height) {
        List<String> list = getExpectedHeight();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(height)) {
                return i;
            }
        }
        return 0;
    }


    /**
     * 学历
     */
    public List<String> getExpectedEducation() {
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("本科");
        list.add("硕士");
        list.add("博士");
        return list;
    }

    /**
     * 学历
     */
    public String getEducationName(int position) {
        List<String> list = getExpectedEducation();
        String name = "";
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                name = name + list.get(i);
                return name;
            }
        }
        return "不限";
    }

    /**
     * 学历
     */
    public int getExpectedEducationPosition(String education) {
        List<String> list = getExpectedEducation();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(education)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 学历
     */
    public int getExpectedEducationId(String name) {
        // getEducationBeans returns a new list each time, so adding the "不限"/"1" entry here never
        // builds up across calls. A name that matches nothing returns 1.
        List<EducationBean> list = getEducationBeans();
        list.add(new EducationBean("不限", false, "1"));

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                // parseInt throws NumberFormatException for a non-numeric id. Every id shown is
                // numeric.
                return Integer.parseInt(list.get(i).getId());
            }
        }
        return 1;

    }

    /**
     * 学历名称
     */
    public String getExpectedEducationName(int id) {
        List<EducationBean> list = getEducationBeans();
        list.add(new EducationBean("不限", false, "1"));
        String name = "";
        for (int i = 0; i < list.size(); i++) {
            // The int id is compared as its decimal string, so 4 matches "4". An unknown id
            // returns "不限".
            if (list.get(i).getId().equals("" + id)) {
                name = name + list.get(i).getName();
                return name;
            }
        }
        return "不限";

    }


    /**
     * 学历名称
     */
    public String getExpectedEducationName(String nameOrId) {
        // Names are checked first and returned unchanged; then ids map to their name, so "4" gives
        // that entry's label. No "不限" entry is added here, so "1" and any other unknown input come
        // back as given.
        List<EducationBean> list = getEducationBeans();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(nameOrId)) {
                return nameOrId;
            }

        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(nameOrId)) {
                return list.get(i).getName();
            }

        }
        return nameOrId;

    }


    /**
     * The ids start at 3. The lookups above add id 1 for "不限" themselves.
     */
    public List<EducationBean> getEducationBeans() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("本科", false, "3"));
        list.add(new EducationBean("硕士", false, "4"));
        list.add(new EducationBean("博士", false, "5"));
        return list;
    }


    public List<EducationBean> getLookTime() {
        List<EducationBean> list = new ArrayList<>();
        list.add(new EducationBean("5", "全部"));
        list.add(new EducationBean("4", "最近三天"));
        list.add(new EducationBean("3", "最近一周"));
        list.add(new EducationBean("2", "最近一个月"));
        list.add(new EducationBean("1", "最近半年"));
        return list;
    }


    /**
     * Parses the string as a Uri and asks its content resolver for the MediaStore DATA column. A
     * null cursor or an empty result returns the input string unchanged. getColumnIndexOrThrow
     * throws IllegalArgumentException if the column is missing.
     */
    public static String getRealPathFromUri(Context context, String path) {
        Uri uri = Uri.parse(path);
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return path;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    /**
     * 礼物
     */
    public int gift(int gift) {
        // The initial value doubles as the default, so gift numbers outside 1 to 4 get the same
        // drawable as gift 1.
        int resource = R.mipmap.gift1;
        switch (gift) {
            case 1:
                resource = R.mipmap.gift1;
                break;
            case 2:
                resource = R.mipmap.gift2;
                break;
            case 3:
                resource = R.mipmap.gift3;
                break;
            case 4:
                resource = R.mipmap.gift4;
                break;
        }
        return resource;
    }

    public String gift_gif(int gift) {
        // The same mapping as gift(): 1 to 4 each choose a file name, and any other value keeps
        // "love.json".
        String id = "love.json";
        switch (gift) {
            case 1:
                id = "love.json";
                break;
            case 2:
                id = "lollipop.json";
                break;
            case 3:
                id = "travel.json";
                break;
            case 4:
                id = "bear.json";
                break;
        }
        return id;
    }


}
