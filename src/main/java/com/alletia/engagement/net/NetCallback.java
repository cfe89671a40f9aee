package com.alletia.engagement.net;

import com.alletia.engagement.base.BaseResponse;

/**
 * 需要封装的网络访问回调方法的设置
 * 对于网络访问返回的数据进行统一封装
 * 自定义一个网络访问的回调接口
 * @param <T>
 */
public interface NetCallback<T extends BaseResponse> {
   public void onSuccess(T t);
}
