/*
 * Checks the network layer against the server that Host starts, with the process reset before each
 * test. One test asks the category repository for the problems of id 999 and expects the
 * observer's first wrapper to carry a NetworkError, followed by an "API Error" post on the server.
 * The other signs in user 1002, opens job 4003, confirms the call popup and waits for the server
 * to log the call click with the customer, business and phone.
 */
package com.solvilio.user.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import analytics.Preferences.PrefKey;
import app.activity.BaseActivity2;
import app.repository.CategoryRepository;
import app.repository.DataWrapper;
import model.NetworkError;
import resources.IdRes;

/** Categories through the network layer, error reports, the call-click log. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.resetProcess();
    }

    @Test
    public void errorStatusReachesCallerAsNetworkErrorAndSlack() throws Exception {
        // The server keeps its posts across tests, so counting them first lets the later check
        // skip every post made before this test.
        int before = Host.server.slackPosts().size();
        List<DataWrapper> got = new ArrayList<>();
        // observeForever needs no lifecycle owner. Each emitted wrapper is collected, so the wait
        // below ends on the first one.
        CategoryRepository.INSTANCE.loadProblems(999).observeForever(got::add);
        assertTrue(Net.await(() -> !got.isEmpty(), 5000));
        assertEquals(new NetworkError(null, -1, 555), got.get(0).getErrorData());
        // This is awaited separately because the observer firing does not prove the post has been
        // made.
        assertTrue(Net.await(() -> Host.server.slackPosts().stream().skip(before).anyMatch(p -> p.contains("API Error")), 5000));
    }

    @Test
    public void callClickOnUpcomingJobReachesCallLog() throws Exception {
        // user 1002 is not a test profile, whose clicks are never logged
        Net.prefs().setLong(PrefKey.UserId, 1002L);
        Net.prefs().setString(PrefKey.JwtToken, "seed-jwt-1002");
        Net.prefs().setFlag(PrefKey.Activated, true);
        host.launch();
        BaseActivity2 home = (BaseActivity2) host.run(4000);
        // The job screen is started from the home screen as context. The four flags are passed as
        // false.
        Activity job = host.start(JobActivity.class, JobActivity.Companion.createIntent(home, 4003L, false, false, false, false));
        host.run(1500);
        Views.tap(job.findViewById(IdRes.name_text));
        host.run(100);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(Views.find(popup.getWindow().getDecorView(), "Call Cohen Plumbing?"));
        Views.tap(Views.find(popup.getWindow().getDecorView(), "Call")); // the popup's call action
        // Only a click whose location field matches this popup's action satisfies the wait. Clicks
        // logged with any other location are ignored.
        Predicate<Map<String, String>> approved = c -> "ApproveJaltaVoCallPro".equals(c.get("location"));
        assertTrue(Net.await(() -> Host.server.callClicks().stream().anyMatch(approved), 5000));
        // The await above already found a match, so findFirst is not empty here.
        Map<String, String> click = Host.server.callClicks().stream().filter(approved).findFirst().get();
        assertEquals("1002", click.get("customerId"));
        assertEquals("Cohen Plumbing", click.get("bizName"));
        assertEquals("0521110001", click.get("phone"));
    }
}
