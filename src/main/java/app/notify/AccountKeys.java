package app.notify;

/** Keys of the account service. */
public interface AccountKeys {
    String getAppId();

    String getAppKey();

    String getExtra();

    String getAppSecret();

    String getUserId();

    String getToken();
}
