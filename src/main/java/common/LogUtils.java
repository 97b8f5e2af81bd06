/*
 * Writes a message at debug level under the given tag.
 */
package common;

import android.util.Log;

/** Tagged log output. */
public class LogUtils {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
