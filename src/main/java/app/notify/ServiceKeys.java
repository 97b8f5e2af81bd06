package app.notify;

/** Keys of a service the platform base starts. */
public interface ServiceKeys {
    String getAppId();

    String getAppKey();

    String getOptionalKey();
}
