/*
 * Covers the list of pros the app opens for a category. setUp signs in user 1002 with a fixed JWT,
 * picks Plumbing, keeps the stored address on the map with secondaryButton and waits for
 * SearchOptionsActivity. The list activity and its recycler view are kept in fields for the tests.
 * One test scrolls until the last page loads and then changes the sort; the other taps a phone
 * number, confirms the call, checks the dial intent and the two call logs the server gained, and
 * opens a profile.
 */
package com.solvilio.user.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The pros for a category at the user's address: pages, sorting, a call (logged) and a profile. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest {
    private final Host host = new Host();
    private Activity list;
    private View rows;

    /** User 1002 (not a test profile, so calls are logged) picks Plumbing and keeps the stored address. */
    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
        Ui.signIn(1002, "seed-jwt-1002");
        host.launch();
        Ui.until(host, CategoriesActivity.class);
        Ui.tap("Plumbing");
        // secondaryButton keeps the stored address and moves on to the pro list.
        Views.tap(Ui.until(host, MapActivity.class).findViewById(R.id.secondaryButton));
        list = Ui.until(host, SearchOptionsActivity.class);
        rows = list.findViewById(R.id.recyclerView);
        // The list's whole text is the failure message, so a failed check shows what did load.
        assertTrue(Views.texts(list), Views.texts(rows).contains("Cohen Plumbing"));
        assertFalse(list.findViewById(R.id.noAvailabilityView).isShown());
    }

    @Test
    public void scrollingLoadsTheNextPageAndASortReordersThePros() throws Exception {
        assertFalse(Views.texts(rows).contains("Night Plumber"));
        // Each round swipes once and then checks; Ui.until runs the app 100 ms between rounds for
        // up to 80 rounds, which gives each page time to load.
        Ui.until(host, () -> {
            Views.swipeUp(rows);
            return Views.texts(rows).contains("Night Plumber");
        });
        String end = Views.texts(rows);
        assertTrue(end, end.contains("Night Plumber|Ron Biton|"));
        // Once every page is in, the list ends with the actions_disabled_for_completed_trip string
        // as its last entry.
        assertTrue(end, end.endsWith(list.getString(R.string.actions_disabled_for_completed_trip) + "|"));
        ((androidx.recyclerview.widget.RecyclerView) rows).scrollToPosition(0);
        // The scroll back to the top puts the sort label on screen before it is tapped.
        host.run(200);
        Ui.tap("Sort by: Recommended");
        host.run(300);
        Ui.tap("Seniority");
        // Waits until North Drain Masters directly follows the new sort label, so it is the first
        // pro under Seniority.
        Ui.until(host, () -> Views.texts(rows).contains("Sort by: Seniority|North Drain Masters"));
        assertTrue(Views.texts(rows), Views.texts(rows).contains("Sort by: Seniority|North Drain Masters|Gil Amar|"));
    }

    @Test
    public void callingAProLogsTheCallAndTheNameOpensTheProfile() throws Exception {
        // The calls are counted first, so the two new entries sit at logged and logged + 1 however
        // many earlier runs added.
        int logged = Host.server.callClicks().size();
        Ui.tap("0521110001");
        host.run(300);
        Ui.tap("Call");
        // Idling lets the Call tap start the dial activity before the shadow is asked for it.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0521110001", dial.getDataString());
        // Waits for both entries, one from the popup and one from the confirmed call, in that
        // order.
        Ui.until(host, () -> Host.server.callClicks().size() > logged + 1);
        List<Map<String, String>> calls = Host.server.callClicks();
        assertEquals(Arrays.asList("PopupCategoryCallPro", "ApproveCategoryCallPro"),
                Arrays.asList(calls.get(logged).get("location"), calls.get(logged + 1).get("location")));
        Map<String, String> call = calls.get(logged + 1);
        assertEquals(Arrays.asList("Cohen Plumbing", "0521110001", "1002"),
                Arrays.asList(call.get("bizName"), call.get("phone"), call.get("customerId")));
        Ui.tap("Cohen Plumbing");
        Activity profile = Ui.until(host, ProProfileActivity.class);
        assertTrue(profile.toString(), profile instanceof ProProfileActivity);
        assertTrue(Views.texts(profile), Views.texts(profile).contains("Cohen Plumbing|Avi Cohen|"));
    }
}
