/*
 * Checks the side menu's two job lists against the test server. Jobs are booked through the REST
 * helpers in Jobs and then moved into done, arrived and cancelled states before a signed-in start,
 * and each list is opened from the drawer. The second test starts the future list directly and
 * holds the server's answer back until the screen is paused, so the jobs arrive while the list is
 * in the background.
 */
package com.solvilio.user.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;

import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.jobsListScreen.JobsListActivity;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.IdRes;
import server.RestStandIn;

/** The side menu's past and upcoming jobs lists; a past job opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsListTest {
    @Test
    public void theListsShowTheUpcomingAndThePastJobsAndAPastOneOpens() throws Exception {
        // All three begin as identical upcoming bookings with payType 1, and only the server calls
        // below set them apart.
        long done = Jobs.newJob(1), upcoming = Jobs.newJob(1), cancelled = Jobs.newJob(1);
        Host.startServer().closeJob(done, 300);
        // the customer said the upcoming job's pro has come, and called the other one off
        Jobs.api("PUT", "jobs/" + upcoming + "/proArrivalReply", "{\"proArrived\":true}");
        Jobs.api("DELETE", "jobs/" + cancelled, "{\"cancelReason\":1}");
        Host host = Jobs.start();
        Activity future = Jobs.menu(host, "Upcoming jobs");
        assertNotNull(Jobs.find(future.getWindow().getDecorView(), "Job #" + upcoming));
        assertNull(Jobs.find(future.getWindow().getDecorView(), "Job #" + done));
        assertNull(Jobs.find(future.getWindow().getDecorView(), "Job #" + cancelled));
        Activity list = Jobs.menu(host, "Past jobs");
        assertNotNull(Jobs.find(list.getWindow().getDecorView(), "Job #" + done));
        assertNull(Jobs.find(list.getWindow().getDecorView(), "Job #" + upcoming));
        // The cancelled job stays in the past list, but its row must carry the cancellation
        // status.
        assertTrue(Views.texts(row(list, cancelled)).contains("Cancelled by you|"));
        // The finished job's row must show no cancellation status at all.
        assertFalse(Views.texts(row(list, done)).contains("Cancelled"));
        // Taps lines_container inside the row found around the job's title, which opens that past
        // job.
        Jobs.tap(list.getWindow().getDecorView(), "Job #" + done, IdRes.lines_container);
        // Waits for the details text as well as the screen type, so the assertion below never
        // reads an empty screen.
        Activity past = Jobs.until(host, a -> a instanceof PastJobActivity && Jobs.find(a.getWindow().getDecorView(), "Job number") != null);
        assertNotNull(Jobs.find(past.getWindow().getDecorView(), "Job number: " + done));
    }

    @Test
    public void aListLeftBeforeItsJobsArriveShowsThemOnReturn() throws Exception {
        Jobs.newJob(1);
        Host host = Jobs.start();
        // The server's private state object is reached by reflection only so the test can
        // synchronize on it.
        Field state = RestStandIn.class.getDeclaredField("st");
        state.setAccessible(true);
        Activity list;
        synchronized (state.get(Host.server)) { // the server answers only once the list is paused
            // The list is started directly, without the menu, so host.controller drives its
            // lifecycle here.
            list = host.start(JobsListActivity.class, JobsListActivity.createNewTaskIntent(host.current(), JobsListActivity.JobListType.FUTURE));
            host.controller.pause();
        }
        host.run(800); // the jobs arrive while the list is paused
        host.controller.resume();
        host.run(800);
        // A non-empty adapter together with a hidden progress bar shows the late answer was
        // applied after resume.
        assertTrue(((RecyclerView) list.findViewById(com.solvilio.user.R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertFalse(list.findViewById(IdRes.progressBar).getVisibility() == View.VISIBLE);
    }

    /** The list's row of the job. */
    private static View row(Activity list, long id) {
        View v = Jobs.find(list.getWindow().getDecorView(), "Job #" + id);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
