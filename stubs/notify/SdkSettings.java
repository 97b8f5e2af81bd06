/* Stand-in for the analytics SDK's settings (the SDK is not served): it keeps what the app sets. */
package notify;

import android.content.Context;

public class SdkSettings {
    private static boolean debugMode;
    private static boolean analyticsEnabled;
    private static String appKey;
    private static String appSecret;
    private static String channelKey;
    private static String channel;
    private static DefaultCallbackA callbackA;
    private static DefaultCallbackB callbackB;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static void setChannelKey(String key) {
        channelKey = key;
    }

    public static void setChannel(Context context, String name) {
        channel = name;
    }

    public static void setCallbackA(DefaultCallbackA callback) {
        callbackA = callback;
    }

    public static void setCallbackB(DefaultCallbackB callback) {
        callbackB = callback;
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    public static String getChannel() {
        return channel;
    }
}
