package apz.sdk.ads.core.feature.ui.ad.listener;

import android.app.Activity;

import app.base.task.BaseTask;
import app.base.util.DelayedExecutor;
import app.notify.Action;
import app.notify.AdLoader;
import app.notify.TaskQueue;

/**
 * Chain step that loads the insert ad and shows it once loaded; it completes when the ad is
 * dismissed or cannot be loaded. A show that fails loads the ad again a second later.
 */
public class AdManager extends BaseTask {
    private final Activity activity;
    private final String adId;
    private final State state = new State();
    private final ShowRecord showRecord = new ShowRecord();

    public AdManager(TaskQueue queue, Activity activity, String adId, Object param) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void call() {
        load();
    }

    private void load() {
        AdLoader.loadInsert(activity, adId, new InsertAdListener(this));
    }

    /** Runs the action while the screen is still open. */
    public void runOrRetry(Action action) {
        if (!activity.isFinishing()) {
            action.call();
        }
    }

    public State getState() {
        return state;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdId() {
        return adId;
    }

    static void onShown(AdManager manager) {
        manager.showRecord.count++;
    }

    static ShowRecord getShowRecord(AdManager manager) {
        return manager.showRecord;
    }

    static void onLoadError(AdManager manager) {
        manager.complete();
    }

    static void onDismissed(AdManager manager) {
        manager.complete();
    }

    static void retryLoad(AdManager manager) {
        DelayedExecutor.postDelayed(() -> {
            if (!manager.activity.isFinishing()) {
                manager.load();
            }
        }, 1000);
    }

    public static class State {
        public boolean showing;
    }

    /** How many times the insert ad was shown. */
    public static class ShowRecord {
        int count;

        public int getCount() {
            return count;
        }
    }
}
