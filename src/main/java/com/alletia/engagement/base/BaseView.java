package com.alletia.engagement.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * MVP 中 View 的基类接口
 */
public interface BaseView {

    /**
     * 绑定生命周期，页面销毁时自动取消网络请求
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
