/* Stand-in for the side-process SDK's helper (an outside SDK that no registry serves): it keeps the key it is given and whether it was started. */
package common;

public class SdkHelper {
    private static String key;
    private static boolean started;

    public static void init(String appKey) {
        key = appKey;
    }

    public static void start() {
        started = true;
    }

    /** The key the SDK was started with; null until it is started. */
    public static String getStartedKey() {
        return started ? key : null;
    }
}
