/*
 * Walks the order steps from a promotion push, using the fresh signed-in Order that setUp creates
 * for each test. The tests cover the problem list and its price quote dialog, the time-slot rows
 * and their warning, the calendar for another date, and the payment list. Chosen values are read
 * back from the summary screen or the search state. A new card is entered by running the payment
 * activity directly: answerPaymentPage builds it from the intent the screen asked for and hands
 * its result back. No test here reaches toSearch, and there is no tearDown.
 */
package com.solvilio.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.YaadPayments.YaadPay.YaadPaymentActivity;
import com.solvilio.user.ui.screens.proListScreen.ProListActivity;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import analytics.PaymentMethodsManager;
import app.network.ApiClient;

import resources.IdRes;

/** The order steps (problem with its price quote, date and time, payment method) from a push start. */
@RunWith(RobolectricTestRunner.class)
public class OrderStepsTest {
    private Order o;

    @Before
    public void setUp() throws Exception {
        o = new Order();
    }

    @Test
    public void problemTimeAndSavedCardReachTheSummary() throws Exception {
        Activity problems = o.promo();
        // The push opens the problem list, whose texts show the category, the question and the
        // problems.
        assertTrue(Views.texts(problems.getWindow().getDecorView()).contains("Plumbing|What is the problem?:|Blocked drain|"));
        Order.click(o.text("Blocked drain"));
        o.run(500);
        // The quote is closed with its icon first, to check that the icon dismisses it. It is then
        // opened again to be confirmed.
        Views.tap(Order.dialog().findViewById(IdRes.button_recycler_icon));
        o.run(500);
        assertNull("the close icon dismisses the price quote", Order.dialog());
        Order.click(o.text("Blocked drain"));
        o.run(500);
        View quote = Order.dialog();
        // The shown texts are the failure message, so a mismatch prints what the dialog held.
        assertTrue(Views.texts(quote), Views.texts(quote).contains("Drains|250-450|Drain opening"));
        Views.tap(Views.find(quote, "Confirm"));
        o.run(800);
        o.slot("Tomorrow", IdRes.line_three);
        Activity pay = o.run(1000);
        String methods = Views.texts(pay.getWindow().getDecorView());
        assertTrue(methods, methods.contains("Payment method|Choose a payment method||Cash|Visa  ****4242|"));
        Order.click(o.text("Visa  ****4242"));
        Activity summary = o.run(800);
        assertTrue(summary instanceof SearchSummaryActivity);
        String lines = Views.texts(summary.getWindow().getDecorView());
        // The line_three slot shows as 12:00-15:00. The date part only has to be digits and
        // slashes, so the check does not depend on the run's date.
        assertTrue(lines, lines.matches(".*Dizengoff 44, Tel Aviv\\|Plumbing - Blocked drain\\|Tomorrow [0-9/]+, 12:00-15:00\\|Credit card Visa\\|.*"));
    }

    @Test
    public void cardAddedOnThePaymentPageIsTheOrdersCard() throws Exception {
        Activity pay = o.toPayment(IdRes.line_two);
        // Fixes the answer the payment activity returns. The last digits 7788 are what identify
        // the new card further down.
        YaadPaymentActivity.setSuccessAnswer(Map.of("firstname", "Dana", "UserId", "1001", "Tmonth", "04", "Tyear", "2031", "L4digit", "7788", "Brand", "4"));
        Order.click(o.last("Add a credit card"));
        answerPaymentPage(pay);
        Activity summary = o.run(1500);
        assertTrue(summary instanceof SearchSummaryActivity);
        // The search state keeps the card's token. The loop finds the saved method with that token
        // and the value 7788; if several match, the last one wins.
        String token = analytics.SearchFlow.getInstance().getSearchState().getCardNumber();
        model.PaymentMethod saved = null;
        for (model.PaymentMethod m : PaymentMethodsManager.INSTANCE.getMethodsForType(PaymentMethodsManager.PaymentListType.CREDIT_ONLY, -1)) {
            if (token.equals(m.getToken()) && "7788".equals(m.getValue())) saved = m;
        }
        assertNotNull("the stand-in holds the new card and the order uses it", saved);
        // Deleting the card keeps it out of the payment lists that later tests see.
        ApiClient.getInstance().getApiService().deletePaymentMethod(saved.getUserId()).execute();
        assertTrue(Views.texts(summary.getWindow().getDecorView()).contains("|Credit card "));
    }

