/*
 * Routes each BaseResponse by its string code: only "200" reaches the wrapped NetCallback; codes
 * 1001, 1002, 1003 and 1009 clear the task and open LoginActivity; "-202" shows the server message
 * and opens LoginActivity; any other code only toasts the message.
 */
package com.alletia.engagement.net;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.alletia.engagement.application.MyApplication;
import com.alletia.engagement.base.BaseResponse;
import com.alletia.engagement.ui.activity.LoginActivity;
import com.alletia.engagement.util.CommonUtil;

import io.reactivex.functions.Consumer;

public class NetSuccessCosumer<T extends BaseResponse> implements Consumer<T> {

    /**
     * 成功回调
     */
    private NetCallback<T> mNetCallback;

    /**
     * 构造函数
     * @param netCallback
     */
    public NetSuccessCosumer(NetCallback<T> netCallback) {
        // The callback is stored unchecked, so a null one fails only once a "200" response
        // arrives.
        mNetCallback = netCallback;
    }

    /**
     * 根据返回码操作
     * 200:成功
     * 1001、1002、1003、1009:登录过期，清空任务栈并跳转登录页
     * -202:提示信息并跳转登录页
     * 其他:提示信息
     * @param t
     * @throws Exception
     */
    @Override
    public void accept(T t) throws Exception {
        // Calling equals on getCode means a response without a code throws here before any branch
        // runs.
        if (t.getCode().equals("200")){
            mNetCallback.onSuccess(t);
        } else if (t.getCode().equals("1003")) {
            CommonUtil.showToast("登录过期，请重新登录");
            // The application context is used, so NEW_TASK is required to start an Activity from a
            // non-Activity context.
            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            /**
             * 清除栈内所有Activity
             */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        } else if (t.getCode().equals("1002")) {
            CommonUtil.showToast("登录过期，请重新登录");
            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            /**
             * 清除栈内所有Activity
             */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        } else if (t.getCode().equals("1001")) {
            CommonUtil.showToast("登录过期，请重新登录");
            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            /**
             * 清除栈内所有Activity
             */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        }  else if (t.getCode().equals("1009")) {
            CommonUtil.showToast("登录过期，请重新登录");
            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
            /**
             * 清除栈内所有Activity
             */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.startActivity(intent);
        } else if (t.getCode().equals("-202")){
            CommonUtil.showToast(""+t.getMsg());
            // Unlike the expiry codes, no flags are set here, so earlier screens stay in the back
            // stack.
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            // Prefixing an empty string shows a null message as the text "null" instead of
            // throwing.
            CommonUtil.showToast(""+t.getMsg());
        }
    }

}
