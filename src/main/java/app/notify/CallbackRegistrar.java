package app.notify;

import androidx.annotation.NonNull;

public interface CallbackRegistrar {
    void setCallback(@NonNull Callback callback);
}
