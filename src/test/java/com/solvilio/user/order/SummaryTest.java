/*
 * Checks the order summary screen through the shared Order helper. The first test edits the time
 * line and confirms, then reads the created search back from the server. The second starts as a
 * guest and follows the verify prompt to the verification screen. tearDown closes the Order each
 * test assigns to o.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import resources.IdRes;

/** The summary shows the chosen lines, edits them, and confirming creates the search. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    @Test
    public void editedTimeIsShownAndConfirmCreatesTheSearch() throws Exception {
        o = new Order();
        Activity summary = o.toSummary();
        assertTrue(Views.texts(summary.getWindow().getDecorView()).contains("|Plumbing - Leaking faucet|Tomorrow "));
        // Tapping lowerLine opens the time choices; picking Now (urgent) brings back a summary
        // whose time line changed from Tomorrow.
        Views.tap(summary.findViewById(IdRes.lowerLine));
        o.run(800);
        Order.click(o.text("Now (urgent)"));
        summary = o.run(1000);
        assertTrue(summary instanceof SearchSummaryActivity);
        assertTrue(Views.texts(summary.getWindow().getDecorView()).contains("|Plumbing - Leaking faucet|Now (urgent)|Cash|"));
        Activity search = o.toSearch();
        assertTrue(search instanceof SearchActivity);
        JsonObject s = Host.server.search(o.search);
        // The search is created with status 1, the urgent pick arrives as isUrgent true, and
        // payType 1 is checked next to the Cash line shown on screen.
        assertEquals(1, s.get("status").getAsInt());
        assertEquals("Leaking faucet", s.get("userProblem").getAsString());
        assertTrue(s.get("isUrgent").getAsBoolean());
        assertEquals(1, s.get("payType").getAsInt());
        assertEquals("Dizengoff", s.getAsJsonObject("address").get("street").getAsString());
    }

    @Test
    public void unregisteredUserIsSentToVerification() throws Exception {
        // Order(false) gives the unregistered user of this test, so the flow starts at promo
        // rather than toSummary.
        o = new Order(false);
        o.promo();
        Order.click(o.text("Leaking faucet"));
        o.run(800);
        // slot picks Tomorrow on the line_four row, and the summary follows directly.
        o.slot("Tomorrow", IdRes.line_four);
        Activity summary = o.run(1000);
        assertTrue("a guest skips the payment step", summary instanceof SearchSummaryActivity);
        Views.tap(summary.findViewById(IdRes.noteText));
        o.run(300);
        assertTrue(Views.texts(Order.dialog()).contains("Please verify your phone number to place the order"));
        Order.click(Views.find(Order.dialog(), "Verify phone"));
        // Idling the main looper lets the click start the activity before the shadow is asked for
        // the started intent.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(summary).getNextStartedActivityForResult();
        assertEquals(VerificationActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The request code is checked too, so a change to it in the summary screen shows up here.
        assertEquals(1001, asked.requestCode);
    }
}
