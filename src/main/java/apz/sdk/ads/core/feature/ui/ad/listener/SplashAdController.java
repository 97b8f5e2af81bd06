/*
 * Runs a splash ad as a BaseTask whose completion is reported through complete at most once. call
 * gives up at once when there is no network; otherwise it arms a load timeout and asks AdLoader
 * for a splash ad. A successful load swaps the load timeout for a show timeout. A skip, the ad's
 * time running out, or either timeout ends the task, while errors and SDK timeouts retry the load.
 * The finished flag is checked first by loadAd, finish, scheduleShowTimeout and retryOrFinish, so
 * late callbacks do nothing once the task has ended.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import apz.base.common.lib.support.stats.AdEventTracker;
import app.base.task.BaseTask;
import app.base.util.DelayedExecutor;
import apz.base.common.lib.support.util.NetworkChecker;

import app.notify.AdLoader;
import app.notify.AdSettings;
import app.notify.LogUtil;
import app.notify.SplashAdCallback;
import app.notify.StringLookup;

/**
 * 开屏业务控制器
 */
public class SplashAdController extends BaseTask {

    private static final String TAG = StringLookup.get("");

    private Activity activity;
    private ViewGroup container;
    private String adPosId;

    /**
     * Set only in finish. Once it is true, every guarded path returns immediately.
     */
    private boolean finished = false;
    /**
     * Counts failed load attempts. When it reaches 3, the task ends.
     */
    private int retryCount;

    /**
     * Both timeouts are read once from AdSettings in the constructor.
     */
    private long loadTimeoutMs; // 加载超时 ms
    private long showTimeoutMs; // 展示超时 ms

    private static final int MSG_LOAD_TIMEOUT = 1;
    private static final int MSG_SHOW_TIMEOUT = 2;

    /**
     * A Handler created without a Looper argument binds to the constructing thread's Looper. The
     * controller must therefore be built on a thread that has one, or this constructor throws.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each of the two timeouts logs and then ends the task. Any other what value is
            // ignored.
            switch (msg.what) {
                case MSG_LOAD_TIMEOUT:
                    LogUtil.error(StringLookup.get(""),
                            StringLookup.get(""));
                    finish();
                    break;
                case MSG_SHOW_TIMEOUT:
                    LogUtil.error(StringLookup.get(""),
                            StringLookup.get(""));
                    finish();
                    break;
            }
        }
    };

    public SplashAdController(Activity activity, String adPosId, ViewGroup container) {
        this.activity = activity;
        this.adPosId = adPosId;
        this.container = container;
        this.loadTimeoutMs = AdSettings.splashTimeout.loadTimeout();
        this.showTimeoutMs = AdSettings.splashTimeout.showTimeout();
    }

    @Override
    public void call() throws Throwable {
        // Without a network, finish runs straight away, so complete is called without any load
        // attempt.
        if (!NetworkChecker.isAvailable()) {
            finish();
        } else {
            // The timeout is armed before loading, so a load that never reports back still ends
            // the task after loadTimeoutMs.
            handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, loadTimeoutMs);
            loadAd();
        }
    }

    private void loadAd() {
        // Reloads arrive after a delay, and the task may have finished in the meantime. This guard
        // stops such a reload.
        if (finished) return;
        AdLoader.loadSplash(activity, adPosId, container, new SplashAdCallback() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                AdEventTracker.track(610190);
            }

            @Override
            public void onSplashLoaded() {
                super.onSplashLoaded();
                AdEventTracker.track(610192);
                // A successful load replaces the pending load timeout with the show timeout, so a
                // loaded ad that never finishes still ends the task.
                scheduleShowTimeout();
            }

            @Override
            public void onAdSkip() {
                super.onAdSkip();
                finish();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdEventTracker.track(610191);
            }

            @Override
            public void onAdTimeOver() {
                super.onAdTimeOver();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                AdEventTracker.track(610193);
                // SDK errors and SDK timeouts draw on the same retry budget.
                retryOrFinish();
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                retryOrFinish();
            }
        });
    }

    private void reloadAd() {
        loadAd();
    }

    private void finish() {
        if (finished) return;
        LogUtil.debug(TAG, StringLookup.get(""));
        finished = true;
        // Both pending timeouts are removed, so neither can fire after the task has ended.
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        handler.removeMessages(MSG_SHOW_TIMEOUT);
        complete();
    }

    private void scheduleShowTimeout() {
        if (finished) return;
        LogUtil.debug(TAG, StringLookup.get(""));
        // The load timeout is dropped here, so only the show timeout can end the task from this
        // point.
        handler.removeMessages(MSG_LOAD_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_SHOW_TIMEOUT, showTimeoutMs);
    }

    private void retryOrFinish() {
        if (finished) return;
        LogUtil.debug(TAG, StringLookup.get(""));
        // Example: the first failure sets retryCount to 1 and reloads after 100 ms, and the second
        // sets it to 2 and reloads. The third reaches 3 and finishes, so at most three loads are
        // attempted.
        retryCount++;
        if (retryCount >= 3) {
            finish();
        } else {
            // The load timeout is not re-armed on retry, so all attempts share the loadTimeoutMs
            // that started in call.
            DelayedExecutor.postDelayed(this::reloadAd, 100);
        }
    }

    /**
     * Returns "SplashAdControllerSplashAdController", or an empty string when the simple name is
     * empty.
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // 空循环，无副作用
    public void countTo26() {
        for (int i = 0; i < 26; i++) {}
    }

    public void countTo19() {
        for (int i = 0; i < 19; i++) {}
    }

    public void countTo91() {
        for (int i = 0; i < 91; i++) {}
    }

    public void countTo37() {
        for (int i = 0; i < 37; i++) {}
    }

    public void countTo61() {
        for (int i = 0; i < 61; i++) {}
    }
}
