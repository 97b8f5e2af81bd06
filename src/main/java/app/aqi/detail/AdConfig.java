package app.aqi.detail;

import app.core.base.main.feature.ad.AdResponse;

/** An ad slot's configuration: the unit id of the ad it shows. */
public class AdConfig {
    public final String unitId;

    public AdConfig(AdResponse response) {
        this.unitId = response.unitId;
    }
}
