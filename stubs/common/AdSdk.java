package common;

/** Stand-in for the ad SDK's state: the ad network is not part of this build. Ads are on. */
public class AdSdk {

    public static class Status {
        public static boolean isAdEnabled() {
            return true;
        }
    }
}
