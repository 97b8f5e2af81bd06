package app.notify;

import android.os.Build;

/** The client system that API requests name: its API level and release. */
public class ClientInfo {

    public static int getId() {
        return Build.VERSION.SDK_INT;
    }

    public static String getName() {
        return Build.VERSION.RELEASE;
    }
}
