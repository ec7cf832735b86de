package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.request.CancelSearchRequest;
import app.network.ApiClient;
import resources.IdRes;

/** Job 8: the searching screen counts down, polls the search and opens the offers; cancelling with a reason ends the search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    @Test
    public void countdownPollsUntilTheOffersOpen() throws Exception {
        o = new Order();
        o.toSummary();
        Activity search = o.toSearch();
        TextView timer = search.findViewById(IdRes.labelText);
        assertEquals("1:29", timer.getText().toString());
        assertTrue(o.seconds(3, SearchResultsActivity.class) instanceof SearchActivity);
        assertEquals("1:25", timer.getText().toString());
        assertEquals("the first poll has no offers", 1, Host.server.search(o.search).get("_polls").getAsInt());
        Activity offers = o.seconds(10, SearchResultsActivity.class);
        assertTrue(offers instanceof SearchResultsActivity);
        assertEquals(2, Host.server.search(o.search).get("status").getAsInt());
        assertTrue(Views.texts(offers.getWindow().getDecorView()).contains("|" + o.offer(0).get("ownerName").getAsString() + "|Plumbing|"));
    }

    @Test
    public void cancellingWithAReasonDeletesTheSearch() throws Exception {
        o = new Order();
        o.toSummary();
        o.toSearch();
        Order.click(o.text("Cancel the search"));
        o.run(300);
        Order.click(Views.find(Order.dialog(), "טעיתי בכתובת"));
        o.run(500);
        JsonObject s = Host.server.search(o.search);
        assertEquals(4, s.get("status").getAsInt());
        assertEquals(2, s.get("_cancelReason").getAsInt());
        assertTrue(Views.texts(Order.dialog()).contains("ההזמנה בוטלה"));
    }

    @Test
    public void cancellingASearchTheServerEndedGoesHome() throws Exception {
        o = new Order();
        o.toSummary();
        o.toSearch();
        ApiClient.getInstance().getApiService().deleteSearch(o.search, new CancelSearchRequest(3)).execute();
        Order.click(o.text("Cancel the search"));
        o.run(300);
        Order.click(Views.find(Order.dialog(), "טעיתי בכתובת"));
        Activity home = o.run(800);
        assertTrue(home instanceof CategoriesActivity);
        assertEquals("the server's state is kept", 3, Host.server.search(o.search).get("_cancelReason").getAsInt());
    }
}
