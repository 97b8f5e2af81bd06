/*
 * Routes one activity's permission answers to listeners. getRequester wraps this manager in a
 * PermissionLauncher, and the activity forwards its onRequestPermissionsResult here. The answers
 * become a map from permission name to PermissionResult, and that map goes to each registered
 * listener. The static helpers check a permission against the app context and ask an activity
 * whether to show a rationale.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.framework.core.lib.base.util.AppContextProvider;

/**
 * Asks for permissions in the name of one activity. The activity hands its
 * onRequestPermissionsResult here; the answers to this manager's requests (code 2154) go to the
 * listeners registered at that moment.
 */
public class PermissionManager {
    private final Activity activity;
    /**
     * Listeners are kept in registration order. A listener added twice is called twice, and one
     * unrequest call removes only its first copy.
     */
    private final List<PermissionResultListener> listeners = new ArrayList<>();

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The requester that asks the activity. */
    public PermissionRequester getRequester() {
        // Each call makes a new launcher, and all of them share this manager.
        return new PermissionLauncher(this);
    }

    public void requestOnRequestPermissionsResultListener(PermissionResultListener listener) {
        listeners.add(listener);
    }

    public void unrequestOnRequestPermissionsResultListener(PermissionResultListener listener) {
        listeners.remove(listener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers to requests with any other code are ignored here.
        if (requestCode != 2154) {
            return;
        }
        Map<String, PermissionResult> results = new HashMap<>();
        // permissions and grantResults are parallel arrays. A repeated permission keeps its last
        // result, so [CAMERA, CAMERA] with [0, -1] maps CAMERA to -1.
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], new PermissionResult(permissions[i], grantResults[i]));
        }
        // The loop runs over a copy, so a listener may unregister itself or others during the call
        // without a ConcurrentModificationException.
        for (PermissionResultListener listener : new ArrayList<>(listeners)) {
            listener.onPermissionResults(results);
        }
    }

    public static boolean isGranted(String permission) {
        // The check uses the application context, so it needs no activity.
        return ContextCompat.checkSelfPermission(AppContextProvider.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
