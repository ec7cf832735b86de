/*
 * Tests for push messages from delivery to the screen or popup they open. In one signed-in session
 * a run of push types each opens its popup and is dismissed by its own control, then three types
 * open or reopen screens. With no screen showing, a promotion push becomes notification 108, whose
 * tap intent leads through the splash to the pro list carrying the promotion. A new FCM token sent
 * to FcmListenerService is stored and then registered on the server as the device's push token.
 */
package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solvilio.user.data.service.FcmListenerService;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proListScreen.ProListActivity;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import analytics.Preferences;
import app.push2.Promotion;

/** Push messages through FcmListenerService, NotificationRouter and the push2 navigator. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
    /**
     * Promotion payload whose promotionId 7 and categoryId 67 are later read back from the
     * Promotion on ProListActivity.
     */
    static final String PROMOTION = "{\"Message\":\"A deal on plumbing\",\"env\":\"PRODUCTION_SERVER\",\"promotion\":{\"promotionType\":1,"
            + "\"promotionId\":7,\"categoryId\":67,\"categoryName\":\"Plumbing\",\"address\":{\"city\":\"Tel Aviv\",\"street\":\"Dizengoff\","
            + "\"houseNumber\":\"44\",\"latlng\":{\"latitude\":32.085,\"longitude\":34.782}}}}";

    @Test
    public void eachRoutedKindOpensItsPopupOrScreen() throws Exception {
        Host host = Menu.home();
        // reminders (today, tomorrow), pro cancelled, review published, scheduled ongoing and quote, pro arrived,
        // postponed, rank us
        for (int type : new int[] {8, 9, 13, 14, 56, 57, 11, 30, 58}) {
            Menu.push(Menu.push(type, 4002, "Push " + type));
            Menu.until(host, () -> Menu.dialog() != null, 3000);
            // the popup shows its message (review published and rank us: what their controls do)
            String shows = type == 14 ? "See the review,Close" : type == 58 ? "Rate us,Not now" : "Push " + type + (type == 56 || type == 57 ? ",Show the job" : "");
            for (String text : shows.split(",")) {
                assertNotNull(type + " " + Menu.texts(Menu.dialog().getWindow().getDecorView()), Views.find(Menu.dialog().getWindow().getDecorView(), text));
            }
            // a finger leaves it by its own way out (the server's questions, 13, 11 and 30, are answered in MenuTest)
            String out = type == 8 || type == 9 || type == 14 ? "Close" : type == 56 || type == 57 ? "Continue" : type == 58 ? "Not now" : null;
            if (out == null) Menu.dialog().hide();
            else Menu.tapInDialog(out);
            // Waiting for no dialog before the next push keeps the next wait from matching the
            // popup just dismissed.
            Menu.until(host, () -> Menu.dialog() == null, 3000);
        }
        // a finished job to review opens the past job to write the review
        Menu.push(Menu.push(15, 4002, "Write a review"));
        Activity a = Menu.until(host, () -> host.current() instanceof PastJobActivity, 3000);
        // Type 15 opens the past job with WriteReview set.
        assertTrue(a.getIntent().getBooleanExtra("WriteReview", false));
        // a job closed for payment opens the payment of that job
        Menu.push(Menu.push(16, 4002, "Pay for the job"));
        a = Menu.until(host, () -> host.current() instanceof PaymentActivity, 3000);
        assertEquals(4002L, a.getIntent().getLongExtra("jobId", 0));
        // on the payment screen a price update reopens it
        Menu.push(Menu.push(38, 4002, "New price"));
        // Type 38 on the payment screen starts PaymentActivity again with CLEAR_TOP. It is read
        // from the screen's started intents, not launched.
        Intent reopened = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void withNoScreenItPostsNotification108WhoseTapOpensThePromotion() throws Exception {
        Menu.newProcess();
        Host.signIn();
        Menu.push(PROMOTION);
        Context app = RuntimeEnvironment.getApplication();
        Notification n = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(108);
        assertNotNull(n);
        assertEquals(PROMOTION, Preferences.getInstance(app).getString(Preferences.PrefKey.LastNotificationJSon));

        // The notification's PendingIntent is unwrapped to the intent it would start, and that
        // intent is then started on a new Host to follow the tap.
        Intent tap = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Host host = new Host();
        host.start(SplashActivity.class, tap);
        Activity a = Menu.until(host, () -> host.current() instanceof ProListActivity, 5000);
        Promotion promotion = a.getIntent().getParcelableExtra("Promotion");
        assertEquals(7, promotion.getPromotionId());
        assertEquals(67, promotion.getCategoryId());
    }

    @Test
    public void aNewTokenRegistersTheDevice() throws Exception {
        Menu.newProcess();
        Context app = RuntimeEnvironment.getApplication();
        // The NEW_TOKEN action with a "token" extra is delivered through a created service's
        // startCommand.
        Robolectric.buildService(FcmListenerService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fresh-token-21")).create().startCommand(0, 1);
        Preferences prefs = Preferences.getInstance(app);
        assertEquals("fresh-token-21", prefs.getString(Preferences.PrefKey.DeviceToken));
        // A SerializedDeviceId of 0 means the device is not yet registered, so this waits until
        // registration assigns an id.
        Menu.idle(() -> prefs.getInt(Preferences.PrefKey.SerializedDeviceId) != 0, 5000);
        assertEquals("fresh-token-21", Host.server.device(prefs.getInt(Preferences.PrefKey.SerializedDeviceId)).get("pushToken").getAsString());
    }
}
