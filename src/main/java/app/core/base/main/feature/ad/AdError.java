package app.core.base.main.feature.ad;

/** Why an ad slot's config request failed. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
