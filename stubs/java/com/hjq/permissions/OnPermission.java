/*
 * Stand-in for XXPermissions (com.hjq.permissions): OnPermission, the answer of a request.
 * hasPermission gets the granted permissions (all = every one asked for); noPermission gets the refused
 * ones (quick = refused for good, the system no longer asks).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean quick);
}
