package app.notify;

import android.content.Intent;

/** Makes an Intent fit to start an activity from a context that is not an activity. */
public class IntentUtils {

    public static Intent prepare(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
