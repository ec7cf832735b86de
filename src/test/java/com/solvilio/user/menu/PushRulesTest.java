/*
 * Tests for the checks a push passes before reaching a screen: a parsable payload, a signed-in
 * user and a matching server environment, with the rate prompt exempt from the environment check.
 * When no screen shows, a push that passes is posted as notification 108 and its payload is kept
 * in LastNotificationJSon. The next screen to show opens the kept push as a popup and clears both.
 * On the search screen, only the "pro found" push acts, and it shows as another poll of the search
 * on the server.
 */
package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.searchScreen.DummyActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import analytics.Preferences;
import analytics.SearchFlow;
import analytics.UserProfile;

/** The rules FcmListenerService and NotificationRouter apply before a push reaches a screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushRulesTest {

    /**
     * Wraps the system NotificationManager in its Robolectric shadow, so tests can count posted
     * notifications or fetch one by id.
     */
    private static ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Returns the payload kept under LastNotificationJSon, or "" when none is stored.
     */
    private static String stored() {
        return Preferences.getInstance(RuntimeEnvironment.getApplication()).getStringOrDefault(Preferences.PrefKey.LastNotificationJSon, "");
    }

    @Test
    public void aMalformedOrMissingPayloadIsDropped() throws Exception {
        // A new process with no screen showing, then a signed-in user, so a push here can only be
        // posted or dropped.
        Menu.newProcess();
        Host.signIn();
        Menu.push("{\"Message\": \"cut sho");
        // Truncated JSON and a null payload must leave no notification and nothing stored.
        Menu.push(null);
        assertEquals(0, notifications().size());
        assertEquals("", stored());
    }

    @Test
    public void pushesForNoUserOrFromAnotherServerAreDroppedButNotTheRatePrompt() throws Exception {
        Menu.newProcess();
        // Sent before signIn, so there is no user and the push is dropped.
        Menu.push(Menu.push(11, 4002, "Arrived?"));
        assertEquals(0, notifications().size());
        Host.signIn();
        // The same push with its environment changed to STAGING_SERVER is dropped even though the
        // user is signed in.
        Menu.push(Menu.push(11, 4002, "Arrived?").replace("PRODUCTION_SERVER", "STAGING_SERVER"));
        assertEquals(0, notifications().size());
        assertEquals("", stored());

        // Type 58 with its environment blanked out is still posted as notification 108 and its
        // payload kept verbatim.
        String rate = Menu.push(58, -1, "Rate us").replace("PRODUCTION_SERVER", "");
        Menu.push(rate);
        assertNotNull(notifications().getNotification(108));
        assertEquals(rate, stored());
    }

    @Test
    public void aPushKeptWhileNoScreenShowedOpensOnTheNextScreen() throws Exception {
        Menu.newProcess();
        Host.signIn();
        Menu.push(Menu.push(11, 4002, "Has the pro arrived?"));
        assertNotNull(notifications().getNotification(108));

        Host host = new Host();
        host.launch();
        // The 15 s limit covers a full launch from the splash to Categories, where the kept push
        // opens as its popup.
        Menu.until(host, () -> host.current() instanceof CategoriesActivity && Menu.dialog() != null, 15000);
        assertTrue(Menu.texts(Menu.dialog().getWindow().getDecorView()).startsWith("Has the pro arrived?|"));
        assertEquals("", stored());
        assertEquals(0, notifications().size());
    }

    @Test
    public void onTheSearchScreenOnlyAFoundProPushActsAndFetchesTheSearch() throws Exception {
        Host host = Menu.home();
        Menu.until(host, () -> UserProfile.getInstance().isTestProfile(), 5000);
        host.start(DummyActivity.class, new Intent(host.current(), DummyActivity.class));
        Menu.until(host, () -> host.current() instanceof SearchActivity, 5000);
        // The search's createdAt value serves as its id on the server.
        long id = SearchFlow.getInstance().getSearchState().getCreatedAt();
        try {
            // Waiting for the first poll sets a baseline, so a later rise can only come from the
            // push.
            Menu.until(host, () -> polls(id) > 0, 5000);
            int before = polls(id);
            Menu.push(Menu.push(11, 4002, "Arrived?"));
            host.run(300);
            // A type 11 push on the search screen shows no popup.
            assertNull(Menu.dialog());
            Menu.push(Menu.push(43, -1, "A pro was found"));
            Menu.until(host, () -> polls(id) > before, 1500);
        } finally {
            // endSearch runs in finally, so the search is closed on the server even when a wait
            // fails.
            Menu.endSearch(id);
        }
    }

    /**
     * Reads how many times the app has polled this search, from the server's _polls counter.
     */
    private static int polls(long searchId) {
        return Host.server.search(searchId).get("_polls").getAsInt();
    }
}
