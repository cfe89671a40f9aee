/*
 * Order result holding either the fields needed to start a WeChat Pay request or an Alipay order
 * string. Both sets are optional, so read only the channel that was requested.
 */
package com.alletia.engagement.bean.response;

/**
 * 下单结果：微信支付参数或支付宝订单信息
 */
public class WxPayBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    /**
     * Every field has a getter only, so the signature is passed on exactly as received.
     */
    private String sign;
    private String aliPayOrderStr;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAliPayOrderStr() {
        return aliPayOrderStr;
    }
}
