/*
 * Receives permission results keyed by permission name.
 */
package permission;

import java.util.Map;

public interface PermissionResultListener {

    void onPermissionResults(Map<String, PermissionResult> results);
}
