/*
 * Connects PermissionTask observers to the platform permission dialog. request registers a
 * callback with the PermissionManager and starts ActivityCompat.requestPermissions. When results
 * arrive, the observer receives them and the callback is unregistered.
 */
package permission;

import androidx.core.app.ActivityCompat;

import java.util.Map;

class PermissionLauncher implements PermissionRequester {

    private final PermissionManager manager;
    private PermissionResultListener resultCallback;

    public PermissionLauncher(final PermissionManager manager) {
        this.manager = manager;
    }

    private void deliverResults(PermissionTask observer, Map results) {
        observer.onResults(results);
        // Removes the callback from the most recent request, since resultCallback holds only one.
        manager.unrequestOnRequestPermissionsResultListener(resultCallback);
    }

    @Override
    public void request(String[] perms, PermissionTask observer) {
        resultCallback = new PermissionResultCallback(this, observer);
        manager.requestOnRequestPermissionsResultListener(resultCallback);
        ActivityCompat.requestPermissions(manager.getActivity(), perms,
            2154);
    }

    public static void dispatchResults(PermissionLauncher launcher, PermissionTask observer,
                                       Map results) {
        launcher.deliverResults(observer, results);
    }
}
