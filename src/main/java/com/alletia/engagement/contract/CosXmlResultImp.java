/*
 * Upload callback with three outcomes: success with one saved path, success with several saved
 * paths, or failure.
 */
package com.alletia.engagement.contract;

import java.util.List;

/**
 * Function: 多文件上传的回调方法
 */

public interface CosXmlResultImp {

    void onSuccess(String savePath);

    void onSuccess(List<String> savePath);

    void onFail();
}
