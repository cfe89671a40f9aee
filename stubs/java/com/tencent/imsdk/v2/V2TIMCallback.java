// Stand-in for the Tencent IM SDK V2 API (com.tencent.imsdk.v2): a callback without a result, called on the main thread.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
