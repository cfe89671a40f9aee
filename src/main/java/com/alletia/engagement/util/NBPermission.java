/*
 * Requests runtime permissions through XXPermissions. It runs the success callback only when every
 * requested permission is granted, and it can show a toast when any permission is denied.
 */
package com.alletia.engagement.util;

import android.app.Activity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限申请
 */
public class NBPermission {

    public interface PermissionSuccess {
        void success();
    }

    /**
     * 申请权限,全部同意后回调 success
     *
     * @param showTip 被拒绝时是否提示
     */
    public static void getPermission(Activity activity, boolean showTip, PermissionSuccess permissionSuccess, String... permissions) {
        XXPermissions.with(activity)
                .constantRequest()
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // hasPermission can also report a partial grant, with all set to false;
                        // success is not called in that case.
                        if (all) {
                            permissionSuccess.success();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When showTip is false a denial is silent, and the caller hears nothing
                        // because only success exists as a callback.
                        if (showTip) {
                            CommonUtil.showToast("请同意授权，获得更好体验！");
                        }
                    }
                });
    }
}
