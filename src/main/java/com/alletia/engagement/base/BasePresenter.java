/*
 * Holds a presenter's view between attachView and detachView, and turns request objects into
 * string maps by reading their fields reflectively.
 */
package com.alletia.engagement.base;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * MVP 中 Presenter 的基类
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null before attachView and after detachView; request methods check isViewAttached before
     * using it.
     */
    protected V mView;

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定view，一般在onDestroy中调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * 把请求实体转换成参数，值为空的字段不传
     */
    public Map<String, String> converParams(Object request) {
        Map<String, String> params = new HashMap<>();
        if (request == null) {
            return params;
        }
        // Walks from the runtime class up to, not including, Object, so inherited fields are
        // included; subclass fields come first and win a name clash through the containsKey check.
        // Primitives are never null and are always sent, e.g. a fresh BaseRequest yields pageNum=0
        // and pageSize=10.
        Class<?> clazz = request.getClass();
        while (clazz != null && clazz != Object.class) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static constants and synthetic fields, such as an inner class's outer reference,
                // are skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed because request fields are private.
                field.setAccessible(true);
                try {
                    Object value = field.get(request);
                    if (value != null && !params.containsKey(field.getName())) {
                        params.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    // A failed read drops only that field; the rest of the map is still built.
                    e.printStackTrace();
                }
            }
            clazz = clazz.getSuperclass();
        }
        return params;
    }
}
