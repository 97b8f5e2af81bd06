package util;

import android.view.View;
import android.view.ViewGroup;

/** Puts a loaded view into its container. */
public class LoadCallback {
    private final ViewGroup container;

    public LoadCallback(ViewGroup container) {
        this.container = container;
    }

    public void onLoaded(View view) {
        container.addView(view);
    }
}
