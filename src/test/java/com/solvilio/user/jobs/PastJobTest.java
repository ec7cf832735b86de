/*
 * Drives the review of a finished job. Each test closes a fresh job on the server, opens it from
 * the past jobs list and taps its action button to reach the rating screen. rate climbs from a
 * page's title to its control before tapping, and type focuses a field by tapping it before
 * setting its text. Results are checked on the server's stored job, and in the first test also
 * back on the past job screen, whose controller is kept so the finished rating screen can hand its
 * result back.
 */
package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.rateProScreen.RateProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import resources.IdRes;

/** A finished job, writing its review through the rating pages and the text page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PastJobTest {
    /**
     * Set by review, which every test calls first.
     */
    private Host host;
    /**
     * Saved before the rating screen replaces host.controller, so Jobs.back can make the past job
     * screen current again.
     */
    private ActivityController<? extends Activity> pastScreen;

    /** Picks the rating on the shown page with the given title (circles, or stars on the overall page); null taps the page's skip. */
    void rate(String title, int control, String rating) throws Exception {
        // Climbs from the title to the nearest ancestor holding the control, so pages sharing
        // control ids are told apart by their titles.
        View page = Jobs.find(host.current().getWindow().getDecorView(), title);
        while (page.findViewById(control) == null) page = (View) page.getParent();
        // Ratings are found by view tag: "4" picks the child tagged 4 inside the control. Null
        // taps the control itself, which for hintText is the page's skip.
        Jobs.tap(rating == null ? page.findViewById(control) : page.findViewById(control).findViewWithTag(rating));
        host.run(700);
        Jobs.frames(host.current()); // the pager slides to the next page
    }

    /** Taps the field with a finger and types the text into it. */
    private void type(View field, String text) throws Exception {
        Jobs.tap(field);
        host.run(100);
        // Fails at once if the tap never reached the field, for example when another view lies on
        // top of it.
        assertTrue(field.hasFocus());
        ((TextView) field).setText(text);
    }

    /** Opens the finished job from the past jobs list and starts its review; returns the review screen. */
    private Activity review(long id) throws Exception {
        // Closing the job with an amount of 300 moves it into the past list; this must happen
        // before the start so the list loads it.
        Host.startServer().closeJob(id, 300);
        host = Jobs.start();
        Jobs.tap(Jobs.menu(host, "Past jobs").getWindow().getDecorView(), "Job #" + id, IdRes.lines_container);
        Activity past = Jobs.until(host, a -> Jobs.find(a.getWindow().getDecorView(), "Job number") != null);
        assertNotNull(Jobs.find(past.getWindow().getDecorView(), "Job number: " + id));
        // Taken now, because the tap below makes the rating screen current and host.controller
        // moves to it.
        pastScreen = host.controller;
        Jobs.tap(past.findViewById(R.id.actionButton));
        Activity rate = Jobs.until(host, a -> a instanceof RateProActivity);
        // The extra run lets the first rating page settle before rate looks for its title.
        host.run(600);
        return rate;
    }

    @Test
    public void writingAReviewKeepsItAndThePastJobShowsIt() throws Exception {
        long id = Jobs.newJob(1);
        Activity rate = review(id), past = pastScreen.get();
        // The server check below maps these values: Timing 4 is stored as punctuality 4, and
        // Overall 5 as totalRank 5.
        rate("Timing", R.id.ratingCircles, "4");
        rate("Professionalism", R.id.ratingCircles, "5");
        rate("Price", R.id.ratingCircles, "3");
        rate("Overall", R.id.ratingStars, "5");
        Transformation pager = new Transformation(); // the pager stays faded under the text page
        // Samples the pager's running animation at the current animation time; an alpha of 0 means
        // it is fully faded.
        rate.findViewById(R.id.rateProPager).getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), pager);
        assertEquals(0f, pager.getAlpha(), 0f);
        type(rate.findViewById(R.id.noteInput), "Quick and tidy");
        type(rate.findViewById(R.id.dialogNameInput), "Dana");
        Jobs.tap(rate.findViewById(R.id.submitButton));
        // A dialog with a message view marks the end of the send, and only then is the stored
        // review read.
        Jobs.until(host, a -> Jobs.dialog() != null && Jobs.dialog().findViewById(IdRes.message) != null);
        JsonObject review = Host.server.job(id).getAsJsonObject("review");
        assertEquals("Quick and tidy", review.get("text").getAsString());
        assertEquals(5, review.get("totalRank").getAsInt());
        assertEquals(4, review.get("punctuality").getAsInt());
        // Tapping the dialog's icon ends the rating screen, which the next line asserts.
        Jobs.tap(Jobs.dialog().findViewById(IdRes.icon));
        host.run(100);
        assertTrue(rate.isFinishing());
        // Hands the rating screen's result to the past job screen and makes that screen current
        // again.
        Jobs.back(host, pastScreen);
        Jobs.until(host, a -> Jobs.find(past.getWindow().getDecorView(), "Quick and tidy") != null);
        // the screen scrolls to the review; a finger scrolls on; the review's text, name and date are on the screen
        Jobs.frames(past);
        Views.swipeUp(past.findViewById(R.id.scrollView));
        Jobs.frames(past);
        for (String shown : new String[] {"Quick and tidy", "Dana", "Reviewed on"}) {
            // getGlobalVisibleRect returns false for a view scrolled off the screen, so each text
            // must really be in view after the swipe.
            assertTrue(shown, Jobs.find(past.findViewById(R.id.reviewView), shown).getGlobalVisibleRect(new Rect()));
        }
        // Once the job has a review, the button that started it is gone.
        assertEquals(View.GONE, past.findViewById(R.id.actionButton).getVisibility());
    }

    @Test
    public void ratingsGivenBeforeTheScreenIsRecreatedAreSent() throws Exception {
        long id = Jobs.newJob(1);
        review(id);
        rate("Timing", R.id.ratingCircles, "4");
        // Recreation replaces the activity instance, so punctuality 4 on the server proves the
        // rating given before it was kept.
        host.controller.recreate(); // e.g. the phone is turned
        host.run(600);
        rate("Professionalism", R.id.ratingCircles, "5");
        rate("Price", R.id.ratingCircles, "3");
        rate("Overall", R.id.ratingStars, "5");
        Activity rate = host.current();
        type(rate.findViewById(R.id.noteInput), "On time");
        Jobs.tap(rate.findViewById(R.id.submitButton));
        Jobs.until(host, a -> Jobs.dialog() != null && Jobs.dialog().findViewById(IdRes.message) != null);
        assertEquals(4, Host.server.job(id).getAsJsonObject("review").get("punctuality").getAsInt());
    }

    @Test
    public void theOverallRatingCannotBeSkippedSoNoTextPageOpensWithoutIt() throws Exception {
        long id = Jobs.newJob(1);
        Activity rate = review(id);
        // Passing hintText with null taps each page's skip, which leaves the first three ratings
        // unset.
        rate("Timing", R.id.hintText, null);
        rate("Professionalism", R.id.hintText, null);
        rate("Price", R.id.hintText, null);
        View overall = Jobs.find(rate.getWindow().getDecorView(), "Overall");
        while (overall.findViewById(R.id.hintText) == null) overall = (View) overall.getParent();
        // On the overall page the skip is present but invisible, so it cannot be tapped.
        assertEquals(View.INVISIBLE, overall.findViewById(R.id.hintText).getVisibility());
        // No note input means the text page never opened, and the server holds no review.
        assertNull(rate.findViewById(R.id.noteInput));
        assertFalse(Host.server.job(id).has("review"));
        // the close icon asks before leaving; its Exit leaves
        Jobs.tap(rate.findViewById(R.id.rateProIcon));
        Jobs.tap(Jobs.dialog(), "Exit");
        // Frames let the dialog and the screen run their close before finishing is checked.
        Jobs.frames(rate);
        assertTrue(rate.isFinishing());
    }
}
