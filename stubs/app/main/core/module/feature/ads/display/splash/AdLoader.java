/* Stand-in for the ad SDK's preloading loader (ad networks are outside services): a preload
 * fills the request with a plain placeholder ad at once. */
package app.main.core.module.feature.ads.display.splash;

public class AdLoader {
    private boolean loaded;

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
