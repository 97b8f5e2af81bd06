/* Stand-in for XXPermissions (not served here): the answer to a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that are granted; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that are not granted; never tells whether the user refused one for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
