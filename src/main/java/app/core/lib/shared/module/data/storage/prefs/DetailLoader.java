/*
 * Downloads a page with a blocking call on the caller's thread, then posts the body to the
 * LiveData together with the url, type and package id.
 */
package app.core.lib.shared.module.data.storage.prefs;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches a detail page, on the caller's thread, and posts it. */
public class DetailLoader {

    public static void load(Activity activity, String url, int type, int packageId,
                            MutableLiveData<DetailPage.PageData> liveData) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status throws, so a 404 gives "url: HTTP 404", and nothing is posted.
            if (!response.isSuccessful()) {
                throw new IOException(url + ": HTTP " + response.code());
            }
            liveData.postValue(new DetailPage.PageData(url, type, packageId, response.body().string()));
        }
    }
}
