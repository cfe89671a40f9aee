/*
 * Stand-in for XXPermissions (com.hjq.permissions): XXPermissions, written from the app's calls, over
 * Android's runtime permissions. Permissions already granted are reported at once; the rest are asked for
 * with the system dialog through a headless fragment added to the activity, whose
 * onRequestPermissionsResult delivers the answer. With constantRequest, refused permissions that the system
 * may still ask for are asked for again.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private boolean constant;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions constantRequest() {
        constant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        PermissionFragment.start((FragmentActivity) activity, permissions, denied, constant, callback);
    }
}
