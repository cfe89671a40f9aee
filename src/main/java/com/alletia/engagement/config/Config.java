/*
 * Public static fields holding the IM key and the app ids and keys for QQ, Sina, WeChat and Umeng,
 * readable from any class without an instance.
 */
package com.alletia.engagement.config;

/**
 * Function: 获取第三方的appId 和 AppKey
 */

public class Config {

    /**
     * IM 的KEY
     */
    public static  int IMKEYID = 0;

    /**
     * QQ 的id 和 KEY
     */
    public static String QQAPPID = "YOUR_QQ_APP_ID";
    /**
     * Like every field in this class it is static but not final, so any code may reassign it at
     * runtime and all later readers see the change.
     */
    public static String QQKEYSCRET = "YOUR_QQ_APP_KEY";

    /**
     * 新浪开放平台
     */
    public static String SINAID = "YOUR_SINA_APP_ID";
    public static String SINAKEYSCRET = "YOUR_SINA_APP_SECRET";


    /**
     * 微信
     */
    public static String WXAPPID = "YOUR_WX_APP_ID";
    public static String WXKEYSCRET = "YOUR_WX_APP_SECRET";
    public static String WXOPENID = "YOUR_WX_OPEN_ID";

    /**
     * 友盟
     */
    public static String YMENGID = "YOUR_UMENG_APP_KEY";
    public static String YMENGKEYSCRET = "YOUR_UMENG_MESSAGE_SECRET";


}
