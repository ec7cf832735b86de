package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.priceListScreen.PriceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import resources.IdRes;

/** The price list, opened from the side menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PriceListTest {

    @Test
    public void categoriesWithSearchThenOneCategorysWorkTypes() throws Exception {
        Host host = Menu.home();
        Activity list = Menu.pick(host, "Price list");
        View recycler = list.findViewById(IdRes.recyclerView);
        Menu.until(host, () -> Views.find(recycler, "Electricity prices") != null, 5000);
        // only the categories that have a price list
        assertEquals("Plumbing prices|Electricity prices|", Menu.texts(recycler));

        AutoCompleteTextView search = list.findViewById(IdRes.categoriesAutoComplete);
        search.requestFocus();
        // "zzz" matches no category. After 300 ms of filtering the adapter is empty and no popup
        // shows.
        search.setText("zzz");
        host.run(300);
        assertEquals(0, search.getAdapter().getCount());
        assertFalse(search.isPopupShowing());
        // the reset icon clears the search
        Views.tap(list.findViewById(IdRes.categoriesIcon));
        host.run(100);
        assertEquals("", search.getText().toString());
        // With the text cleared, the reset icon is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.findViewById(IdRes.categoriesIcon).getVisibility());

        // "lea" leaves exactly one suggestion, the category with id 67 that opens as "Plumbing
        // prices".
        search.setText("lea");
        Menu.until(host, search::isPopupShowing, 3000);
        assertEquals(1, search.getAdapter().getCount());
        // the suggestion chosen opens that category's work types, for result 9001
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(search, "mPopup")).getListView();
        Menu.until(host, () -> suggestions.getChildCount() > 0, 3000);
        Views.tap(suggestions.getChildAt(0));
        // The next screen is taken as whatever activity replaces the list, and its intent is
        // checked after that.
        Activity single = Menu.until(host, () -> host.current() != list, 5000);
        Intent opened = single.getIntent();
        assertEquals(PriceListActivity.PriceListType.SINGLE, opened.getSerializableExtra("type"));
        assertEquals(67, opened.getIntExtra("category_id", 0));
        assertEquals(9001, opened.getIntExtra("requestCode", 0));
        View types = single.findViewById(IdRes.recyclerView);
        Menu.until(host, () -> Views.find(types, "Faucets") != null, 5000);
        assertNotNull(Views.find(single.getWindow().getDecorView(), "Price list: Plumbing prices"));
        // Before expansion each work type shows only its heading and summary rows, e.g.
        // "Faucets|Faucets and mixers|" with no sub-types.
        assertEquals("Drains|Drain opening|250-450|Price per visit|Faucets|Faucets and mixers|", Menu.texts(types));
        // a work type with sub-types opens them with their prices
        Menu.tap(types, "Faucets");
        // Waiting for a non-zero height makes sure the expanded sub-type has been laid out, not
        // just bound. The extra 500 ms before the texts are read lets the expansion settle.
        Menu.until(host, () -> Views.find(types, "Fix a dripping faucet") != null && Views.find(types, "Fix a dripping faucet").getHeight() > 0, 5000);
        host.run(500);
        assertTrue(Menu.texts(types), Menu.texts(types).endsWith("|Faucets|Faucets and mixers|Replace a faucet|150-220|Parts not included|Fix a dripping faucet|120-180|"));
        // getGlobalVisibleRect returning true means the sub-type's price is actually on screen.
        assertTrue(Views.find(types, "120-180").getGlobalVisibleRect(new Rect()));

        // back on the list, the result clears the search
        single.onBackPressed();
        // Robolectric does not pass the result back by itself, so the single screen's result code
        // is handed to the list by hand. The list then clears its search.
        Shadows.shadowOf(list).receiveResult(opened, Shadows.shadowOf(single).getResultCode(), null);
        assertEquals("", search.getText().toString());
    }

    @Test
    public void aTappedCategoryOpensOnceForTapsWithinHalfASecond() throws Exception {
        Host host = Menu.home();
        Activity list = Menu.pick(host, "Price list");
        View recycler = list.findViewById(IdRes.recyclerView);
        Menu.until(host, () -> Views.find(recycler, "Electricity prices") != null, 5000);
        host.run(500);
        // Both taps come 500 ms after loading and straight after each other, so they fall within
        // the half-second window.
        Menu.tap(recycler, "Electricity prices");
        Menu.tap(recycler, "Electricity prices");
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        // A second started intent being null proves the double tap opened only one screen.
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals(12, opened.getIntExtra("category_id", 0));
        assertEquals("Electricity prices", opened.getStringExtra("category_name"));
        // The captured intent is started to confirm it loads category 12's work types, such as
        // "Lighting".
        Activity single = host.start(PriceListActivity.class, opened);
        Menu.until(host, () -> Views.find(single.findViewById(IdRes.recyclerView), "Lighting") != null, 5000);
    }
}
