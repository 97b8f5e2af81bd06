/*
 * Checks that SplashAdLoader places its loaded ad into the container passed to the latest show,
 * and that destroy empties and hides the container holding it. Ads load asynchronously, so each
 * step idles the main looper before the containers are read.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachAdGoesIntoTheNewestContainerAndThePreviousOneIsEmptiedAndHidden() {
        FrameLayout first = new FrameLayout(activity);
        FrameLayout second = new FrameLayout(activity);
        FrameLayout third = new FrameLayout(activity);
        SplashAdLoader slot = new SplashAdLoader("inline", 300, 100, 0);
        slot.show(first);
        // The load finishes on the main looper, so first holds nothing until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.getChildCount());

        slot.show(second);
        slot.show(third); // while one load is in flight, a show only moves its target
        shadowOf(Looper.getMainLooper()).idle();
        // When the ad moves to third, first is emptied and set GONE, and second, which was only a
        // pending target, never receives a child.
        assertEquals(0, first.getChildCount());
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(0, second.getChildCount());
        assertEquals(1, third.getChildCount());
        assertEquals(View.VISIBLE, third.getVisibility());

        // destroy acts on the current container, third, and takes effect without the looper being
        // idled.
        slot.destroy();
        assertEquals(0, third.getChildCount());
        assertEquals(View.GONE, third.getVisibility());
    }
}
