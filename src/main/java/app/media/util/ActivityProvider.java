/*
 * Walks a context's wrapper chain to find the Activity it belongs to.
 */
package app.media.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The activity behind a context, or null when there is none. */
public class ActivityProvider {
    public static final ActivityProvider INSTANCE = new ActivityProvider();

    public Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is caught here; reaching a base that wraps
        // nothing gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
