/*
 * Forwards every focus change to FocusDispatcher.handleFocusChange; it keeps no state, so the
 * shared INSTANCE can serve any number of views.
 */
package app.media.util;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {

    public static final FocusListener INSTANCE = new FocusListener();

    public FocusListener() {
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusDispatcher.handleFocusChange(view, hasFocus);
    }
}
