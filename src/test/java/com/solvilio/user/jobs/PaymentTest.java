/*
 * Checks paying a finished job. Each test books a job with payType 2, closes it on the server at
 * 450 and starts the app, which must open the payment screen showing ₪450 by itself. One test
 * switches to cash through the status dialog and the other picks a saved card. Both must end on
 * the past job screen, with the server's user holding no active payment job.
 */
package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.IdRes;

/** A finished job to be paid opens the payment screen from the start; once paid, the next start does not ask again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentTest {
    /**
     * Set by payScreen, which both tests call first.
     */
    private Host host;

    private Activity payScreen(long id) throws Exception {
        Host.startServer().closeJob(id, 450);
        host = Jobs.start();
        // Waits for the amount as well as the screen type, because the screen can be current
        // before its text is filled.
        Activity pay = Jobs.until(host, a -> a instanceof PaymentActivity && Jobs.find(a.getWindow().getDecorView(), "₪450") != null);
        assertNotNull(Jobs.find(pay.getWindow().getDecorView(), "₪450"));
        return pay;
    }

    /** The past job opens; the user the next start loads has no job to pay, so that start does not ask again. */
    private void paidAndNotAskedAgain() throws Exception {
        assertTrue(Jobs.until(host, a -> a instanceof PastJobActivity) instanceof PastJobActivity);
        // A null activePaymentJob on user 1001 is the state a later start reads, so no payment
        // screen would open again.
        assertTrue(Jobs.api("GET", "users/1001", "").get("activePaymentJob").isJsonNull());
    }

    @Test
    public void payingInCashUpdatesTheJobAndOpensThePastJob() throws Exception {
        long id = Jobs.newJob(2);
        Activity pay = payScreen(id);
        Jobs.tap(pay.findViewById(IdRes.statusText));
        Jobs.tap(Jobs.dialog(), "Yes, I paid in cash");
        Jobs.until(host, a -> Jobs.find(Jobs.dialog(), "Confirm") != null);
        // The cash choice is stored before Confirm is tapped: payType has moved from 2 to 1.
        assertEquals(1, Host.server.job(id).get("payType").getAsInt());
        Jobs.tap(Jobs.dialog(), "Confirm");
        paidAndNotAskedAgain();
    }

    @Test
    public void aSavedCardPickedInTheDialogIsCharged() throws Exception {
        long id = Jobs.newJob(2);
        Activity pay = payScreen(id);
        Jobs.tap(pay.findViewById(IdRes.secondLine));
        // Picking the card in the dialog stores it on the job (id 3001) before the button's text
        // turns to Confirm.
        Jobs.tap(Jobs.dialog(), "Visa  ****4242");
        TextView confirm = pay.findViewById(IdRes.detailButton);
        Jobs.until(host, a -> "Confirm".contentEquals(confirm.getText()));
        assertEquals(3001, Host.server.job(id).getAsJsonObject("paymentMethod").get("paymentMethodId").getAsLong());
        Jobs.tap(confirm);
        // Confirm first shows a charge notice, and its OK goes on to pay.
        assertNotNull(Jobs.find(Jobs.dialog(), "You will be charged"));
        Jobs.tap(Jobs.dialog(), "OK");
        paidAndNotAskedAgain();
    }
}
