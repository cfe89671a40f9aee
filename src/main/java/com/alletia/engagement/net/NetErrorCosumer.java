/*
 * Shows each network error as a toast, with a maintenance notice for failed connections.
 */
package com.alletia.engagement.net;

import com.alletia.engagement.util.CommonUtil;

import io.reactivex.functions.Consumer;

public class NetErrorCosumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // The null check keeps contains from running on a Throwable without a message.
        if (throwable.getMessage() != null && throwable.getMessage().contains("Failed to connect to")){
            CommonUtil.showToast("服务器维护中");
        } else {
            CommonUtil.showToast("" + throwable.getMessage());
        }
    }
}