    @Test
    public void unpaidPaymentPageKeepsThePaymentStep() throws Exception {
        Activity pay = o.toPayment(IdRes.line_two);
        Order.click(o.last("Add a credit card"));
        // No success answer is set here. The page's result must leave the flow on the problem-list
        // screen with an empty card number.
        answerPaymentPage(pay);
        assertTrue(o.run(800) instanceof ProListActivity);
        assertEquals(0, analytics.SearchFlow.getInstance().getSearchState().getCardNumber().length());
    }

    @Test
    public void continuingWithoutATimeSlotShowsTheWarning() throws Exception {
        o.promo();
        Order.click(o.text("Leaking faucet"));
        o.run(800);
        Order.click(o.text("Tomorrow"));
        o.run(800);
        // Continue is tapped without ticking any line's check box.
        Views.tap(Order.row(o.text("Tomorrow")).findViewById(IdRes.secondary_button));
        o.run(300);
        // The warning appears while the same screen stays current.
        assertNotNull(o.text("Please choose a meeting time"));
        assertTrue(o.host.current() instanceof ProListActivity);
    }

    @Test
    public void anotherDateIsPickedOnTheCalendar() throws Exception {
        o.promo();
        Order.click(o.text("Leaking faucet"));
        Activity dates = o.run(800);
        Order.click(o.text("Another date"));
        o.run(500);
        View calendar = dates.findViewById(IdRes.calendarContainer);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // the last day on offer this month, low in the calendar, is reached by scrolling it
        LocalDate now = LocalDate.now(), last = now.plusDays(14).getMonth() == now.getMonth() ? now.plusDays(14) : now.withDayOfMonth(now.lengthOfMonth());
        // The last day on offer is today plus 14 days if that falls in the same month, otherwise
        // the month's last day. On the 10th that is the 24th; on the 20th of a 30-day month it is
        // the 30th.
        View day = lastPickableDay(calendar);
        assertEquals(String.valueOf(last.getDayOfMonth()), ((TextView) day).getText().toString());
        Views.tap(day);
        o.run(1000);
        // Picking a day hides the calendar again.
        assertEquals(View.GONE, calendar.getVisibility());
        RecyclerView list = dates.findViewById(IdRes.recyclerView);
        // The picked date's row is taken to be at adapter position 3, and its second line is
        // ticked.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        Order.click(row.findViewById(IdRes.line_two).findViewById(IdRes.check_box));
        Views.tap(row.findViewById(IdRes.secondary_button));
        Activity pay = o.run(1000);
        assertTrue(Views.texts(pay.getWindow().getDecorView()).contains("Payment method|"));
        // The search state holds the picked date formatted as dd/MM/yyyy.
        assertEquals(last.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), analytics.SearchFlow.getInstance().getSearchState().getDateLabel());
    }

    /**
     * Searches depth-first, visiting children from last to first. It returns the first clickable
     * TextView whose text is all digits, which is the last pickable day in layout order, or null
     * if there is none.
     */
    private static View lastPickableDay(View v) {
        if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().matches("[0-9]+")) return v;
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View f = lastPickableDay(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    /** Runs the payment page the screen asked for (once the tap's click has run) and hands its answer back to the screen. */
    private static void answerPaymentPage(Activity from) {
        // Running the looper first lets the tap's click issue its request for a result before that
        // request is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = Shadows.shadowOf(from);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // setup takes the page through create, start and resume, and its result code and intent
        // are read afterwards.
        ShadowActivity page = Shadows.shadowOf(Robolectric.buildActivity(YaadPaymentActivity.class, asked.intent).setup().get());
        // The result goes back to the screen that asked, matched by the same intent.
        shadow.receiveResult(asked.intent, page.getResultCode(), page.getResultIntent());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
