/*
 * Supplies the push platform's app id, keys and secrets, channel, start delay in milliseconds and
 * on/off switch.
 */
package app.notify;

/** Settings of the push platform. */
public interface PlatformConfig {
    String getAppSecret();

    String getMessageSecret();

    boolean isEnabled();

    int getDelayMillis();

    String getChannel();

    long getAppId();

    String getAppKey();
}
