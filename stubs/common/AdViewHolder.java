package common;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad SDK's inline ad holder: it shows a loaded ad view in its container. */
public class AdViewHolder {
    private final ViewGroup container;

    public AdViewHolder(ViewGroup container) {
        this.container = container;
    }

    public void onLoaded(View view) {
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }
}
