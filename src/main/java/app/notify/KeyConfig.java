package app.notify;

/** Keys of the app's platform SDK. */
public interface KeyConfig {
    String getKey();

    String getSecret();

    String getExtra();
}
