/*
 * HomeFragment tests that host the fragment in a bare FragmentActivity. They check the entry
 * texts, which of the three entry cards shows, tab visibility, the ad container, click targets and
 * logged events. Each entry or tab click starts FeatureActivity with an "extra_feature" string.
 * runFeature runs that screen so its clean is recorded, and pausing and resuming the host makes
 * the home tab refresh and move on to the next entry card. Channel metadata and a custom
 * Application with a proxied AdIdConfig change what the tab shows.
 */
package app.cleaner.phone.base.module.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.phone.base.module.feature.launcher.tools.FeatureActivity;
import app.notify.AdIdConfig;
import app.startup.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept as a field so a test can drive pause() and resume() on the host after showHome().
     */
    private ActivityController<FragmentActivity> host;

    /** The app with a native ad unit id set (the app's own id is a hidden string). */
    public static class AppWithNativeAd extends MainApplication {
        @Override
        public AdIdConfig createAdIdConfig() {
            // Every AdIdConfig method answers "native-unit". That works only for methods returning
            // String or Object, because a proxy returning a String for any other return type
            // throws ClassCastException.
            return (AdIdConfig) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{AdIdConfig.class},
                    (proxy, method, args) -> "native-unit");
        }
    }

    private FragmentActivity showHome() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously so its views exist on return. The idle after
        // it runs main-thread work the fragment posted.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host.get();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    /**
     * Exactly one of the three entry cards must be VISIBLE and the other two GONE; INVISIBLE
     * counts as a failure.
     */
    private static void assertOnlyVisible(FragmentActivity activity, int shown) {
        for (int id : new int[]{R.id.rubbish_entry, R.id.memory_entry, R.id.speed_entry}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /** Runs a feature screen from the Intent the home tab started, until its work is done. */
    private static FeatureActivity runFeature(Intent intent) {
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
        // Runs the feature screen's delayed posts due within 2100 ms, which the tests take as the
        // end of its work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return feature;
    }

    @Test
    public void eachEntryAndTabLogsItsEventAndOpensItsFeature() {
        FragmentActivity activity = showHome();
        // The texts must carry a number, e.g. a size such as "1.5" before GB and a whole
        // percentage.
        assertTrue(text(activity, R.id.tv_clear_garbage).matches("系统垃圾[0-9.]+GB"));
        assertTrue(text(activity, R.id.tv_phone_speed_up).matches("内存占用[0-9]+%"));
        assertOnlyVisible(activity, R.id.rubbish_entry);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_battery).getVisibility());
        // the app's native ad id is a hidden string: no ad
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());

        // views and features pair up by index. speed_entry and tab_speed also open the "memory"
        // feature.
        int[] views = {R.id.memory_entry, R.id.rubbish_entry, R.id.speed_entry, R.id.tab_speed,
                R.id.tab_rubbish, R.id.tab_battery, R.id.tab_cpu_cool};
        String[] features = {"memory", "rubbish", "memory", "memory", "rubbish", "battery", "cpu_cool"};
        for (int i = 0; i < views.length; i++) {
            activity.findViewById(views[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each iteration reads the
            // Intent of its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(FeatureActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(features[i], started.getStringExtra("extra_feature"));
        }
        // Eight ids for seven clicks, so one event is logged besides one per click. The whole list
        // must match in order.
        assertEquals(List.of("620900", "620902", "620901", "620903", "620904", "620905", "620906", "620907"), events());
    }

    @Test
    public void aFeatureScreenRecordsItsCleanAndTheHomeTabShowsItOnReturn() {
        FragmentActivity activity = showHome();
        activity.findViewById(R.id.rubbish_entry).performClick();
        FeatureActivity rubbish = runFeature(shadowOf(activity).getNextStartedActivity());
        assertEquals("垃圾清理", ((TextView) rubbish.getResultFragment().requireView()
                .findViewById(R.id.tv_title)).getText().toString());
        assertEquals("优化完成", ((TextView) rubbish.findViewById(R.id.tv_result_desc)).getText().toString());
        // the rubbish entry's callback logs the finished clean
        assertTrue(events().contains("620908"));

        // Pausing and resuming runs the fragment's resume path again, which is where it shows the
        // recorded clean: the garbage text becomes fixed text and the memory card replaces the
        // rubbish card.
        host.pause().resume();
        assertEquals("系统隐藏垃圾", text(activity, R.id.tv_clear_garbage));
        assertTrue(text(activity, R.id.tv_phone_speed_up).startsWith("内存占用"));
        assertOnlyVisible(activity, R.id.memory_entry);

        // The cards advance rubbish, then memory, then speed, one per finished clean.
        activity.findViewById(R.id.memory_entry).performClick();
        runFeature(shadowOf(activity).getNextStartedActivity());
        host.pause().resume();
        assertEquals("手机内存占用", text(activity, R.id.tv_phone_speed_up));
        assertOnlyVisible(activity, R.id.speed_entry);
    }

    @Test
    public void theBatteryTabIsHiddenOnTheOppoChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // The "channel" metadata has to be set before showHome(), because the fragment reads it
        // while building its views.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("channel", "oppo");
        assertEquals(View.GONE, showHome().findViewById(R.id.tab_battery).getVisibility());
    }

    @Test
    @Config(application = AppWithNativeAd.class)
    public void aNativeAdFillsTheContainerWhenAnIdIsSet() {
        ViewGroup container = showHome().findViewById(R.id.ad_container);
        assertEquals(1, container.getChildCount());
    }
}
