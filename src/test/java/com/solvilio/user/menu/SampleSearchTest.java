/*
 * Test that DummyActivity, started for a test profile, posts its sample search to the server,
 * finishes itself and opens SearchActivity on that search. The posted body is then checked against
 * the seeded user and sample values.
 */
package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.searchScreen.DummyActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import analytics.SearchFlow;
import analytics.UserProfile;
import model.SearchEngine;

/**
 * DummyActivity (declared in the manifest, started by nothing in the app) posts its sample search for a
 * test profile and opens SearchActivity on it. The seed's user 1001 is a test profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SampleSearchTest {

    @Test
    public void aTestProfilePostsTheSampleSearchAndFollowsIt() throws Exception {
        Host host = Menu.home();
        // DummyActivity is only started once the profile loaded from the server reports a test
        // profile.
        Menu.until(host, () -> UserProfile.getInstance().isTestProfile(), 5000);
        Activity dummy = host.start(DummyActivity.class, new Intent(host.current(), DummyActivity.class));
        Activity search = Menu.until(host, () -> host.current() instanceof SearchActivity, 5000);
        assertTrue(dummy.isFinishing());

        long id = SearchFlow.getInstance().getSearchState().getCreatedAt();
        JsonObject posted = Host.server.search(id);
        // endSearch is called before any assertion, so the search is closed even if one fails.
        Menu.endSearch(id);
        assertEquals(1001L, posted.get("_userId").getAsLong());
        assertEquals(67, posted.get("categoryId").getAsInt());
        assertEquals(405, posted.get("problemId").getAsInt());
        assertEquals(1, posted.get("payType").getAsInt());
        assertEquals("44", posted.getAsJsonObject("address").get("houseNumber").getAsString());
        // The SearchEngine passed to SearchActivity carries the id of the search the server
        // received.
        assertEquals(id, ((SearchEngine) search.getIntent().getParcelableExtra("searchEngine")).getSearchId());
    }
}
