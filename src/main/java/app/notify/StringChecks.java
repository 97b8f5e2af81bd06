/*
 * True for a string that is neither null nor zero in length.
 */
package app.notify;

import android.text.TextUtils;

public class StringChecks {

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
