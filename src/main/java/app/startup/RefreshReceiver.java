/*
 * Handles the refresh broadcast by fetching user info from the backend on DelayedExecutor, saving
 * it on success and rerunning the application's scheduler setup through applyConfig.
 */
package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.main.core.module.feature.data.remote.request.UserInfoRequest;
import app.aqi.detail.EventData;
import app.notify.UserInfo;
import app.base.util.DelayedExecutor;
import app.shared.base.framework.kit.http.ApiRequest;

import app.notify.RetrofitClient;
import notify.LoginResult;

class RefreshReceiver extends BroadcastReceiver {

    /**
     * The application registering this receiver is kept because applyConfig needs the instance.
     */
    private final MainApplication app;

    public RefreshReceiver(MainApplication app) {
        super();
        this.app = app;
    }

    private void handleLoginResult(LoginResult result, EventData eventData) {
        // Failed fetches are ignored, so saved user info stays and nothing is reapplied.
        if (eventData.isSucceed()) {
            UserInfo userInfo = (UserInfo) eventData.getData();
            UserInfoRequest.saveUserInfo(userInfo);
            MainApplication.applyConfig(app);
        }
    }

    private void loadUserInfo() {
        new ApiRequest<>(
            RetrofitClient.INSTANCE.createBackendApi().getApi(),
            null
        ).setCallback((result, eventData) -> handleLoginResult(result, eventData)).execute();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive returns at once, and the request runs outside the broadcast callback.
        DelayedExecutor.execute(() -> loadUserInfo());
    }
}
