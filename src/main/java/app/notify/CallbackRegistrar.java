/*
 * Declares a single hook for handing an object a non-null Callback.
 */
package app.notify;

import androidx.annotation.NonNull;

import common.Callback;

public interface CallbackRegistrar {
    void setCallback(@NonNull Callback callback);
}
