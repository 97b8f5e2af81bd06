package app.common.library.core.kit.statusbar;

import android.app.Activity;
import android.view.View;

/** The status bar's look over a screen. */
public final class StatusBar {

    /** Dark status-bar icons and text over a light screen, or light ones over a dark screen. */
    public static void setDarkText(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
