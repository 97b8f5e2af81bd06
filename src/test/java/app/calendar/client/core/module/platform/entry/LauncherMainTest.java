/*
 * Runs the launcher's main with two arguments and checks that the first becomes the key the SDK
 * helper is started with, while the second is handed to Nt2 followed by the channel name.
 */
package app.calendar.client.core.module.platform.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cz.sdk.nt.Nt2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class LauncherMainTest {

    @Test
    public void startsTheSdkWithTheFirstArgumentAndHandsTheSecondWithTheChannel() {
        LauncherMain.main(new String[]{"key-1", "task-2"});

        assertEquals("key-1", SdkHelper.getStartedKey());
        assertArrayEquals(new String[]{"task-2", "official"}, Nt2.getHanded());
    }
}
