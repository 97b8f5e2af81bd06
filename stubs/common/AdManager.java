package common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import app.client.core.module.main.host.LifecycleHost;

/**
 * Stand-in for the ad SDK's splash and inline ad facade: the ad network is not part of this build.
 * showSplash loads a placeholder splash (an empty code or no network is reported as an error),
 * reports it loaded and shown, and dismisses it after 5 s; the loaded splash stays ready until
 * released or dismissed. loadAd answers with a placeholder view of the asked size (in pixels) on
 * the main thread, or with the same error.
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

    public static void loadAd(Activity activity, String code, float width, float height, int type,
                              AdLoadListener listener) {
        main.post(() -> {
            if (!app.notify.AdLoader.canFill(code)) {
                listener.onError(-1, "no ad");
                return;
            }
            View view = new View(activity);
            view.setBackgroundColor(Color.GRAY);
            view.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
            listener.onLoaded(view);
        });
    }

    /** The placeholder holds nothing to free. */
    public static void destroyAd(Activity activity, String code) {
    }
}
