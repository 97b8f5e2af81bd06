/*
 * Sets up the application process: onCreate registers the SDK manager and component registry
 * around the base startup, and setupAgreementCallback registers a listener on the user agreement
 * flow and then runs the startup sequence. That sequence covers remote config and user-info
 * requests, crash reporting, analytics, the clean scheduler, a delayed ad load and the refresh
 * receiver. Each agreement outcome stores saved or empty user info, reruns the scheduler setup
 * through applyConfig and records an accepted or rejected status. A refresh broadcast from
 * sendRefreshBroadcast reaches RefreshReceiver, which reloads user info and reruns that setup.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.main.core.module.feature.data.remote.request.UserInfoRequest;
import app.main.core.module.feature.data.remote.request.ConfigRequest;
import app.main.core.module.feature.model.CleanConfig;
import app.main.core.module.feature.ui.view.databinding.mapper.ViewDataMapper;
import app.main.core.module.feature.sdk.manager.lifecycle.SdkManager;
import app.main.core.module.feature.media.common.util.CommonInitializer;
import app.main.core.module.feature.media.common.util.AppLifecycleManager;
import app.media.util.ChannelUtils;
import app.media.util.AppLog;
import app.main.core.module.feature.control.holder.AdManagerHolder;
import app.main.core.module.feature.ads.display.splash.AdLoader;
import app.calendar.client.core.module.platform.entry.BaseApplication;
import app.framework.core.lib.base.util.AppContextProvider;
import app.base.util.DelayedExecutor;
import app.shared.base.framework.kit.clean.scheduler.CleanScheduler;
import apz.base.common.lib.support.stats.AdEventTracker;

import com.tencent.bugly.crashreport.CrashReport;

import app.notify.RetrofitClient;
import app.notify.DeviceInfoProvider;
import notify.PolicyHelper;
import notify.AgreementCallbacks;
import notify.AgreementManager;
import notify.ComponentRegistry;
import notify.ComponentHolder;
import notify.SdkSettings;
import notify.AppStatus;
import notify.DefaultCallbackA;
import notify.DefaultCallbackB;
import notify.UserInfoHolder;
import app.notify.StringLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application class that initializes the third-party SDKs and registers the refresh receiver.
 */
public class MainApplication extends BaseViewModelApplication {

