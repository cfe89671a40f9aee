/*
 * Generic envelope for API replies: a string status code, a message and a typed payload that the
 * Gson converter fills.
 */
package com.alletia.engagement.base;

/**
 * 接口返回数据的统一格式
 * code 200:成功
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
