/*
 * Supplies the ad unit id for each kind of ad the app can request, with one getter per kind from
 * splash and banner through dialog, popup and a backup id.
 */
package app.notify;

/** Ad unit ids by kind of ad. */
public interface AdIdConfig {
    String getSplashId();

    String getBannerId();

    String getInterstitialId();

    String getRewardVideoId();

    String getNativeId();

    String getFullScreenVideoId();

    String getDrawId();

    String getFeedId();

    String getDialogId();

    String getPopupId();

    String getBackupId();
}
