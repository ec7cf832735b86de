package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.rateProScreen.RateProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import resources.IdRes;

/** Jobs 13 and 14: a finished job, writing its review through the rating pages and the text page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PastJobTest {
    /** Picks the rating on the shown page with the given title (circles, or stars on the overall page). */
    static void rate(Host host, String title, int control, String rating) throws Exception {
        View page = Jobs.find(host.current().getWindow().getDecorView(), title);
        while (page.findViewById(control) == null) page = (View) page.getParent();
        page.findViewById(control).findViewWithTag(rating).performClick();
        host.run(700);
    }

    @Test
    public void writingAReviewKeepsItAndThePastJobShowsIt() throws Exception {
        long id = Jobs.newJob(1);
        Host.startServer().closeJob(id, 300);
        Host host = Jobs.start();
        Jobs.tap(Jobs.menu(host, "Past jobs").getWindow().getDecorView(), "Job #" + id, IdRes.lines_container);
        Activity past = Jobs.until(host, a -> Jobs.find(a.getWindow().getDecorView(), "Job number") != null);
        assertNotNull(Jobs.find(past.getWindow().getDecorView(), "Job number: " + id));
        ActivityController<? extends Activity> pastScreen = host.controller;
        past.findViewById(R.id.actionButton).performClick();
        Activity rate = Jobs.until(host, a -> a instanceof RateProActivity);
        host.run(600);
        rate(host, "Timing", R.id.ratingCircles, "4");
        rate(host, "Professionalism", R.id.ratingCircles, "5");
        rate(host, "Price", R.id.ratingCircles, "3");
        rate(host, "Overall", R.id.ratingStars, "5");
        ((TextView) rate.findViewById(R.id.noteInput)).setText("Quick and tidy");
        ((TextView) rate.findViewById(R.id.dialogNameInput)).setText("Dana");
        rate.findViewById(R.id.submitButton).performClick();
        host.run(1000);
        JsonObject review = Host.server.job(id).getAsJsonObject("review");
        assertEquals("Quick and tidy", review.get("text").getAsString());
        assertEquals(5, review.get("totalRank").getAsInt());
        assertEquals(4, review.get("punctuality").getAsInt());
        Jobs.dialog().findViewById(IdRes.message).performClick();
        assertTrue(rate.isFinishing());
        Jobs.back(host, pastScreen);
        host.run(1000);
        assertNotNull(Jobs.find(past.getWindow().getDecorView(), "Quick and tidy"));
        assertEquals(View.GONE, past.findViewById(R.id.actionButton).getVisibility());
    }
}
