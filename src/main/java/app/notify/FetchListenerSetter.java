package app.notify;

import androidx.annotation.Nullable;

public interface FetchListenerSetter {

    void setOnUpFetchListener(@Nullable OnUpFetchListener listener);
}
