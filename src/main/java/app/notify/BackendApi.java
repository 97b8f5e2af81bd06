/*
 * Retrofit interface: getApi fetches the user info from the user path, and getConfig fetches the
 * clean config for a channel sent as the channel query parameter.
 */
package app.notify;

import notify.LoginResult;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import app.main.core.module.feature.model.CleanConfig;

/** The backend's user-info and config requests. */
public interface BackendApi {

    @GET("user")
    Call<LoginResult<UserInfo>> getApi();

    @GET("config")
    Call<LoginResult<CleanConfig>> getConfig(@Query("channel") String channel);
}
