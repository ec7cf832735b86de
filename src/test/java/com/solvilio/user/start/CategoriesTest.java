/*
 * Checks the categories home of a signed-in user: the keyword search and its exit, the no-results
 * state and its reset, and picking a category in the mode the summary opens. The search helper
 * types into search_input, taps search and waits until the categories list is hidden. That state
 * serves both a match and the empty state. pickInSummaryMode starts Categories with the summary
 * intent from whatever screen is current and waits for the next screen given, so one test can call
 * it twice in a row.
 */
package com.solvilio.user.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.proListScreen.ProListActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.SearchFlow;

/** The categories home, its keyword search and its reset, and what picking a category opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private final Host host = new Host();
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
        Host.signIn();
        host.launch();
        home = Ui.until(host, CategoriesActivity.class);
        assertTrue(home.toString(), home instanceof CategoriesActivity);
    }

    private void search(String keyword) throws Exception {
        ((TextView) home.findViewById(R.id.search_input)).setText(keyword);
        // After setting the text, tapping search runs the keyword search.
        Views.tap(home.findViewById(R.id.search));
        // Waiting on the categories to hide, not on results, lets the same helper serve a search
        // with no match.
        Ui.until(host, () -> !home.findViewById(R.id.categories).isShown());
    }

    /** Opens Categories as the summary screen does (to change the category) and picks one. */
    private Activity pickInSummaryMode(String category, Class<? extends Activity> next) throws Exception {
        Activity from = host.current();
        // The intent is started from the current activity, as the summary screen would start it.
        from.startActivity(CategoriesActivity.createSummaryIntent(from, null, true));
        // Waiting for the current screen to change, as well as for the category to show, keeps the
        // tap off the previous screen's copy of the same text.
        Ui.until(host, () -> host.current() != from && Views.find(host.current().getWindow().getDecorView(), category) != null);
        Ui.tap(category);
        return Ui.until(host, next);
    }

    @Test
    public void keywordSearchNarrowsTheCategoriesAndPickingOneOpensTheMap() throws Exception {
        assertTrue(Views.texts(home).contains("Popular searches|Plumbing|Electricity|Locks|"));
        search("lock");
        String found = Views.texts(home.findViewById(R.id.searchResultsList));
        // assertEquals, not contains, shows that Locksmiths is the only match for lock.
        assertEquals("Locksmiths|", found);
        Views.tap(home.findViewById(R.id.exitSearchBtn));
        host.run(200);
        assertTrue(home.findViewById(R.id.categories).isShown());
        assertFalse(home.findViewById(R.id.searchResultsList).isShown());
        search("lock");
        Views.tap(Views.find(home.findViewById(R.id.searchResultsList), "Locksmiths"));
        Activity a = Ui.until(host, MapActivity.class);
        assertTrue(a.toString(), a instanceof MapActivity);
        // The pick carries the user's stored address into SearchFlow's state, and its number is
        // checked as 31.
        assertEquals(31, SearchFlow.getInstance().getSearchState().getAddressNumber());
    }

    @Test
    public void searchWithNoMatchShowsTheNoResultsStateAndItsActionShowsTheCategories() throws Exception {
        assertFalse(home.findViewById(R.id.empty).isShown());
        search("carpenter");
        View empty = home.findViewById(R.id.empty);
        assertTrue(empty.isShown());
        assertTrue(Views.texts(empty).contains("carpenter"));
        assertFalse(home.findViewById(R.id.categories).isShown());
        Ui.tap("Show all categories");
        host.run(200);
        assertFalse(empty.isShown());
        assertTrue(home.findViewById(R.id.categories).isShown());
        // The reset also empties the search input, not just the shown lists.
        assertEquals("", ((TextView) home.findViewById(R.id.search_input)).getText().toString());
    }

    /** From the summary, a pick checks availability at the address: online pros lead to the problems, else to the list. */
    @Test
    public void fromTheSummaryAPickChecksAvailabilityFirst() throws Exception {
        Activity a = pickInSummaryMode("Plumbing", ProListActivity.class);
        assertTrue(a.toString(), a instanceof ProListActivity);
        assertTrue(Views.texts(a), Views.texts(a).contains("Blocked drain"));
        // The second pick starts from the ProListActivity the first one reached, since
        // pickInSummaryMode starts from whatever screen is current.
        a = pickInSummaryMode("Locks", SearchOptionsActivity.class);
        assertTrue(a.toString(), a instanceof SearchOptionsActivity);
        assertTrue(Views.texts(a), Views.texts(a).contains("Key Point"));
    }
}
