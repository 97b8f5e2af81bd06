package app.media.util;

import android.view.View;

public class ViewHelper {

    /** The view that holds the given view, or null when it is not in one. */
    public static View getParentView(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }
}
