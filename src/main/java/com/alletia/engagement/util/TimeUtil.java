/*
 * Parses and formats date strings, mostly in the "yyyy-MM-dd HH:mm:ss" pattern, and turns dates
 * into ages and relative labels. Every parse goes through one helper that returns null for empty
 * or unparsable input. Each public method chooses its own fallback for that case: the original
 * string, zero, the epoch, or leaving views untouched. Formatters are created per call with the
 * China locale.
 */
package com.alletia.engagement.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static TimeUtil timeUtil;

    public static synchronized TimeUtil getInstance() {
        if (timeUtil == null) {
            timeUtil = new TimeUtil();
        }
        return timeUtil;
    }

    /**
     * 时间格式转换,转换失败返回原字符串
     */
    public String CommontTime(String time, String inPattern, String outPattern) {
        Date date = parse(time, inPattern);
        if (date == null) {
            // A null time comes back as an empty string; any other unparsable value is returned
            // unchanged.
            return time == null ? "" : time;
        }
        return getStringTime(date, outPattern);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public String NowTime() {
        return getStringTime(new Date(), DEFAULT_PATTERN);
    }

    /**
     * 根据生日计算年龄
     */
    public int getAgeByBirth(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // One year is taken off when this year's birthday has not yet come, meaning the birth
        // month is later than now, or it is the same month with a later day. For example, a year
        // gap of 20 with the birth month still ahead gives 19.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // The result is clamped so a birthday in the future gives 0 instead of a negative age.
        return Math.max(age, 0);
    }

    /**
     * yyyy年MM月dd日 转 Calendar,无法解析时为1970年1月1日
     */
    public Calendar getDate(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = parse(time, "yyyy年MM月dd日");
        calendar.setTime(date == null ? new Date(0) : date);
        return calendar;
    }

    /**
     * 距今多久: 刚刚、几分钟前、几小时前、几天前,超过一周显示日期
     */
    public String getNowTimeOut(String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        if (date == null) {
            return time == null ? "" : time;
        }
        // Integer division floors the elapsed time to whole minutes, so 150 minutes gives 150 / 60
        // = 2 hours. A time in the future gives a count below 1 and the "just now" label.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        } else if (getYear(time) == Calendar.getInstance().get(Calendar.YEAR)) {
            return getStringTime(date, "MM-dd");
        }
        return getStringTime(date, "yyyy-MM-dd");
    }

    /**
     * Date 转字符串
     */
    public String getStringTime(Date date, String pattern) {
        // A new SimpleDateFormat per call means no instance is shared between threads; the class
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 年份,无法解析时为0
     */
    public int getYear(String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 设置日(dd)和月(M月)
     */
    public void getdDayMonth(TextView day, TextView month, String time) {
        Date date = parse(time, DEFAULT_PATTERN);
        if (date == null) {
            // An unparsable time leaves both views showing whatever they had before.
            return;
        }
        day.setText(getStringTime(date, "dd"));
        month.setText(getStringTime(date, "M月"));
    }

    private Date parse(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing, and text after the matched pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
