/*
 * Opens a job created with Jobs.newJob from the side menu's upcoming jobs and drives it through
 * cancelling and paying. Each test checks the dialogs and the payment line on screen, then the job
 * record that Host.server.job returns. Before any test taps, openJob waits until the job screen,
 * its title and the payment methods are all loaded, and checks the job number and the address
 * line.
 */
package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.YaadPayments.YaadPay.YaadPaymentActivity;

import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import analytics.PaymentMethodsManager;
import app.util.ErrorMessages;

import resources.IdRes;

/** The upcoming job, opened from the side menu's upcoming jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobTest {
    /**
     * Set by openJob, so tests can run the looper with host.run and Jobs.until.
     */
    private Host host;

    /**
     * The id both picks the row reading "Job #id" and must reappear in the job screen's "Job
     * number: id" text.
     */
    private Activity openJob(long id) throws Exception {
        host = Jobs.start();
        Activity list = Jobs.menu(host, "Upcoming jobs");
        Jobs.tap(list.getWindow().getDecorView(), "Job #" + id, IdRes.detailsItems);
        // The job and the payment methods (which the payment dialog lists) load apart: wait for both.
        Activity job = Jobs.until(host, a -> a instanceof JobActivity && Jobs.find(a.getWindow().getDecorView(), "Job number") != null
                && PaymentMethodsManager.INSTANCE.isLoaded());
        // Confirms the tapped row opened this job and not another one.
        assertNotNull(Jobs.find(job.getWindow().getDecorView(), "Job number: " + id));
        // the address line keeps the job's address under the status title
        assertNotNull(Jobs.find(job.findViewById(IdRes.profile_line_one), "Dizengoff 44, Tel Aviv"));
        return job;
    }

    @Test
    public void cancelWithAReasonCancelsTheJob() throws Exception {
        long id = Jobs.newJob(1);
        Activity job = openJob(id);
        // the reasons dialog cannot be cancelled: its Back leaves it and the job stands
        Jobs.tap(job.findViewById(IdRes.text_three));
        Jobs.tap(Jobs.dialog(), "Back");
        assertNull(Jobs.dialog());
        // No _cancelReason field on the server's job means no cancel request was sent.
        assertFalse(Host.server.job(id).has("_cancelReason"));
        host.run(600); // the cancel control takes one tap per half second
        Jobs.tap(job.findViewById(IdRes.text_three));
        // A cancel takes two choices in turn: a category, then a reason.
        Jobs.tap(Jobs.dialog(), "Cancelled by the pro");
        Jobs.tap(Jobs.dialog(), "No pro made an offer");
        Jobs.until(host, a -> Jobs.find(Jobs.dialog(), "The job was cancelled") != null);
        // After the reason is chosen, the server's job must have status 2 and _cancelReason 5.
        assertEquals(2, Host.server.job(id).get("status").getAsInt());
        assertEquals(5, Host.server.job(id).get("_cancelReason").getAsInt());
        assertNotNull(Jobs.find(Jobs.dialog(), "The job was cancelled"));
    }

    @Test
    public void changingThePaymentMethodUpdatesTheJob() throws Exception {
        long id = Jobs.newJob(1);
        Activity job = openJob(id);
        // the popup's close icon leaves it
        Jobs.tap(job.findViewById(IdRes.profile_line_four));
        Jobs.tap(Jobs.dialog().findViewById(IdRes.cardImage));
        assertNull(Jobs.dialog());
        // Runs the looper for 600 ms, as the cancel test does, before tapping the payment line a
        // second time.
        host.run(600);
        Jobs.tap(job.findViewById(IdRes.profile_line_four));
        // The dialog row has two spaces before the digits and the payment line has one, as the two
        // assertions expect.
        Jobs.tap(Jobs.dialog(), "Visa  ****4242");
        Jobs.until(host, a -> Jobs.find(job.findViewById(IdRes.profile_line_four), "Visa ****4242") != null);
        // The server's job must now carry payment method 3001.
        assertEquals(3001, Host.server.job(id).getAsJsonObject("paymentMethod").get("paymentMethodId").getAsLong());
        assertNotNull(Jobs.find(job.findViewById(IdRes.profile_line_four), "Visa ****4242"));
    }

    @Test
    public void addingACardPaysTheJobWithIt() throws Exception {
        long id = Jobs.newJob(1);
        Activity job = openJob(id);
        Jobs.tap(job.findViewById(IdRes.profile_line_four));
        Jobs.tap(Jobs.dialog(), "Add a credit card");
        // The answer is set before the page opens; L4digit 1111 is what both the payment line and
        // the server's job must show.
        YaadPaymentActivity.setSuccessAnswer(Map.of("firstname", "Dana", "UserId", "1001", "Tmonth", "04", "Tyear", "2031", "L4digit", "1111", "Brand", "2"));
        Jobs.payPage(job);
        // Also waiting for the progress bar to turn invisible keeps the checks from running while
        // the update is still in flight.
        Jobs.until(host, a -> Jobs.find(job.findViewById(IdRes.profile_line_four), "Visa ****1111") != null
                && job.findViewById(IdRes.progressBar).getVisibility() == View.INVISIBLE);
        assertEquals("1111", Host.server.job(id).getAsJsonObject("paymentMethod").get("lastDigits").getAsString());
        assertNotNull(Jobs.find(job.findViewById(IdRes.profile_line_four), "Visa ****1111"));
        assertEquals(View.INVISIBLE, job.findViewById(IdRes.progressBar).getVisibility());
    }

    @Test
    public void theUnpaidPageLeavesThePaymentAndShowsTheError() throws Exception {
        long id = Jobs.newJob(1);
        Activity job = openJob(id);
        Jobs.tap(job.findViewById(IdRes.profile_line_four));
        Jobs.tap(Jobs.dialog(), "Add a credit card");
        Jobs.payPage(job);
        // No paid answer is set, so the test waits for the dialog showing the message for a null
        // code.
        Jobs.until(host, a -> Jobs.find(Jobs.dialog(), ErrorMessages.getMessage(null)) != null);
        assertNotNull(Jobs.find(Jobs.dialog(), ErrorMessages.getMessage(null)));
        // The progress bar must be hidden again even though the payment failed.
        assertEquals(View.INVISIBLE, job.findViewById(IdRes.progressBar).getVisibility());
        // The job's payType must still read 1 after the failed page.
        assertEquals(1, Host.server.job(id).get("payType").getAsInt());
    }
}
