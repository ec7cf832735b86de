/*
 * Drives one order, through the shared Order helper, from the summary to the searching screen,
 * then checks that screen and the server's copy of the search, read with
 * Host.server.search(o.search). Each test first assigns a new Order to o, and tearDown closes it
 * after every test. o.seconds and o.run let the app run for a number of seconds or milliseconds,
 * and the tests check the screen they return. The extension test changes two server config values
 * and writes the old ones back in a finally block, so later tests see the defaults.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.request.CancelSearchRequest;
import app.network.ApiClient;
import resources.IdRes;

/**
 * The searching screen counts down, polls the search and opens the offers, or with no offer runs the search's
 * extension and opens the business list; cancelling with a reason ends the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Each test assigns its own Order here first, so tearDown closes the one that test made.
     */
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    @Test
    public void countdownPollsUntilTheOffersOpen() throws Exception {
        o = new Order();
        o.toSummary();
        // toSummary has to come first because toSearch goes on from the summary; o.search is read
        // only after toSearch.
        Activity search = o.toSearch();
        TextView timer = search.findViewById(IdRes.labelText);
        // Right after opening, the timer reads 1:29, and after o.seconds(3, ...) it reads 1:25, so
        // the label counts down while the search waits.
        assertEquals("1:29", timer.getText().toString());
        // After three seconds the searching screen is still current, so no offer has opened yet.
        assertTrue(o.seconds(3, SearchResultsActivity.class) instanceof SearchActivity);
        assertEquals("1:25", timer.getText().toString());
        // _polls is a counter on the server's copy of the search, and it reads 1 at this point.
        assertEquals("the first poll has no offers", 1, Host.server.search(o.search).get("_polls").getAsInt());
        // Ten more seconds bring the offers screen, and by then the server's status for the search
        // is 2.
        Activity offers = o.seconds(10, SearchResultsActivity.class);
        assertTrue(offers instanceof SearchResultsActivity);
        assertEquals(2, Host.server.search(o.search).get("status").getAsInt());
        // The expected text puts | on both sides of the owner name and of Plumbing, so they must
        // appear as whole, neighbouring entries.
        assertTrue(Views.texts(offers.getWindow().getDecorView()).contains("|" + o.offer(0).get("ownerName").getAsString() + "|Plumbing|"));
        assertTrue("the offer is in the noon slot asked for", Views.texts(offers).contains(" at 12:00-13:00|"));
    }

    @Test
    public void withNoOfferTheExtensionRunsThenTheSearchEndsAndTheBusinessListOpens() throws Exception {
        o = new Order();
        // searchTime is cut to 2 and _searchExtension is set to 4; the values kept in time and
        // more are what the finally block writes back.
        JsonElement time = Host.server.config("searchTime", new JsonPrimitive(2)), more = Host.server.config("_searchExtension", new JsonPrimitive(4));
        try {
            o.toSummary();
            Activity search = o.toSearch();
            // With a search time of 2, two seconds end the first round, yet the same activity
            // object (==) stays current and now shows the extension message.
            assertTrue(o.seconds(2, SearchOptionsActivity.class) == search);
            assertTrue(Views.texts(search).contains("|Still searching, a little longer…|"));
            // Six more seconds outlast the extension of 4, and the business list is showing.
            assertTrue(o.seconds(6, SearchOptionsActivity.class) instanceof SearchOptionsActivity);
            // The server can set status 5 a little after the screen changes, so this loop polls
            // every 100 ms for up to 8 s of wall time, and the assert after it reports a timeout.
            for (long end = System.currentTimeMillis() + 8000; Host.server.search(o.search).get("status").getAsInt() != 5 && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
            }
            assertEquals("the search ended at its time and extension", 5, Host.server.search(o.search).get("status").getAsInt());
        } finally {
            // These run even when an assert fails, so the short times don't carry over to other
            // tests on the same static server.
            Host.server.config("searchTime", time);
            Host.server.config("_searchExtension", more);
        }
    }

    @Test
    public void cancellingWithAReasonDeletesTheSearch() throws Exception {
        o = new Order();
        o.toSummary();
        o.toSearch();
        // the reasons list's Close leaves it and the search goes on
        Order.click(o.text("Cancel the search"));
        // Each o.run gives the dialog time to open or close before the next step reads
        // Order.dialog().
        o.run(300);
        Views.tap(Views.find(Order.dialog(), "Close"));
        o.run(300);
        // A null from Order.dialog() shows the reasons list closed without a cancel.
        assertNull(Order.dialog());
        Order.click(o.text("Cancel the search"));
        o.run(300);
        // Picking this reason sends the cancel, after which the server holds status 4 and
        // _cancelReason 2.
        Order.click(Views.find(Order.dialog(), "טעיתי בכתובת"));
        o.run(500);
        JsonObject s = Host.server.search(o.search);
        assertEquals(4, s.get("status").getAsInt());
        assertEquals(2, s.get("_cancelReason").getAsInt());
        // The app then shows a dialog containing this text.
        assertTrue(Views.texts(Order.dialog()).contains("ההזמנה בוטלה"));
    }

    @Test
    public void cancellingASearchTheServerEndedGoesHome() throws Exception {
        o = new Order();
        o.toSummary();
        o.toSearch();
        // The app's own API client deletes the search with reason 3, so the server has ended it
        // before the user cancels on screen.
        ApiClient.getInstance().getApiService().deleteSearch(o.search, new CancelSearchRequest(3)).execute();
        Order.click(o.text("Cancel the search"));
        o.run(300);
        Order.click(Views.find(Order.dialog(), "טעיתי בכתובת"));
        // With the search already ended, picking the same reason that gave the cancelled dialog in
        // the test above leads to Categories instead.
        Activity home = o.run(800);
        assertTrue(home instanceof CategoriesActivity);
        // _cancelReason stays 3, so the on-screen cancel, whose reason gives 2 in the other test,
        // did not replace it.
        assertEquals("the server's state is kept", 3, Host.server.search(o.search).get("_cancelReason").getAsInt());
    }
}
