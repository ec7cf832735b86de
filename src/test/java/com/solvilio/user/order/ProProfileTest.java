/*
 * Opens the profile of business 2001 from the offers screen. It checks the header, scores and
 * reviews against the server's record, loads the second page of reviews, and books the pro from
 * the profile. rows scrolls to every adapter position so that each row is laid out before its
 * texts are read. review builds the text one review is expected to show. tearDown cancels the
 * search only if it is still open.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import resources.IdRes;

/** An offer's pro profile during a search: scores, reviews page by page, and booking the pro from it. */
@RunWith(RobolectricTestRunner.class)
public class ProProfileTest {
    private Order o;

    @After
    public void tearDown() throws Exception {
        o.close();
    }

    @Test
    public void reviewsLoadPageByPageAndTheProIsBookedFromTheProfile() throws Exception {
        o = new Order();
        OffersTest.offers(o);
        JsonObject biz = o.offer(0);
        // Scans the offers from index 1 until business 2001. If that business is absent, offer
        // throws once the index passes the list's end.
        for (int i = 1; biz.get("businessId").getAsInt() != 2001; i++) biz = o.offer(i);
        JsonArray reviews = biz.getAsJsonArray("_reviews");
        // The avatar in that business's card opens its profile.
        Views.tap(OffersTest.card(o.text(biz.get("ownerName").getAsString())).findViewById(IdRes.avatarImage));
        Activity p = o.run(1000);
        assertTrue(p instanceof ProProfileActivity);
        String shown = Views.texts(p.getWindow().getDecorView());
        // The shown review count must equal the size of the server's _reviews array.
        assertTrue(shown, shown.contains("|" + biz.get("businessName").getAsString() + "|" + biz.get("ownerName").getAsString() + "|" + reviews.size() + " reviews|"));
        // The ranks are joined through JsonElement's toString, so a numeric rank of 87 must show
        // as 87%.
        assertTrue(shown, shown.contains("|Punctuality|" + biz.get("punctualityRank") + "%|Professionalism|" + biz.get("professionalismRank") + "%|Fair price|" + biz.get("fairPriceRank") + "%|"));
        RecyclerView list = p.findViewById(IdRes.recyclerView);
        String rows1 = rows(list);
        // Review index 2 shows and index 3 does not, so the first page holds reviews 0 to 2.
        assertTrue("a page holds three reviews", rows1.contains(review(reviews, 2)) && !rows1.contains(review(reviews, 3)));
        int rows = list.getAdapter().getItemCount();
        // The load-more row is taken to be at position 5. It is scrolled into view so that
        // findViewByPosition can return it.
        list.scrollToPosition(5);
        o.run(100);
        Views.tap(Views.find(list.getLayoutManager().findViewByPosition(5), "More reviews"));
        o.run(1000);
        assertTrue(rows(list).contains(review(reviews, 3)));
        int more = Math.min(3, reviews.size() - 3);
        // With 5 reviews, more is 2 and the load-more row goes because 5 ≤ 6, so the count rises
        // by 1. With 10 reviews, more is 3 and the row stays, so the count rises by 3.
        assertEquals("the next page in, the load-more row out after the last", rows + more - (reviews.size() <= 6 ? 1 : 0), list.getAdapter().getItemCount());
        // The profile's button books this pro. The server must then record 2001 as the approved
        // business.
        Views.tap(p.findViewById(IdRes.recyclerButton));
        Activity job = o.until(JobActivity.class, 2500);
        assertTrue(job instanceof JobActivity);
        assertTrue(ShadowToast.showedToast("The job is booked"));
        assertEquals(2001, Host.server.search(o.search).getAsJsonObject("businessApproved").get("businessId").getAsInt());
    }

    /** What the list's rows show, scrolling through them. */
    private String rows(RecyclerView list) throws Exception {
        // Rows off screen have no view, so each position is scrolled to and given 100 ms to lay
        // out before its texts are appended.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            o.run(100);
            sb.append(Views.texts(list.getLayoutManager().findViewByPosition(i)));
        }
        return sb.toString();
    }

    private static String review(JsonArray reviews, int i) {
        JsonObject r = reviews.get(i).getAsJsonObject();
        // A review shows as its name and city joined by a comma, followed by its text, each
        // between bars.
        return "|" + r.get("name").getAsString() + ", " + r.get("city").getAsString() + "|" + r.get("text").getAsString() + "|";
    }
}
