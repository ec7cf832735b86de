package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.IdRes;

/** Job 15: a finished job to be paid opens the payment screen from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentTest {
    @Test
    public void payingInCashUpdatesTheJobAndOpensThePastJob() throws Exception {
        long id = Jobs.newJob(2);
        Host.startServer().closeJob(id, 450);
        Host host = Jobs.start();
        Activity pay = Jobs.until(host, a -> a instanceof PaymentActivity);
        assertNotNull(Jobs.find(pay.getWindow().getDecorView(), "₪450"));
        pay.findViewById(IdRes.statusText).performClick();
        Jobs.tap(Jobs.dialog(), "OK");
        Jobs.until(host, a -> Jobs.find(Jobs.dialog(), "Confirm") != null);
        assertEquals(1, Host.server.job(id).get("payType").getAsInt());
        Jobs.tap(Jobs.dialog(), "Confirm");
        assertTrue(Jobs.until(host, a -> a instanceof PastJobActivity) instanceof PastJobActivity);
    }
}
