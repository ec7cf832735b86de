/*
 * Drives a search until the server chooses an offer for it, then acts on the order screen the flow
 * moves to. Approving with the call button must approve the first offer's business and open its
 * job screen. Picking a reason in the dialog behind the hours text must cancel the search.
 * Approving after the search was cancelled through the API must leave the order screen current
 * with its button enabled. tearDown cancels any search still open.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.orderScreen.OrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.request.CancelSearchRequest;
import app.network.ApiClient;

/** An offer the server puts to the customer is approved (or refused) on the order screen that the searching screen opens. */
@RunWith(RobolectricTestRunner.class)
public class OrderApprovalTest {
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    /**
     * The server's offer is chosen only after toSearch has recorded the search id. Countdown
     * seconds then pass until the order screen is current. The returned screen may be another one,
     * so callers assert its type.
     */
    private Activity chosen() throws Exception {
        o = new Order();
        o.toSummary();
        o.toSearch();
        Host.server.chooseOffer(o.search);
        return o.seconds(15, OrderActivity.class);
    }

    @Test
    public void approvingCompletesTheOrder() throws Exception {
        Activity order = chosen();
        assertTrue(order instanceof OrderActivity);
        String owner = o.offer(0).get("ownerName").getAsString();
        assertTrue(Views.texts(order.getWindow().getDecorView()).contains("|" + owner + "|Plumbing|"));
        // the pro's photo shows once it has loaded (the stand-in's pros have none)
        assertEquals(android.view.View.GONE, order.findViewById(R.id.avatarImage).getVisibility());
        // On this screen the call button is the approve action. until waits at most 2.5 s for the
        // job screen.
        Views.tap(order.findViewById(R.id.callButton));
        Activity job = o.until(JobActivity.class, 2500);
        JsonObject s = Host.server.search(o.search);
        // Approval must leave status 3, with offer 0's business as the approved one.
        assertEquals(3, s.get("status").getAsInt());
        assertEquals(o.offer(0).get("businessId"), s.getAsJsonObject("businessApproved").get("businessId"));
        assertTrue(job instanceof JobActivity);
        assertTrue(Views.texts(job.getWindow().getDecorView()).contains("|" + owner + "|Plumbing|"));
    }

    @Test
    public void refusingCancelsTheSearch() throws Exception {
        Activity order = chosen();
        // The hours text opens the dialog of cancel reasons.
        Views.tap(order.findViewById(R.id.hoursText));
        o.run(300);
        Order.click(Views.find(Order.dialog(), "Cancelled by the pro"));
        o.run(600);
        JsonObject s = Host.server.search(o.search);
        // Picking "Cancelled by the pro" must leave status 4 with cancel reason 12.
        assertEquals(4, s.get("status").getAsInt());
        assertEquals(12, s.get("_cancelReason").getAsInt());
        assertTrue(Views.texts(Order.dialog()).contains("The offer is no longer available"));
    }

    @Test
    public void approvingAnEndedSearchOpensNoJob() throws Exception {
        Activity order = chosen();
        // The search is ended with reason 14 before the tap, so the approval targets an ended
        // search.
        ApiClient.getInstance().getApiService().deleteSearch(o.search, new CancelSearchRequest(14)).execute();
        Views.tap(order.findViewById(R.id.callButton));
        // After 1.5 s of frames the order screen, compared by identity, must still be current.
        assertTrue(o.run(1500) == order);
        assertNull(Host.server.job(o.search));
        assertTrue(order.findViewById(R.id.callButton).isEnabled()); // the customer can try again
    }
}
