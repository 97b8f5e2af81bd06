/*
 * Tests the cached pager adapter. A PageLoader fills each page's ad slot and stores the unit
 * config in AdCache. In the first test a laid-out ViewPager makes the adapter's factory build its
 * pages, then the test waits in real time for the slot to receive its ad view. The second test
 * shows that a failed load removes a cache entry already stored and clears the slot's loading
 * state.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidweather.projects.zhiqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.aqi.detail.AdConfig;
import app.core.base.main.feature.ad.AdResponse;
import app.core.base.main.feature.slot.holder.AdSlot;
import app.core.base.main.feature.view.pages.item.PageContent;
import notify.AdCache;

@RunWith(RobolectricTestRunner.class)
public class PagerFragmentAdapterTest {
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    /**
     * Up to 100 rounds of a 20 ms sleep plus a main-looper drain, about 2 s, then fails if the
     * condition still does not hold.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pagesMadeByTheFactoryGetTheirSlotConfigCachedAppliedAndTheirAdShown() throws InterruptedException {
        ViewPager pager = new ViewPager(activity);
        pager.setId(R.id.view_pager);
        activity.setContentView(pager);
        PageLoader loader = new PageLoader("slot");
        new PagerFragmentAdapter(pager, loader, activity, PageContent::new).setPageCount(2);
        // ViewPager creates its page views only on measure and layout, so this pass is needed
        // before any page exists.
        pager.measure(1080, 1920);
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // Both requested pages are attached, since ViewPager keeps the neighbour of the current
        // page alive.
        assertEquals(2, pager.getChildCount());
        ViewGroup slot = pager.getChildAt(0).findViewById(R.id.ad_slot);
        idleUntil(() -> slot.getChildCount() == 1);
        // The loader stored the slot's unit id in the cache on the way.
        assertEquals("slot", AdCache.get("").unitId);
    }

    @Test
    public void aFailedLoadDropsTheCachedConfigAndFinishes() throws InterruptedException {
        // Seed an old config so the failing load has an entry to remove.
        AdCache.put("", new AdConfig(new AdResponse("old")));
        PageLoader loader = new PageLoader("");
        AdSlot slot = new AdSlot(activity, new FrameLayout(activity));
        loader.load(slot);
        // load marks the slot as loading at once, before any result comes back.
        assertTrue(loader.isLoading(slot));

        idleUntil(() -> !loader.isLoading(slot));
        assertNull(AdCache.get(""));
    }
}
