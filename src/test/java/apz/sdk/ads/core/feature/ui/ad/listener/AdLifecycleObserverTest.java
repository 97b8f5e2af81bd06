/*
 * Verifies that AdLifecycleObserver.attach hooks into an activity's lifecycle and sends a local
 * broadcast when the activity is created and again when it is destroyed. A receiver registered on
 * the application's LocalBroadcastManager counts deliveries. The main looper is idled after each
 * step because local broadcasts are delivered through it.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdLifecycleObserverTest {

    @Test
    public void sendsItsLocalBroadcastWhenTheActivityIsCreatedAndDestroyed() {
        int[] received = new int[1];
        // the broadcast's action is a hidden string, so it is ""
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0]++;
            }
        }, new IntentFilter(""));

        // The activity is only created, not resumed, and attach runs after create, yet the count
        // still reaches 1: the created broadcast fires for an activity that is already CREATED.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        AdLifecycleObserver.attach(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);

        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A second delivery follows destroy, giving 2 in all.
        assertEquals(2, received[0]);
    }
}
