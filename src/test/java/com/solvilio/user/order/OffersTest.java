/*
 * Tests the offers screen that follows a search, using Order to walk the flow up to it. Each test
 * creates its own Order, and tearDown uses it to cancel a search left open. The tests cover three
 * paths. One swipes the pager to the second offer and books it. One cancels the search from the
 * dialog behind the top text. One books after the search has already been cancelled through the
 * API. Each test checks the search record the server holds. offers and card are static so that
 * ProProfileTest can reuse them.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.request.CancelSearchRequest;
import app.network.ApiClient;
import resources.IdRes;

/** The offers of a search, more arriving while they show: swipe between them, book one, or cancel the search. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    /**
     * Each test must assign this before anything else, because tearDown calls close on it.
     */
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    /** From the start to the offers screen (the stand-in's first offer comes on its second poll). */
    static Activity offers(Order o) throws Exception {
        // These calls must come in this order. seconds lets at most 15 countdown seconds pass and
        // stops early once the results screen is current; it returns whatever screen is current,
        // which may not be the results screen.
        o.toSummary();
        o.toSearch();
        return o.seconds(15, SearchResultsActivity.class);
    }

    /** The offer card that shows the view. */
    static View card(View v) {
        while (v.findViewById(IdRes.actionButton) == null) v = (View) v.getParent();
        return v;
    }

    /**
     * Sends a synthetic drag from 80% to 20% of the view's width at half its height, over 60 ms.
     * For a width of 1000, it presses at 800, moves in five steps of 120 to 200, and lifts at 200.
     * The moves in between let the pager follow a drag rather than see a tap.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, x = v.getWidth() * 0.8f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - x * 0.75f * i / 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x * 0.25f, y, 0));
    }

    @Test
    public void swipedOfferIsBookedAndItsJobOpens() throws Exception {
        o = new Order();
        Activity a = offers(o);
        ViewPager pager = a.findViewById(IdRes.resultsPager);
        // the screen opens on the first pro's offer; the next pro answers on the screen's own poll
        for (int i = 0; i < 30 && !ShadowToast.showedToast("New offers arrived"); i++) o.run(100);
        // The loop above gives the second offer at most 30 runs of 100 ms, which is three seconds.
        // Without that offer there would be no page 1 to swipe to.
        assertTrue(ShadowToast.showedToast("New offers arrived"));
        swipeLeft(pager);
        o.run(500);
        // After the swipe, half a second of frames lets the pager settle on index 1.
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of the server's offer list is taken to be the page the swipe reached. Its card
        // is found by owner name.
        JsonObject second = o.offer(1);
        Views.tap(card(o.text(second.get("ownerName").getAsString())).findViewById(IdRes.actionButton));
        Activity job = o.until(JobActivity.class, 2000);
        JsonObject s = Host.server.search(o.search);
        // Booking must leave the search with status 3 and record the second offer's business as
        // the approved one.
        assertEquals(3, s.get("status").getAsInt());
        assertEquals(second.get("businessId"), s.getAsJsonObject("businessApproved").get("businessId"));
        assertTrue(job instanceof JobActivity);
        assertTrue(Views.texts(job.getWindow().getDecorView()).contains("|" + second.get("ownerName").getAsString() + "|Plumbing|"));
    }

    @Test
    public void cancellingFromTheOffersCancelsTheSearch() throws Exception {
        o = new Order();
        Activity a = offers(o);
        // Tapping the top text opens the dialog of cancel reasons.
        Views.tap(a.findViewById(IdRes.topText));
        o.run(300);
        Order.click(Views.find(Order.dialog(), "Cancelled by you"));
        o.run(500);
        JsonObject s = Host.server.search(o.search);
        // Picking "Cancelled by you" must leave status 4 with cancel reason 11.
        assertEquals(4, s.get("status").getAsInt());
        assertEquals(11, s.get("_cancelReason").getAsInt());
        assertTrue(Views.texts(Order.dialog()).contains("The job was cancelled"));
    }

    @Test
    public void bookingAnEndedSearchOpensNoJob() throws Exception {
        o = new Order();
        Activity a = offers(o);
        // The search is ended through the API before the tap, so the booking is made against a
        // search that is no longer running.
        ApiClient.getInstance().getApiService().deleteSearch(o.search, new CancelSearchRequest(11)).execute();
        Views.tap(card(o.text(o.offer(0).get("ownerName").getAsString())).findViewById(IdRes.actionButton));
        o.run(800);
        // The offers screen is compared by identity, so the booking must not have moved the app to
        // another screen.
        assertTrue("the refused booking keeps the offers", o.host.current() == a);
        assertEquals(4, Host.server.search(o.search).get("status").getAsInt());
        // No job is recorded for the ended search.
        assertNull(Host.server.job(o.search));
    }
}
