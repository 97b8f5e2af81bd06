package app.notify;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether the app may open a screen from the background (from Android 10 on, the overlay permission). */
public final class LaunchPermission {
    public static final LaunchPermission INSTANCE = new LaunchPermission();

    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(context);
    }
}
