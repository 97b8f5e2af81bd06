/*
 * Starts a backend whose official config has a show count of 5 and an interval of 10, presets
 * CleanScheduler's count to -1, and waits until the interval from that config has been applied.
 */
package app.startup;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.shared.base.framework.kit.clean.scheduler.CleanScheduler;
import backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class CleanConfigTest {
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StandInBackend();
        backend.putConfig("official", 5, 10);
        // Presetting -1 lets the test tell whether the count of 5 was applied, since only 0, 1 or
        // 2 replace it.
        CleanScheduler.setShowNum(-1);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aShowCountOtherThanZeroOneOrTwoLeavesTheCountButSetsTheInterval() throws Exception {
        // The interval of 10 arrives as 10000 milliseconds; idleUntil keeps polling while it runs
        // the main looper.
        MainApplicationTest.idleUntil(() -> CleanScheduler.getShowInterval() == 10000L);
        assertEquals(-1, CleanScheduler.getShowNum());
    }
}
