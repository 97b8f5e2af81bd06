/*
 * Wraps one view so a listener can be set in a chained call. Each call to with makes a new
 * wrapper, and click replaces any earlier listener on the view.
 */
package app.library.shared.support.kit.util.device.helper;

import android.view.View;

/** Sets a view's click listener: {@code ClickUtils.with(view).click(listener)}. */
public class ClickUtils {
    private final View view;

    private ClickUtils(View view) {
        this.view = view;
    }

    public static ClickUtils with(View view) {
        return new ClickUtils(view);
    }

    public void click(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
