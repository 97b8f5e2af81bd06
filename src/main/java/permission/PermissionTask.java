/*
 * A task that takes permission results and returns itself, as T, from withListener.
 */
package permission;

import java.util.Map;

public interface PermissionTask<T> {

    void onResults(Map<String, PermissionResult> result);

    void onResult(PermissionResult result);

    T withListener(PermissionRequester listener);
}
