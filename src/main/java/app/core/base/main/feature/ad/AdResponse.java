package app.core.base.main.feature.ad;

/** The ad platform's answer to an ad slot's config request: the unit id to show there. */
public class AdResponse {
    public final String unitId;

    public AdResponse(String unitId) {
        this.unitId = unitId;
    }
}
