/*
 * Requests a channel's clean config through the backend API inside DelayedExecutor.execute. On
 * success it hands the config to the callback through DelayedExecutor.post, and a failed result
 * calls nothing.
 */
package app.main.core.module.feature.data.remote.request;

import app.base.util.DelayedExecutor;
import app.main.core.module.feature.model.CleanConfig;
import app.notify.RetrofitClient;
import app.shared.base.framework.kit.http.ApiRequest;

/** Fetches the phone-clean config of a channel and hands it, on the main thread, to the callback. */
public class ConfigRequest {
    private final String channel;
    private Callback callback;

    public interface Callback {
        void onConfig(CleanConfig config);
    }

    public ConfigRequest(String channel) {
        this.channel = channel;
    }

    /**
     * Must be called before execute, because the callback is read only when a successful result
     * arrives and a null one would throw at that point.
     */
    public ConfigRequest setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        DelayedExecutor.execute(() -> new ApiRequest<>(RetrofitClient.INSTANCE.createBackendApi().getConfig(channel), null)
                .setCallback((result, data) -> {
                    if (data.isSucceed()) {
                        DelayedExecutor.post(() -> callback.onConfig((CleanConfig) data.getData()));
                    }
                }).execute());
    }
}
