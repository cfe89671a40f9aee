/*
 * Transformer that subscribes a Flowable on the io scheduler and delivers its results on the
 * Android main thread.
 */
package com.alletia.engagement.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度：io线程请求，主线程回调
 */
public class RxScheduler {

    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
