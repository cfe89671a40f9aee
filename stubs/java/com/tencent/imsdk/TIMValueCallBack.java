// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the result callback of the old API, called on the main thread.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T data);
}
