package app.shared.base.framework.kit.http;

import app.aqi.detail.EventData;
import notify.LoginResult;
import retrofit2.Call;
import retrofit2.Response;

/** Runs one API call and hands its answer, and whether it succeeded, to the callback. */
public class ApiRequest<T> {
    private final Call<LoginResult<T>> call;
    private Callback<T> callback;

    public interface Callback<T> {
        void onResult(LoginResult<T> result, EventData data);
    }

    /** The second argument is unused: callers pass null. */
    public ApiRequest(Call<LoginResult<T>> call, Object unused) {
        this.call = call;
    }

    public ApiRequest<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    /** Calls the API on the calling thread. */
    public void execute() {
        LoginResult<T> result = null;
        try {
            Response<LoginResult<T>> response = call.execute();
            result = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean succeed = result != null && result.isSucceed();
        callback.onResult(result, new EventData(succeed, succeed ? result.getData() : null));
    }
}
