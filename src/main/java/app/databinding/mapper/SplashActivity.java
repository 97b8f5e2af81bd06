/*
 * Splash page. On create it fixes the orientation, applies setup, attaches the ad lifecycle
 * observer, runs initialize, then starts an ad flow and a check task. Either callback logs and
 * finishes the page. runStartupTasks chains four tasks on one shared TaskQueue, logs any error and
 * finishes when the chain completes. Back presses are ignored. launchSelf opens the page from the
 * application context.
 */
package app.databinding.mapper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.HostActivity;
import app.ui.base.ActivityCheckTask;
import app.ui.base.ActivitySetup;
import apz.sdk.ads.core.feature.ui.ad.listener.AdRouter;
import app.splash.task.PreloadTask;
import apz.sdk.ads.core.feature.ui.ad.listener.AdLifecycleObserver;
import apz.sdk.ads.core.feature.ui.ad.listener.AdManager;
import app.splash.task.StartupTask;
import app.media.util.AdFlow;
import app.framework.core.lib.base.util.AppContextProvider;
import app.base.task.BaseTask;

import app.notify.ActivityStarter;
import app.notify.TaskQueue;
import app.notify.IntentUtils;
import app.notify.StringLookup;
import app.notify.Logger;

public class SplashActivity extends HostActivity {

    /**
     * Shared by the four tasks built in runStartupTasks; each activity instance gets its own
     * queue.
     */
    private TaskQueue taskQueue = new TaskQueue();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 除 API 26 外锁定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Every API level except 26 is forced to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ActivitySetup.apply(this, StringLookup.get(""));

        // Attached before initialize and the ad flow start, so the observer is in place when they
        // run.
        AdLifecycleObserver.attach(this);

        // 初始化页面并启动广告流程
        initialize();
        startAdFlow();

        startCheckTask();
    }

    /**
     * 启动广告流程
     */
    private void startAdFlow() {
        // When the flow finishes, the page ends through finishAfterAd.
        AdFlow.with(this)
                .onFinish(this::finishAfterAd)
                .build()
                .show(1);
    }

    /**
     * 广告流程回调
     */
    private void finishAfterAd() {
        // This callback and finishAfterAdSkip end up in the same log-and-finish step, so whichever
        // fires first closes the page.
        finishWithEmptyLog();
    }

    /**
     * 检查任务回调
     */
    private void finishAfterAdSkip() {
        finishWithEmptyLog();
    }

    /**
     * 记录错误日志
     */
    private static void logError(Throwable e) {
        // Logs the message, which may be null, and then the full throwable.
        Logger.logError(StringLookup.get(""), e.getMessage());
        Logger.logThrowable(e);
    }

    /**
     * 任务链结束后关闭当前页面
     */
    private void finishQuietly() {
        // Unlike finishWithEmptyLog, this finishes without logging.
        finish();

    }

    /**
     * 启动闪屏页面
     */
    public static final void launchSelf() {
        // Uses the application context rather than an activity.
        Intent intent = new Intent(
                AppContextProvider.getContext(), SplashActivity.class);
        // prepare may return another Intent, so the result is reassigned.
        intent = IntentUtils.prepare(intent);
        // getComponent must still be non-null after prepare, or this call throws.
        ActivityStarter.start(AppContextProvider.getContext(), intent,
                intent.getComponent().getClassName());
    }

    /**
     * 启动检查任务，回调时结束启动页。
     */
    private void startCheckTask() {
        // The check task's callback ends the page through finishAfterAdSkip.
        new ActivityCheckTask(this)
                .start(this::finishAfterAdSkip);
    }

    /**
     * 记录日志后结束页面
     */
    private void finishWithEmptyLog() {
        Logger.log(StringLookup.get(""));
        finish();
    }

    /**
     * 执行队列任务
     */
    @Override
    public void runStartupTasks() {
        // Runs StartupTask, then AdRouter, then PreloadTask, then AdManager. All four share the
        // same queue, activity and getTaskParam value.
        BaseTask.of(
                new StartupTask(taskQueue, this, StringLookup.get(""), getTaskParam())
                        .then(new AdRouter(taskQueue, this, StringLookup.get(""), getTaskParam()))
                        .then(new PreloadTask(taskQueue, this, StringLookup.get(""), getTaskParam()))
                        .then(new AdManager(taskQueue, this, StringLookup.get(""), getTaskParam()))
        )
                .onError(e -> logError(e))
                .onComplete(this::finishQuietly)
                .execute();
    }

    /**
     * The empty body does not call super, so Back never closes the splash page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // The log entry is written before the superclass restores state.
        Logger.log(StringLookup.get(""));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass handles the intent before the trace is written.
        super.onNewIntent(intent);
        Logger.trace(StringLookup.get(""));
    }

    public void idleLoopSplashA() {
        for (int i = 0; i < 65; i++) {
        }
    }

    public void idleLoopSplashB() {
        for (int i = 0; i < 96; i++) {
        }
    }

    public void idleLoopSplashC() {
        for (int i = 0; i < 95; i++) {
        }
    }

    /**
     * S calls U, which calls V; T calls S. Inner results are dropped, and each returns
     * "SplashActivitySplashActivity".
     */
    public String simpleNameDoubledS() {
        simpleNameDoubledU();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledT() {
        simpleNameDoubledS();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledU() {
        simpleNameDoubledV();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledV() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
