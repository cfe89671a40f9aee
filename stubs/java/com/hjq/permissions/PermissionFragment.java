/*
 * Stand-in for XXPermissions (com.hjq.permissions): the headless fragment that asks the system for
 * permissions and hands the answer to OnPermission, then removes itself.
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x5A;

    private List<String> all;
    private List<String> asked;
    private boolean constant;
    private OnPermission callback;

    static void start(FragmentActivity activity, List<String> all, List<String> asked, boolean constant,
                      OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.all = new ArrayList<>(all);
        fragment.asked = asked;
        fragment.constant = constant;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // recreated by the system without its request: nothing to answer
            remove();
            return;
        }
        ask();
    }

    @SuppressWarnings("deprecation")
    private void ask() {
        // This stub sends every permission through the runtime dialog, special ones such as
        // SYSTEM_ALERT_WINDOW included, whereas the library opens the system settings page for
        // those.
        requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        boolean quick = true;
        for (String permission : denied) {
            if (shouldShowRequestPermissionRationale(permission)) {
                quick = false;
            }
        }
        if (!denied.isEmpty() && constant && !quick) {
            asked = denied;
            ask();
            return;
        }
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        OnPermission answer = callback;
        callback = null;
        remove();
        if (denied.isEmpty()) {
            answer.hasPermission(granted, true);
        } else {
            if (!granted.isEmpty()) {
                answer.hasPermission(granted, false);
            }
            answer.noPermission(denied, quick);
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
