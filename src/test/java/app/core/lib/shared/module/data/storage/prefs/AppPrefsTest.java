/*
 * Checks AppPrefs persistence through Robolectric's shared preferences. Values written through one
 * AppPrefs are read back by fresh instances, so the stored data does not live in the object.
 * Robolectric resets app storage between tests, so each test starts from defaults.
 */
package app.core.lib.shared.module.data.storage.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.notify.UserInfo;

/** Every key of AppPrefs is a hidden string, so all are the same key: each test sets one value. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void aStoredValueIsReadBackByANewObject() {
        // An unset refresh interval reads as 600.
        assertEquals(600, new AppPrefs().getRefreshInterval());
        new AppPrefs().setSplashTime(1234L);
        assertEquals(1234L, new AppPrefs().getSplashTime());
    }

    @Test
    public void aOneShotFlagIsTrueOnlyOnce() {
        // The first call returns true and stores the flag, so every later call returns false.
        assertTrue(new AppPrefs().consumeWelcomeShown());
        assertFalse(new AppPrefs().consumeWelcomeShown());
    }

    @Test
    public void theDailyCounterCountsUp() {
        new AppPrefs().incrementTodayCount();
        new AppPrefs().incrementTodayCount();
        // Each call adds one from zero, so two calls give 2.
        assertEquals(2, new AppPrefs().getTodayCount());
    }

    @Test
    public void itemsAreHandedOutInTurnPerSaltAndEmptyListsGiveTheFallback() {
        AppPrefs prefs = new AppPrefs();
        // The position is stored per salt and shared by all instances: a, then b from a new
        // object, then a again after wrapping past the end, while the tokens salt starts at its
        // own first item.
        assertEquals("a", prefs.nextItem("hosts", Arrays.asList("a", "b"), "none"));
        assertEquals("b", new AppPrefs().nextItem("hosts", Arrays.asList("a", "b"), "none"));
        assertEquals("a", prefs.nextItem("hosts", Arrays.asList("a", "b"), "none"));
        assertEquals("x", prefs.nextItem("tokens", Arrays.asList("x", "y"), "none"));
        // An empty list returns the fallback instead of an item.
        assertEquals("none", prefs.nextItem("hosts", Collections.emptyList(), "none"));
        assertEquals("", prefs.nextRotatedUrl().value);
        assertEquals("", prefs.nextToken().value);
    }

    @Test
    public void userInfoIsKeptAsJson() {
        // With no saved user info the returned holder contains null.
        assertNull(new AppPrefs().getUserInfo().get());
        UserInfo info = new Gson().fromJson("{\"userId\":\"u1\",\"token\":\"t1\"}", UserInfo.class);
        new AppPrefs().saveUserInfo(info);
        // Serializing the object that was read back reproduces the input JSON, so both fields
        // survive storage.
        assertEquals("{\"userId\":\"u1\",\"token\":\"t1\"}", new Gson().toJson(new AppPrefs().getUserInfo().get()));
    }

    @Test
    public void privacyIsAcceptedPerContext() {
        Context app = RuntimeEnvironment.getApplication();
        // Same application, different package name: acceptance saved for the real package is not
        // seen through this context.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        new AppPrefs().setPrivacyAccepted(app, true);
        assertTrue(new AppPrefs().isPrivacyAccepted(app));
        assertFalse(new AppPrefs().isPrivacyAccepted(other));
    }
}
