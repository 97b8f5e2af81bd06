/*
 * Supplies the mediation's app credentials and ad placement ids, with one getter per placement
 * such as splash, banner, interstitial, native, reward and full screen. It also supplies two tip
 * configs.
 */
package app.notify;

import app.calendar.client.core.module.platform.entry.SplashTipConfig;
import app.calendar.client.core.module.platform.entry.TipConfig;

/** Ad placements of the ad mediation. */
public interface PlacementConfig {
    String getSplashId();

    String getFeatureId();

    String getUsageId();

    String getInterstitialId();

    String getAppId();

    String getMediationId();

    String getAppKey();

    String getBannerId();

    TipConfig getTipConfig();

    SplashTipConfig getSplashTipConfig();

    String getNativeId();

    String getRewardId();

    String getFullScreenId();
}
