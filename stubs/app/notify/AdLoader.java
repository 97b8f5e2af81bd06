package app.notify;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import app.core.base.main.feature.ad.AdError;
import app.core.base.main.feature.ad.AdResponse;
import apz.base.common.lib.support.util.NetworkChecker;
import notify.LoadListener;

/**
 * Stand-in for the ad SDK's loader: the ad network is not part of this build. Each request is
 * filled with a plain placeholder view and answered on the main thread, in the usual order; an
 * empty unit id or no network is reported as an error. A splash ends after 5 s (time over) or when
 * its view is tapped (skip); an insert or full-screen ad is shown only over a resumed screen and is
 * dismissed when its view is tapped (a full-screen ad counts the tap as a click first). A native ad
 * is put into its container; a tap on it is a click, which closes it. An ad slot's config names
 * the unit of the slot's own id.
 */
public class AdLoader {
    static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, InsertAdCallback> inserts = new HashMap<>();
    private static final Map<String, FullScreenAdCallback> fullScreens = new HashMap<>();

    public static boolean canFill(String unitId) {
        return unitId != null && !unitId.isEmpty() && NetworkChecker.isAvailable();
    }

    static View placeholder(Activity activity, int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }

    public static void loadSplash(Activity activity, String posId, ViewGroup container, SplashAdCallback callback) {
        main.post(() -> {
            if (!canFill(posId)) {
                callback.onError(-1, "no ad");
                return;
            }
            Runnable timeOver = callback::onAdTimeOver;
            View view = placeholder(activity, Color.LTGRAY);
            view.setOnClickListener(v -> {
                main.removeCallbacks(timeOver);
                callback.onAdSkip();
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onSplashLoaded();
            callback.onAdShow();
            main.postDelayed(timeOver, 5000);
        });
    }

    public static void loadInsert(Activity activity, String unitId, InsertAdCallback callback) {
        main.post(() -> {
            if (!canFill(unitId)) {
                callback.onError(-1, "no ad");
                return;
            }
            inserts.put(unitId, callback);
            callback.onInsertLoaded();
        });
    }

    /** Covers a resumed screen with a placeholder that goes away and runs onTap when tapped. */
    static boolean cover(Activity activity, int color, Runnable onTap) {
        if (!(activity instanceof LifecycleOwner) || !((LifecycleOwner) activity)
                .getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return false;
        }
        View view = placeholder(activity, color);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            onTap.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    public static boolean showInsert(Activity activity, String unitId) {
        InsertAdCallback callback = inserts.get(unitId);
        if (callback == null || !cover(activity, Color.DKGRAY, callback::onAdDismiss)) {
            return false;
        }
        main.post(callback::onAdShow);
        return true;
    }

    public static void onInsertDismissed(Activity activity, String unitId) {
        inserts.remove(unitId);
    }

    public static void loadFullScreen(Activity activity, String unitId, FullScreenAdCallback callback) {
        main.post(() -> {
            if (!canFill(unitId)) {
                callback.onError(-1, "no ad");
                return;
            }
            fullScreens.put(unitId, callback);
            callback.onFullScreenLoaded();
        });
    }

    public static boolean showFullScreen(Activity activity, String unitId) {
        FullScreenAdCallback callback = fullScreens.get(unitId);
        if (callback == null || !cover(activity, Color.BLACK, () -> {
            callback.onAdClicked();
            callback.onAdDismiss();
        })) {
            return false;
        }
        main.post(callback::onAdShow);
        return true;
    }

    public static void onFullScreenDismissed(Activity activity, String unitId) {
        fullScreens.remove(unitId);
    }

    public static void loadAd(Activity activity, String unitId, ViewGroup container, AdLoadCallback callback) {
        main.post(() -> {
            if (!canFill(unitId)) {
                callback.onError(-1, "no ad");
                return;
            }
            View view = placeholder(activity, Color.GRAY);
            view.setOnClickListener(v -> {
                container.removeView(v);
                callback.onClick();
                callback.onClose();
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onLoaded();
        });
    }

    /** An ad slot's config: the slot shows the unit of its own id. */
    public static void loadSlotConfig(String slotId, LoadListener listener) {
        main.post(() -> {
            if (canFill(slotId)) {
                listener.onSuccess(new AdResponse(slotId));
            } else {
                listener.onFailure(new AdError(-1, "no ad"));
            }
        });
    }
}
