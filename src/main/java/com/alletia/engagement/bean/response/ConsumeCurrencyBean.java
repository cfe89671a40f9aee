/*
 * Result of spending coins: a success flag and a message, both read-only.
 */
package com.alletia.engagement.bean.response;

/**
 * 金币消费结果
 */
public class ConsumeCurrencyBean {
    private boolean isResult;
    private String message;

    public boolean isResult() {
        return isResult;
    }

    public String getMessage() {
        return message;
    }
}
