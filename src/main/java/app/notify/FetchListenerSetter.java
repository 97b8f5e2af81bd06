/*
 * Declares a setter for an up-fetch listener that also accepts null.
 */
package app.notify;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

public interface FetchListenerSetter {

    void setOnUpFetchListener(@Nullable OnUpFetchListener listener);
}
