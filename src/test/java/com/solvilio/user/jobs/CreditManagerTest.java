/*
 * Checks the payment methods screen against what the server holds for user 1001. Each test opens
 * the screen through cards(). It then either deletes a card added straight on the server or goes
 * through the payment page with or without a paid answer, waiting through Jobs.until for
 * asynchronous answers.
 */
package com.solvilio.user.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.YaadPayments.YaadPay.YaadPaymentActivity;
import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.creditManagerScreen.CreditManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.util.ErrorMessages;
import resources.IdRes;

/** The saved cards of the side menu's payment methods: list, delete, add through the payment page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditManagerTest {
    /**
     * Set by cards() and passed to Jobs.until, which waits with it.
     */
    private Host host;

    /**
     * Returns only once the card ending 4242 shows, so later lookups don't race the first load of
     * the list.
     */
    private Activity cards() throws Exception {
        host = Jobs.start();
        Activity cards = Jobs.menu(host, "Payment methods");
        assertTrue(cards instanceof CreditManagerActivity);
        Jobs.until(host, a -> Jobs.find(cards.getWindow().getDecorView(), "**4242") != null);
        return cards;
    }

    /**
     * A text match on the JSON answer: it is true only when a lastDigits field equals the digits
     * exactly, so "7777" matches but "77" does not.
     */
    private static boolean onServer(String digits) throws Exception {
        return Jobs.api("GET", "users/1001/paymentMethods", "").toString().contains("\"lastDigits\":\"" + digits + "\"");
    }

    @Test
    public void listsTheCardsAndDeletesOne() throws Exception {
        // The second card is added on the server before the screen opens, so it arrives in the
        // list the screen first loads.
        Jobs.api("POST", "users/1001/paymentMethods", "{\"lastDigits\":\"7777\",\"expMonth\":\"01\",\"expYear\":\"2029\",\"cardBrandId\":5}");
        Activity cards = cards();
        assertNotNull(Jobs.find(cards.getWindow().getDecorView(), "**4242"));
        Jobs.tap(cards.getWindow().getDecorView(), "**7777", IdRes.editProfileBtn);
        assertNotNull(Jobs.find(Jobs.dialog(), "Delete this saved card?"));
        Jobs.tap(Jobs.dialog(), "Delete");
        // The row goes away only after the delete answer arrives, hence the wait.
        Jobs.until(host, a -> Jobs.find(cards.getWindow().getDecorView(), "**7777") == null);
        // The card is checked on the server too, so a screen that merely hid the row would fail.
        assertFalse(onServer("7777"));
        assertNull(Jobs.find(cards.getWindow().getDecorView(), "**7777"));
    }

    @Test
    public void aPaidPageAddsTheCard() throws Exception {
        Activity cards = cards();
        Jobs.tap(cards.findViewById(IdRes.frame));
        // The answer is set before the page opens. Its L4digit value, 2468, is what the new row
        // must show as **2468 and what the server must hold.
        YaadPaymentActivity.setSuccessAnswer(Map.of("firstname", "Dana", "UserId", "1001", "Tmonth", "06", "Tyear", "2032", "L4digit", "2468"));
        Jobs.payPage(cards);
        Jobs.until(host, a -> Jobs.find(cards.getWindow().getDecorView(), "**2468") != null);
        assertTrue(onServer("2468"));
        assertNotNull(Jobs.find(cards.getWindow().getDecorView(), "**2468"));
    }

    @Test
    public void theUnpaidPageAddsNothingAndShowsTheError() throws Exception {
        Activity cards = cards();
        // Counting before and after keeps the test independent of how many cards the seed holds.
        int before = Jobs.api("GET", "users/1001/paymentMethods", "").getAsJsonArray("paymentMethods").size();
        Jobs.tap(cards.findViewById(IdRes.frame));
        Jobs.payPage(cards);
        // No paid answer is set here, so the test waits for the dialog showing the message
        // ErrorMessages gives for a null code.
        Jobs.until(host, a -> Jobs.find(Jobs.dialog(), ErrorMessages.getMessage(null)) != null);
        // The server's list must keep its earlier size.
        assertEquals(before, Jobs.api("GET", "users/1001/paymentMethods", "").getAsJsonArray("paymentMethods").size());
        assertNotNull(Jobs.find(Jobs.dialog(), ErrorMessages.getMessage(null)));
    }
}
