package common;

import android.view.View;

/**
 * Stand-in for the ad SDK's inline ad callback base class: every callback does nothing, and the
 * view holder is not kept, since the stand-in never refreshes a shown ad.
 */
public class AdLoadListener {
    public void onError(int code, String message) {}

    public void onLoaded(View view) {}

    public void setViewHolder(AdViewHolder holder) {}
}
