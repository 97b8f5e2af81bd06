package app.ui.base;

import android.app.Activity;

/** Common window set-up of a screen. */
public class ActivitySetup {

    public static void apply(Activity activity, String title) {
        activity.setTitle(title);
    }
}
