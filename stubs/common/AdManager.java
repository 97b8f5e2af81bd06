package common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.client.core.module.main.host.LifecycleHost;

/**
 * Stand-in for the ad SDK's splash facade: the ad network is not part of this build. showSplash
 * loads a placeholder splash (an empty code or no network is reported as an error), reports it
 * loaded and shown, and dismisses it after 5 s; the loaded splash stays ready until released or
 * dismissed.
 */
public class AdManager {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, Runnable> ready = new HashMap<>();

    public static void showSplash(LifecycleHost host, String code, AdSplashListener listener) {
        main.post(() -> {
            if (!app.notify.AdLoader.canFill(code)) {
                listener.onError(-1, "no ad");
                return;
            }
            Runnable dismiss = () -> {
                ready.remove(code);
                listener.onAdDismiss();
            };
            ready.put(code, dismiss);
            listener.onAdLoaded();
            listener.onAdShow();
            main.postDelayed(dismiss, 5000);
        });
    }

    public static boolean isSplashReady(LifecycleHost host, String code) {
        return ready.containsKey(code);
    }

    public static void releaseSplash(LifecycleHost host, String code) {
        Runnable dismiss = ready.remove(code);
        if (dismiss != null) {
            main.removeCallbacks(dismiss);
        }
    }
}
