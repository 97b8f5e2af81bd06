package notify;

import app.core.base.main.feature.ad.AdError;
import app.core.base.main.feature.ad.AdResponse;

/** Receives the answer to an ad slot's config request. */
public interface LoadListener {
    void onSuccess(AdResponse data);

    void onFailure(AdError error);
}
