/*
 * Checks through Robolectric how BaseBindingLayout inflates the layout named by the
 * LayoutHelper.Layout annotation and how it drives onLoad when a position is selected. The Page
 * subclass counts onLoad calls and records each LiveData value together with the position current
 * when it arrives, so the test can tell which position's observer fired. The PlainPage subclass
 * turns dataBinding off to check that the layout is still inflated while no binding object exists.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.androidweather.projects.zhiqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.core.module.feature.ui.view.databinding.mapper.ViewDataMapper;
import app.ui.binding.ApzuliadanBinding;
import common.LayoutHelper;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingLayoutTest {

    @LayoutHelper.Layout(R.layout.apzuliadan)
    static class Page extends BaseBindingLayout<ViewModel> {
        /**
         * LiveData that onLoad observes; setting it on the main thread feeds every observer
         * registered through observeLiveData.
         */
        final MutableLiveData<String> data = new MutableLiveData<>();
        final List<String> seen = new ArrayList<>();
        int loads;

        Page(Context context, LifecycleOwner owner) {
            super(context, new ViewModel() { }, owner);
        }

        @Override public void onLoad() {
            loads++;
            // Each load registers a new observer, and entries take the form position:value, so 0:a
            // means the value a arrived while position 0 was current.
            observeLiveData(data, value -> seen.add(getPosition() + ":" + value));
        }
        @Override public void onUnload() { }
        @Override public void initView() { }
    }

    @LayoutHelper.Layout(value = R.layout.apzuliadan, dataBinding = false)
    static class PlainPage extends Page {
        PlainPage(Context context, LifecycleOwner owner) {
            super(context, owner);
        }
    }

    @Test
    public void pageBindsItsLayoutLoadsOnSelectionAndDropsObserversOnHide() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Only the binding test registers the activity with ViewDataMapper before building its
        // page; the plain test skips this step.
        ViewDataMapper.registerMapper(activity);
        Page page = new Page(activity, activity);
        ApzuliadanBinding binding = page.getViewDataBind();
        assertSame(page.getChildAt(0), binding.getRoot());
        assertSame(activity, binding.getLifecycleOwner());

        // Selecting a position before attachAndRunPending leaves loads at 0, so the load waits
        // until the page runs its pending work.
        page.setPositionWhenReady(0);
        assertEquals(0, page.loads);
        page.attachAndRunPending();
        assertEquals(1, page.loads);
        page.data.setValue("a");
        // Selecting position 0 again does not load a second time, while moving to position 1 does.
        page.setPositionWhenReady(0);
        assertEquals(1, page.loads);
        page.setPositionWhenReady(1);
        assertEquals(2, page.loads);
        page.data.setValue("b");
        // The new page sees the current value; the old page's observer is gone, so no "0:b".
        assertEquals(List.of("0:a", "1:a", "1:b"), page.seen);

        // After hide the LiveData has no observers left, so every observer that observeLiveData
        // registered is removed.
        page.hide();
        assertFalse(page.data.hasObservers());
    }

    @Test
    public void plainLayoutIsInflatedWithoutBinding() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlainPage page = new PlainPage(activity, activity);
        assertNull(page.getViewDataBind());
        // With dataBinding false the inflated layout is still added, as the page's only child.
        assertTrue(page.getChildCount() == 1);
    }
}
