/*
 * Fetches the user's profile through the backend API inside DelayedExecutor.execute. On success it
 * stores the profile as JSON in the default SPUtils store, and it posts the listener whether the
 * request succeeded or not.
 */
package app.main.core.module.feature.data.remote.request;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import app.base.util.DelayedExecutor;
import app.notify.RetrofitClient;
import app.notify.UserInfo;
import app.shared.base.framework.kit.http.ApiRequest;
import notify.OnCompleteListener;

/** Fetches the user's profile, saves it, and tells the listener on the main thread. */
public class UserInfoRequest {
    private static final String KEY_USER_INFO = "user_info";
    private OnCompleteListener onComplete;

    /**
     * The context is neither kept nor used.
     */
    public UserInfoRequest(Context context) {
    }

    public UserInfoRequest setOnComplete(OnCompleteListener onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    public void execute() {
        DelayedExecutor.execute(() -> new ApiRequest<>(RetrofitClient.INSTANCE.createBackendApi().getApi(), null)
                .setCallback((result, data) -> {
                    if (data.isSucceed()) {
                        saveUserInfo((UserInfo) data.getData());
                    }
                    // Runs after success and failure alike, so the listener cannot tell them
                    // apart. The listener must be set before execute.
                    DelayedExecutor.post(onComplete::onComplete);
                }).execute());
    }

    public static void saveUserInfo(UserInfo info) {
        SPUtils.getInstance().put(KEY_USER_INFO, new Gson().toJson(info));
    }

    /** The saved profile, or null before the first save. */
    public static UserInfo loadUserInfo() {
        // Gson returns null for a null string, which is why nothing saved yields null.
        return new Gson().fromJson(SPUtils.getInstance().getString(KEY_USER_INFO, null), UserInfo.class);
    }
}
