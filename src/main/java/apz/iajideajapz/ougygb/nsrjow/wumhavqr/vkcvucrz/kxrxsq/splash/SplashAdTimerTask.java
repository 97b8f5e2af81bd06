/*
 * Drives a splash ad for one lifecycle host: start creates a SplashAdCountdown and asks AdManager
 * to show the splash, and the listener records load, dismiss, skip and error outcomes. The task
 * ticks every second on its own Timer and, once the ad has loaded, the host is resumed and the
 * countdown has expired, posts a readiness check that either retries or ends the flow. Ending
 * clears the countdown and calls onSkipCallback; a final error also calls onFinish. Lifecycle
 * events toggle resumed, and destroy stops the timer and releases the splash.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.client.core.module.main.ad.AdLoadHandler;
import app.client.core.module.main.util.context.helper.AdChecker;
import app.client.core.module.main.host.LifecycleHost;
import app.base.util.DelayedExecutor;
import app.lib.shared.sdk.kit.config.feature.SplashSwitch;
import apz.base.common.lib.support.stats.AdEventTracker;

import common.AdManager;
import common.AdSdk;
import common.AdSplashListener;
import common.Callback;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAdTimerTask extends TimerTask {


    private static final boolean DEBUG = false;

    private final String adCode;

    /**
     * Cleared on ON_DESTROY; the other methods pass it to AdManager and AdChecker.
     */
    private LifecycleHost lifecycleOwner;

    /**
     * Follows ON_RESUME and ON_PAUSE, so run acts only while the host is in the foreground.
     */
    private boolean resumed = false;
    private Callback onSkipCallback;
    private Timer timer = new Timer();

    /**
     * Non-null while an attempt is active; start refuses a second attempt until it is cleared.
     */
    private SplashAdCountdown countdown;
    private Callback onFinish;
    /**
     * Handler held while a ready splash is showing; onAdDismiss lets it proceed once.
     */
    private AdLoadHandler.Callback adHolder;

    public SplashAdTimerTask(LifecycleHost activity, String adCode, Callback onSkipCallback) {
        this.adCode = adCode;
        this.lifecycleOwner = activity;
        this.onSkipCallback = onSkipCallback;
        // First tick one second after construction, then one every second on the Timer's own
        // thread.
        timer.schedule(this, 1000, 1000);
        // Registered in the constructor, so events from then on update resumed and trigger
        // cleanup.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            onLifecycleEvent(source, event);
        });
    }

    /**
     * When the splash is not ready, the flow retries or ends and the handler proceeds at once;
     * otherwise the handler waits for onAdDismiss.
     */
    private void checkAndStart(AdLoadHandler.Callback handler) {
        if (!AdManager.isSplashReady(lifecycleOwner, adCode)) {
            AdEventTracker.track(620405);
            checkCountdownExpired();
            handler.proceed();
        } else {
            adHolder = handler;
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                resumed = true;
                break;
            case ON_PAUSE:
                resumed = false;
                break;
            case ON_DESTROY:
                resumed = false;
                // Cancelling stops further run ticks; nulling it keeps a repeated destroy from
                // cancelling twice.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Released before lifecycleOwner is cleared because the call needs the host.
                AdManager.releaseSplash(lifecycleOwner, adCode);
                // 释放引用
                lifecycleOwner = null;
                break;
        }
    }

    /**
     * With countdown null, loadAdInternal and run both return early, so pending retries stop.
     */
    private void resetAndNotify() {
        countdown = null;
        notifyFinish();
    }

    public boolean hasCountdown() {
        return countdown != null;
    }

    private void showSplashIfSupported() {
        if (SplashSwitch.isEnabled()) {
            AdEventTracker.track(620804);
            SplashSwitch.show(lifecycleOwner);
        }
    }

    public void notifyFinish() {
        if (onSkipCallback != null) {
            onSkipCallback.call();
        }
    }

    /**
     * Returns true when a retry load was started. At retry counts 1 and 2 it reloads; the third
     * call, or any call with no countdown, clears state, notifies onSkipCallback and returns
     * false, so one start allows at most three load attempts.
     */
    private boolean checkCountdownExpired() {
        if (countdown != null
                && countdown.retry()) {
            AdEventTracker.track(620406);
            loadAdInternal();
            return true;
        }
        resetAndNotify();
        return false;
    }

    /**
     * Returns false without notifying when an attempt is already active, but notifies
     * onSkipCallback when ads are disabled. showTime is added to the current time in milliseconds.
     */
    public boolean start(long showTime) {
        AdEventTracker.track(620410);
        if (!AdSdk.Status.isAdEnabled()) {
            AdEventTracker.track(620411);
            notifyFinish();
            return false;
        }

        if (countdown != null) {
            AdEventTracker.track(620412);
            return false;
        }

        countdown = new SplashAdCountdown(showTime);
        loadAdInternal();
        return true;
    }

    private void loadAdInternal() {
        // Returns when the attempt has already ended, so a late retry request does nothing.
        if (countdown == null) return;
        // The host cannot show the splash: the countdown is cleared and onSkipCallback notified.
        if (!AdChecker.canShow(lifecycleOwner)) {
            AdEventTracker.track(620413);
            resetAndNotify();
            return;
        }
        AdEventTracker.track(620401);
        // Each callback tracks an event id; only load, dismiss, skip and error change state.
        AdManager.showSplash(lifecycleOwner, adCode, new AdSplashListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdEventTracker.track(620402);
                // Marking ready is what lets run act after the deadline; a cleared countdown
                // ignores it.
                if (countdown != null) {
                    countdown.markReady();
                }
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                AdEventTracker.track(610196);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdEventTracker.track(610195);
            }

            @Override
            public void onAdDismiss() {
                super.onAdDismiss();
                AdEventTracker.track(620403);
                // Lets a handler held by checkAndStart continue exactly once.
                if (adHolder != null) {
                    adHolder.proceed();
                    adHolder = null;
                }
                resetAndNotify();
                showSplashIfSupported();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                AdEventTracker.track(610194);
            }

            @Override
            public void onAdSkip() {
                super.onAdSkip();
                AdEventTracker.track(620404);
                resetAndNotify();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                AdEventTracker.track(610197);
                // After a retry nothing else happens; when retries are used up, the flow has
                // already been reset and notified, and then the splash switch and onFinish run as
                // well.
                if (!checkCountdownExpired()) {
                    showSplashIfSupported();
                    if (onFinish != null) {
                        onFinish.call();
                    }
                }
            }
        });
    }

    /**
     * Runs from the task run posts: if the splash is still not ready once the countdown expires,
     * the attempt retries or ends.
     */
    private void cancelIfInvalid() {
        if (!AdManager.isSplashReady(lifecycleOwner, adCode)) {
            AdEventTracker.track(620405);
            checkCountdownExpired();
        }
    }

    public void setOnFinish(Callback onFinish) {
        this.onFinish = onFinish;
    }

    public String describeClassDoubled() {
        describeClassRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public void run() {
        // Every guard must pass: an active attempt, a resumed host, a loaded ad not yet handled,
        // and an expired deadline. After start(3000), an ad loaded at 1 s still waits for the
        // first tick at or past 3 s.
        if (countdown == null) return;
        if (!resumed) return;
        if (!countdown.isReady()) return;
        if (countdown.isShown()) return;
        if (!countdown.isExpired()) return;

        // Marked before posting so later ticks skip this countdown until retry clears the flag.
        countdown.markShown();
        DelayedExecutor.post(() -> {
            cancelIfInvalid();
        });
    }

    public void idleLoopA() {
        for (int i = 0; i < 35; i++) { }
    }

    public void idleLoopB() {
        for (int i = 0; i < 9; i++) { }
    }
}