    /**
     * Bound to the main looper when the class loads, so tasks posted here run on the UI thread
     * whichever thread posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends an action-only intent through the application context; RefreshReceiver gets it when
     * this looked-up action matches the one added to the filter in registerRefreshReceiver.
     */
    public static final void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction(StringLookup.lookup(""));
        AppContextProvider.getContext().sendBroadcast(intent);
    }

    /**
     * Empty override, so nothing extra runs at this base-class hook.
     */
    @Override
    public void onStartupHook() {
    }

    /**
     * Empty override, so nothing extra runs at this base-class hook either.
     */
    @Override
    public void onReadyHook() {
    }

    // --- BusyWait utilities ---

    public void busyWaitA() { for (int i = 0; i < 0x54; i++) ; }
    public void busyWaitB() { for (int i = 0; i < 0x24; i++) ; }

    /**
     * A missing flag counts as enabled: null or TRUE returns true, and only an explicit FALSE
     * returns false.
     */
    public static boolean isFeatureEnabled() {
        Boolean flag = BaseApplication.getInstance().getFeatureFlag();
        if (flag == null || flag) {
            return true;
        }
        return false;
    }

    /**
     * The gate is inverted: with the feature flag off the check passes outright, and only when the
     * flag is on or unset does the channel lookup decide.
     */
    public static boolean checkFeatureAllowed() {
        if (!isFeatureEnabled()) {
            return true;
        }
        return ChannelUtils.isFeatureOn(StringLookup.lookup(""));
    }

    public String getDoubledSimpleNameA() { getDoubledSimpleNameD(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }
    public String getDoubledSimpleNameB() { getDoubledSimpleNameE(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }
    public String getDoubledSimpleNameC() { getDoubledSimpleNameB(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }
    public String getDoubledSimpleNameD() { getDoubledSimpleNameE(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }
    public String getDoubledSimpleNameE() { getDoubledSimpleNameC(); String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }

    // --- Overrides ---

    @Override
    public void attachBaseContext(Context base) {
        // The base context is attached first so the steps below run against an attached
        // application.
        super.attachBaseContext(base);
        // From Android P on, WebView will not share one data directory between processes; a suffix
        // taken from the process id, e.g. pid 12345 gives "12345", gives every process running
        // this code its own directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(String.valueOf(android.os.Process.myPid()));
        }
        // Installed here, before onCreate, so requests built during startup already carry the
        // device-info header.
        RetrofitClient.INSTANCE.setApiHeader(new DeviceInfoProvider());
    }

    @Override
    public List<String> getStringListA() {
        // Each call builds a new five-entry list of looked-up strings, so callers get their own
        // mutable list.
        List<String> list = new ArrayList<>();
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        return list;
    }

    @Override
    @NonNull
    public boolean isPolicyAccepted() {
        // Reads the stored policy state; no prompt happens here.
        return PolicyHelper.isAccepted();
    }

    @Override
    @NonNull
    public int getPrivacyMode() {
        // Maps the channel's privacy switch to 1 when enabled and 0 otherwise.
        if (ChannelUtils.isPrivacyEnabled()) return 1;
        return 0;
    }

    @Override
    public List<String> getStringListB() {
        // Each call builds a new five-entry list of looked-up strings.
        List<String> list = new ArrayList<>();
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        return list;
    }

    @Override
    public List<String> getStringListC() {
        // Each call builds a new eight-entry list of looked-up strings.
        List<String> list = new ArrayList<>();
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        return list;
    }

    @Override
    public List<String> getStringListD() {
        // Each call builds a new three-entry list of looked-up strings.
        List<String> list = new ArrayList<>();
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        list.add(StringLookup.lookup(""));
        return list;
    }

    // --- Initialization methods ---

    public void initAnalytics() {
        // Registers keys, channel and both callbacks with the analytics settings, with debug mode
        // and analytics collection both set off.
        SdkSettings.setDebugMode(false);
        SdkSettings.setAppKey(StringLookup.lookup(""));
        SdkSettings.setAppSecret(StringLookup.lookup(""));
        SdkSettings.setChannelKey(StringLookup.lookup(""));
        // The channel comes from the same ChannelUtils source that crash reporting and the config
        // request use.
        SdkSettings.setChannel(this, ChannelUtils.getChannel(getApplicationContext()));
        SdkSettings.setCallbackA(new DefaultCallbackA());
        SdkSettings.setCallbackB(new DefaultCallbackB());
        SdkSettings.setAnalyticsEnabled(false);
    }

    @Override
    public void trackLaunch() {
        // Records the launch event tagged with the current channel.
        AppLog.recordEvent(StringLookup.lookup(""), ChannelUtils.getChannel(this));
    }

    @Override
    public void onCreate() {
        // SDK and component registration run before super.onCreate, while lifecycle setup runs
        // after it.
        SdkManager.init(getApplicationContext());
        ComponentRegistry.register(ComponentHolder.Companion.create());
        super.onCreate();
        AppLifecycleManager.getInstance().setup(this);
    }

    @Override
    public void onTerminate() {
        // Undoes onCreate's setup in base, SDK, lifecycle order; Android calls onTerminate only in
        // emulated environments, not on production devices.
        super.onTerminate();
        SdkManager.release();
        AppLifecycleManager.getInstance().teardown();
    }

    @Override
    public void setupAgreementCallback() {
        // The six outcomes fall into two groups: agreed, error and cancel load saved user info and
        // set status true, while rejected, detailed rejection and dismiss clear user info and set
        // status false; every branch records an event and reruns applyConfig before setting
        // status.
        AgreementManager.getInstance().register(this, new AgreementCallbacks.Listener() {
            @Override
            public void onAgreed() {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getSavedUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(true);
            }

            @Override
            public void onRejected(String title, String desc, String action1, long delay, int action1Type, int action2Type) {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getEmptyUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(false);
            }

            @Override
            public void onError(int code, int delay) {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                // An error in the agreement flow is handled the same way as agreement.
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getSavedUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(true);
            }

            public void onCancel() {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getSavedUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(true);
            }

            public void onRejectedDetail(String title, String desc, String action1, long delay) {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getEmptyUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(false);
            }

            public void onDismiss() {
                AppLog.recordEvent(StringLookup.lookup(""), StringLookup.lookup(""));
                UserInfoHolder.Companion.setUserInfo(UserInfoHolder.getEmptyUserInfo());
                applyConfig(MainApplication.this);
                AppStatus.setStatus(false);
            }
        });

        // These steps sit outside every listener branch, so they run whatever outcome the
        // agreement flow reports.
        startInitTasks();
        initCrashReport();
        ViewDataMapper.registerMapper(this);
        CommonInitializer.initTools();
        initAnalytics();
        // initSdkCallbacks also runs from applyConfig and reapplyConfig, so the scheduler can be
        // initialized several times in one launch.
        initSdkCallbacks();
        postCleanTask();
        registerRefreshReceiver();
    }

    // --- Private helper methods ---

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(ChannelUtils.getChannel(getApplicationContext()));
        // Reports are held back by 20000 ms, that is 20 seconds.
        strategy.setAppReportDelay(20000);
        // Marks this device as a non-development device for crash reporting.
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        // The false argument turns off the crash SDK's debug logging.
        CrashReport.initCrashReport(this, StringLookup.lookup(""), false, strategy);
    }

    private void registerRefreshReceiver() {
        // Registered on the application, so the receiver lives as long as the process; it keeps
        // this application for applyConfig.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringLookup.lookup(""));
        registerReceiver(new RefreshReceiver(this), filter);
    }

    private void startInitTasks() {
        // The config callback passes the result to applyCleanSettings, which sets the scheduler's
        // show count and interval.
        new ConfigRequest(
            ChannelUtils.getChannel(this)
        ).setCallback(config -> onCleanConfig(config))
        .execute();
        // When the user-info request completes, the scheduler setup is rerun.
        new UserInfoRequest(this).setOnComplete(() -> reapplyConfig()).execute();
    }

    private void reapplyConfig() {
        // Same work as applyConfig, reached from the user-info request's completion.
        initSdkCallbacks();
    }

    // Also used by the refresh receiver to re-run the SDK callback setup.
    public static void applyConfig(MainApplication app) {
        // Static entry point so the agreement listener and RefreshReceiver can rerun the setup on
        // a given instance.
        app.initSdkCallbacks();
    }

    private void onCleanConfig(CleanConfig config) {
        applyCleanSettings(config);
    }

    private void postCleanTask() {
        // The ad load is handed to DelayedExecutor instead of running inline during agreement
        // setup.
        DelayedExecutor.execute(() -> runCleanTask());
    }

    private void applyCleanSettings(CleanConfig config) {
        // Only show counts 0, 1 and 2 are passed on; any other value leaves the scheduler's
        // current count unchanged.
        switch (config.getClean_show_num()) {
            case 1: CleanScheduler.setShowNum(1); break;
            case 0: CleanScheduler.setShowNum(0); break;
            case 2: CleanScheduler.setShowNum(2); break;
        }
        // Cast to long before multiplying so large values cannot overflow int; e.g. 3600 becomes
        // 3600000.
        CleanScheduler.setShowInterval((long) config.getClean_show_interval() * 1000L);
    }

    private void initSdkCallbacks() {
        // Each call passes a new provider whose three keys are looked-up strings.
        CleanScheduler.init(this, new CleanScheduler.SettingsProvider() {
            @Override public String getKeyA() { return StringLookup.lookup(""); }
            @Override public String getKeyB() { return StringLookup.lookup(""); }
            @Override public String getKeyC() { return StringLookup.lookup(""); }
        });
        // Scheduler events go to reportEvent, which passes event, delay and extra on to the
        // tracker.
        CleanScheduler.setEventReporter((context, event, delay, extra) -> {
            reportEvent(context, event, delay, extra);
        });
    }

    private static void runCleanTask() {
        // The shared holder may have no loader yet, and nothing is loaded then.
        AdLoader loader = AdManagerHolder.Companion.getInstance().getAdLoader();
        if (loader != null) {
            loader.loadAd();
        }
    }

    private static void reportEvent(Context context, int event, long delay, HashMap extra) {
        AdEventTracker.trackEvent(event, delay, extra);
    }
}
