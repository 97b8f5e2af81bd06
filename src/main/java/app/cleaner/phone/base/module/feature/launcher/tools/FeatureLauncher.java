/*
 * A single shared instance that opens FeatureActivity for one of four features and remembers one
 * completion callback. Each show method passes a CleanManager feature key and a title string id to
 * show, which stores onDone in the shared field and starts the activity. FeatureActivity later
 * calls onFeatureDone, which runs that callback at most once. Opening another feature before the
 * first one finishes replaces the stored callback.
 */
package app.cleaner.phone.base.module.feature.launcher.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.calendar.client.core.module.platform.entry.CleanManager;
import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;
import app.framework.core.lib.base.util.AppContextProvider;
import app.notify.Action;

/**
 * Opens the cleaner's feature screens, one per feature, with extras added from args; the screen
 * that finishes its work runs the onDone it was opened with.
 */
public class FeatureLauncher {
    private static final FeatureLauncher instance = new FeatureLauncher();
    private Action onDone;

    public static FeatureLauncher getInstance() {
        return instance;
    }

    public void showSpeedActivity(Context context, Bundle args, Action onDone) {
        show(context, CleanManager.MEMORY, AppResources.string.feature_speed, args, onDone);
    }

    public void showRubbishActivity(Context context, Bundle args, Action onDone) {
        show(context, CleanManager.RUBBISH, AppResources.string.feature_rubbish, args, onDone);
    }

    public void showBatteryActivity(Context context, Bundle args, Action onDone) {
        show(context, CleanManager.BATTERY, AppResources.string.feature_battery, args, onDone);
    }

    public void showCpuCoolActivity(Context context, Bundle args, Action onDone) {
        show(context, CleanManager.CPU_COOL, AppResources.string.feature_cpu_cool, args, onDone);
    }

    private void show(Context context, String feature, int title, Bundle args, Action onDone) {
        this.onDone = onDone;
        Intent intent = new Intent(context, FeatureActivity.class)
                .putExtra(FeatureActivity.EXTRA_FEATURE, feature)
                .putExtra(FeatureActivity.EXTRA_TITLE, title);
        if (args != null) {
            // args is added after the two extras, so any keys in args with the same names override
            // the feature and title.
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }

    void onFeatureDone() {
        Action done = onDone;
        // The field is cleared before the call so the callback runs only once, and a show started
        // from inside the callback keeps its new callback.
        onDone = null;
        if (done != null) {
            done.call();
        }
    }

    /** The memory in use, in percent of the device's memory. */
    public int getSpeedRandomNum() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Gives the used share of total memory, rounded: with totalMem 4000 MB and availMem 1000
        // MB, 100 * 3000 / 4000 gives 75.
        return Math.round(100f * (info.totalMem - info.availMem) / info.totalMem);
    }
}
