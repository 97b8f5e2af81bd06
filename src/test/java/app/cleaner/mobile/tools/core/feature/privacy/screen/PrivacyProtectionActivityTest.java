/*
 * Robolectric tests for the privacy protection screen. scan() starts the screen from the Intent
 * that go() fires and advances the main looper so the scan runs to its end. The tests then check
 * the risk count, the result page, the optimised marking and the exact sequence of logged event
 * ids. The clipboard is shared with the screen: its item count is the risk count the tests expect.
 * The second test scans twice in one test, because the first scan's stored "best privacy" flag
 * changes what the second scan finds.
 */
package app.cleaner.mobile.tools.core.feature.privacy.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.calendar.client.core.module.platform.entry.CleanManager;
import app.cleaner.mobile.tools.core.resources.generated.values.table.AppResources;

@RunWith(RobolectricTestRunner.class)
public class PrivacyProtectionActivityTest {
    /**
     * Shared by scan() and the tests, so the clipboard a test fills is the one the screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    /** Starts the screen through go(), runs the scan to its end and returns it. */
    private PrivacyProtectionActivity scan() {
        // go() needs an Activity to start from, so a plain host Activity is built and the Intent
        // it starts is captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyProtectionActivity.go(host, true);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Building the screen from the captured Intent keeps whatever extras go() put on it, which
        // a bare buildActivity(PrivacyProtectionActivity.class) would lose.
        PrivacyProtectionActivity activity = Robolectric.buildActivity(PrivacyProtectionActivity.class, started).setup().get();
        // Checked right after setup and before any looper time passes, to show that the scan phase
        // starts at once.
        assertEquals(View.VISIBLE, activity.getBinding().scanLayout.getVisibility());
        // Runs every delayed main-thread post due within the next 3100 ms. The tests count on that
        // being enough for the scan and the switch to the result page to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500 + 500 + 100));
        return activity;
    }

    private static String resultDesc(PrivacyProtectionActivity activity) {
        // Looks inside the result fragment's own view. requireView() throws if the fragment has no
        // view yet, so a result page that never appeared fails loudly instead of returning wrong
        // text.
        return ((TextView) activity.getResultFragment().requireView().findViewById(AppResources.id.tv_result_desc)).getText().toString();
    }

    /**
     * Collects, in log order, the messages logged under the AdEventTracker tag, so a test can
     * compare the exact sequence of event ids.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void theScanCountsTheClipboardShowsTheResultPageAndMarksItOptimised() {
        // Three clip items with texts "1", "2" and "3". The expected count of "3" comes from the
        // number of items, not from their texts.
        ClipData clip = ClipData.newPlainText("a", "1");
        clip.addItem(new ClipData.Item("2"));
        clip.addItem(new ClipData.Item("3"));
        clipboard.setPrimaryClip(clip);

        PrivacyProtectionActivity activity = scan();
        assertEquals("3", activity.getBinding().tvRiskCount.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().riskCountLayout.getVisibility());
        assertEquals(View.GONE, activity.getBinding().scanLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().resultLayout.getVisibility());
        // Finds the hosting container through the parent of the fragment's root view, to prove the
        // result page sits in fl_pp_result.
        assertEquals(AppResources.id.fl_pp_result, ((View) activity.getResultFragment().requireView().getParent()).getId());
        assertEquals("已清除3项隐私风险", resultDesc(activity));
        assertEquals("隐私保护中心", ((TextView) activity.getResultFragment().requireView()
                .findViewById(AppResources.id.tv_title)).getText().toString());
        // marked optimised
        assertEquals("已优化", activity.getBinding().tvStatus.getText().toString());
        // A clipboard counts as cleared whether it has no clip at all or a clip with zero items.
        assertFalse(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0);
        // The flag persists through CleanManager's preferences, and the second test relies on it.
        assertTrue(CleanManager.getInstance(app).getCleanTimePreferences().isBestPrivacy());

        // the result page's back arrow goes back through the screen, which closes
        activity.getResultFragment().requireView().findViewById(AppResources.id.back_view).performClick();
        assertTrue(activity.isFinishing());
        // Four ids in exactly this order. An extra, missing or reordered log line fails the test.
        assertEquals(List.of("622002", "622003", "622004", "622005"), events());
    }

    @Test
    public void anEmptyClipboardCountsFiveToTenRisksAndAnOptimisedPhoneNone() {
        // Nothing is put on the clipboard here, so the count has to come from somewhere other than
        // clip items. Only the inclusive range 5 to 10 is checked.
        PrivacyProtectionActivity first = scan();
        int count = Integer.parseInt(first.getBinding().tvRiskCount.getText().toString());
        assertTrue(count >= 5 && count <= 10);

        // A second scan in the same test runs after the first one has stored its optimised flag.
        // It must report no risk: the count layout is hidden, and the hint and result text match.
        PrivacyProtectionActivity again = scan();
        assertEquals(View.GONE, again.getBinding().riskCountLayout.getVisibility());
        assertEquals("未发现隐私风险", again.getBinding().tvScanHint.getText().toString());
        assertEquals("未发现隐私风险", resultDesc(again));
        // getCreatedFromResId tells which drawable resource the image was loaded from, proving the
        // safe-state image was set.
        assertEquals(AppResources.drawable.ic_privacy_safe, shadowOf(again.getBinding().ivScanMain.getDrawable()).getCreatedFromResId());
    }
}
