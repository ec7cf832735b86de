package com.solvilio.user.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resources.IdRes;

/** Job 12: the side menu's past and upcoming jobs lists; a past job opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsListTest {
    @Test
    public void theListsShowTheUpcomingAndThePastJobsAndAPastOneOpens() throws Exception {
        long done = Jobs.newJob(1), upcoming = Jobs.newJob(1);
        Host.startServer().closeJob(done, 300);
        Host host = Jobs.start();
        Activity future = Jobs.menu(host, "Upcoming jobs");
        assertNotNull(Jobs.find(future.getWindow().getDecorView(), "Job #" + upcoming));
        assertNull(Jobs.find(future.getWindow().getDecorView(), "Job #" + done));
        Activity list = Jobs.menu(host, "Past jobs");
        assertNotNull(Jobs.find(list.getWindow().getDecorView(), "Job #" + done));
        assertNull(Jobs.find(list.getWindow().getDecorView(), "Job #" + upcoming));
        Jobs.tap(list.getWindow().getDecorView(), "Job #" + done, IdRes.lines_container);
        Activity past = Jobs.until(host, a -> a instanceof PastJobActivity && Jobs.find(a.getWindow().getDecorView(), "Job number") != null);
        assertNotNull(Jobs.find(past.getWindow().getDecorView(), "Job number: " + done));
    }
}
