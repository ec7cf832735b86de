package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.ExitActivity;
import com.solvilio.user.ui.screens.WebviewActivity;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.creditManagerScreen.CreditManagerActivity;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.jobsListScreen.JobsListActivity;
import com.solvilio.user.ui.screens.priceListScreen.PriceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import analytics.Preferences;
import resources.IdRes;

/** The side menu (BaseActivity2 + MenuRouter) from the signed-in start on Categories. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuTest {

    @Test
    public void theConfigsEntriesOpenTheirScreens() throws Exception {
        Host host = Menu.home();
        Menu.openDrawer(host);
        View drawer = host.current().findViewById(IdRes.drawerRecycler);
        // Menu.texts joins the drawer's texts with "|" in screen order. The pattern fixes the
        // order from the next-job card (whose "Meeting: " line varies) down to Price list, and
        // ends in .* so the rows below are not pinned. The texts are also passed as the failure
        // message.
        assertTrue(Menu.texts(drawer), Menu.texts(drawer).matches("Meeting: .*\\|Levi Pipes-Plumber\\|Call the pro\\|Order a professional\\|Upcoming jobs\\|1\\|Past jobs\\|Price list\\|.*"));
        // Rows past Price list are each checked with Menu.row, where a non-null result means the
        // row exists.
        for (String entry : new String[] {"How it works", "About us", "Mediation center", "Terms of use", "Exit", "Version 5.53.1"}) {
            assertNotNull(entry, Menu.row(host, entry));
        }

        // Both job-list entries open JobsListActivity and are told apart only by the serializable
        // listType extra. Menu.pick is called here without openDrawer and returns the screen the
        // entry opened.
        Activity a = Menu.pick(host, "Upcoming jobs");
        assertEquals(JobsListActivity.JobListType.FUTURE, a.getIntent().getSerializableExtra("listType"));
        a = Menu.pick(host, "Past jobs");
        assertEquals(JobsListActivity.JobListType.PAST, a.getIntent().getSerializableExtra("listType"));
        assertTrue(Menu.pick(host, "Price list") instanceof PriceListActivity);
        assertTrue(Menu.pick(host, "Payment methods") instanceof CreditManagerActivity);
        a = Menu.pick(host, "Mediation center");
        assertEquals(WebviewActivity.class, a.getClass());
        // The mediation row opens the generic WebviewActivity, so the page is identified by the
        // url extra built from the server's base URL.
        assertEquals(Host.server.baseUrl() + "pages/mediation", a.getIntent().getStringExtra("url"));
        assertTrue(Menu.pick(host, "Order a professional") instanceof CategoriesActivity);

        // the next-job card heading the drawer opens that job
        Menu.openDrawer(host);
        Menu.tap(host.current().findViewById(IdRes.drawerRecycler), "Levi Pipes-Plumber");
        // The card's tap is checked by the job id on the JobActivity reached, 4002.
        a = Menu.until(host, () -> host.current() instanceof JobActivity, 5000);
        assertEquals(4002L, ((JobActivity) a).getJobId());
    }

    @Test
    public void anEntryIsNotReopenedFromItsOwnScreen() throws Exception {
        // Opening Price list and then picking it again from its own screen must only close the
        // drawer, so the current activity stays the same instance.
        Host host = Menu.home();
        Activity list = Menu.pick(host, "Price list");
        Menu.openDrawer(host);
        Views.tap(Menu.row(host, "Price list"));
        Menu.until(host, () -> !Menu.drawer(host).isDrawerVisible(android.view.Gravity.LEFT), 5000);
        // The extra 300 ms after the drawer closes lets any late screen start happen before
        // current() is compared.
        host.run(300);
        assertEquals(list, host.current());
    }

    @Test
    public void proArrivalAndPostponementRepliesReachTheServer() throws Exception {
        Host host = Menu.home();
        // The inner Menu.push builds a payload for type 11 on job 4002 and the outer one delivers
        // it. The server records the answer to the arrival question in the job's _proArrived
        // field, false for "Not yet".
        Menu.push(Menu.push(11, 4002, "Has the pro arrived?"));
        Menu.until(host, () -> Menu.dialog() != null, 3000);
        Menu.tapInDialog("Not yet");
        Menu.until(host, () -> Host.server.job(4002).has("_proArrived"), 5000);
        assertEquals(false, Host.server.job(4002).get("_proArrived").getAsBoolean());

        Menu.push(Menu.push(30, 4002, "The pro asks to postpone"));
        // The condition also requires an "Approve" control, so the tap is not made on a dialog
        // that lacks it.
        Menu.until(host, () -> Menu.dialog() != null && Views.find(Menu.dialog().getWindow().getDecorView(), "Approve") != null, 3000);
        Menu.tapInDialog("Approve");
        Menu.until(host, () -> Host.server.job(4002).has("_postponeApproved"), 5000);
        assertEquals(true, Host.server.job(4002).get("_postponeApproved").getAsBoolean());
    }

    @Test
    public void maintenanceModeOffersLogoutWhichEndsTheSession() throws Exception {
        // A user id of -1, a null JWT and a cleared Activated flag together show the session was
        // ended by the maintenance logout.
        Preferences prefs = Preferences.getInstance(Menu.logOutInMaintenance().current());
        assertEquals(-1L, prefs.getLong(Preferences.PrefKey.UserId));
        assertEquals(null, prefs.getString(Preferences.PrefKey.JwtToken));
        assertEquals(false, prefs.getFlag(Preferences.PrefKey.Activated));
    }

    @Test
    public void aConfigAskingForANewerVersionOffersTheUpdate() throws Exception {
        // config returns the previous value, which the finally block restores. The 9.0.0 minimum
        // is above the 5.53.1 version shown at the drawer's foot.
        JsonElement old = Host.startServer().config("minAppVersionAndroid", new JsonPrimitive("9.0.0"));
        try {
            Host host = Menu.home();
            Menu.until(host, () -> Menu.dialog() != null, 3000);
            // its one control, OK, opens the app's store page
            Menu.tapInDialog("OK");
            ShadowLooper.idleMainLooper();
            Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=" + host.current().getPackageName(), store.getDataString());
        } finally {
            Host.server.config("minAppVersionAndroid", old);
        }
    }

    @Test
    public void exitFromTheDrawerClosesTheApp() throws Exception {
        Host host = Menu.home();
        Menu.openDrawer(host);
        // the version row at the drawer's foot asks to leave the app
        Views.tap(Menu.row(host, "Version 5.53.1"));
        Menu.until(host, () -> Menu.dialog() != null, 3000);
        Menu.tapInDialog("Exit");
        Activity exit = Menu.until(host, () -> host.current() instanceof ExitActivity, 3000);
        // ExitActivity is started with CLEAR_TASK and is already finishing, which together take
        // the app off screen.
        assertTrue((exit.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(exit.isFinishing());
    }
}
