package app.client.core.module.main.host;

import androidx.lifecycle.LifecycleOwner;

/** A screen whose lifecycle the ad flows follow. */
public interface LifecycleHost extends LifecycleOwner {
}
