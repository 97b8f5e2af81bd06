/*
 * Gives the whole process one AdLoader. The holder is built when the class loads and
 * Companion.getInstance always returns it, so every caller shares the same loader.
 */
package app.main.core.module.feature.control.holder;

import app.main.core.module.feature.ads.display.splash.AdLoader;

/** Holds the app's ad loader. */
public class AdManagerHolder {
    public static final Companion Companion = new Companion();
    private static final AdManagerHolder instance = new AdManagerHolder();
    private final AdLoader adLoader = new AdLoader();

    public static final class Companion {
        public AdManagerHolder getInstance() {
            return instance;
        }
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }
}
