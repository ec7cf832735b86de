/*
 * Checks the app's background parts as launch, logout and a broadcast reach them: the registration
 * service, a bound service used during a maintenance logout, and the alarm receiver. Robolectric
 * only records started services, so the registration test builds the service from the recorded
 * intent. Bound services are created for real through a system property that the logout test sets
 * and then clears. Every test begins from Menu.newProcess, either directly or through
 * logOutInMaintenance.
 */
package com.solvilio.user.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solvilio.user.data.service.AlarmReceiver;
import com.solvilio.user.data.service.RegistrationIntentService;
import com.solvilio.user.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import analytics.Preferences;

/** The background parts, reached from the app's screens (BaseActivity starts and binds them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BackgroundTest {

    @Test
    public void theStartRunsRegistrationWhichStoresTheToken() throws Exception {
        Menu.newProcess();
        new Host().launch();
        Application app = RuntimeEnvironment.getApplication();
        // The first service the launch asked to start must be the registration service.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // the host runs the started service, as Android would
        Robolectric.buildService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        Preferences prefs = Preferences.getInstance(app);
        // Polls the flag while the main looper runs, failing after 5 s.
        Menu.idle(() -> prefs.getFlag(Preferences.PrefKey.SentTokenToServer), 5000);
        String[] token = new String[1];
        // The token comes back through a listener, so a one-slot array carries it out of the
        // lambda.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(t -> token[0] = t);
        Menu.idle(() -> token[0] != null, 1000);
        assertEquals(token[0], prefs.getString(Preferences.PrefKey.DeviceToken));
        // The stored device id must equal the ANDROID_ID that the settings provider returns.
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID), prefs.getString(Preferences.PrefKey.DeviceId));
    }

    @Test
    public void logoutWithTheBoundProfessionalsServiceEndsTheSessionInAVerificationTask() throws Exception {
        // the host creates bound services for real, as Android does
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            ShadowLog.clear();
            Activity verification = Menu.logOutInMaintenance().current();
            // This log line from ProApp shows that the bound service's onBind ran.
            assertTrue(ShadowLog.getLogsForTag("ProApp").stream().anyMatch(l -> "service onBind".equals(l.msg)));
            // Logout leaves no JWT and a user id that reads back as -1.
            assertEquals(null, Preferences.getInstance(verification).getString(Preferences.PrefKey.JwtToken));
            assertEquals(-1L, Preferences.getInstance(verification).getLong(Preferences.PrefKey.UserId));
            int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            // Masking with both flags checks that each one is set, whatever other flags the intent
            // carries.
            assertEquals(newTask, verification.getIntent().getFlags() & newTask);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void theAlarmClearsThePaymentFlag() throws Exception {
        Menu.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Preferences prefs = Preferences.getInstance(app);
        prefs.setFlag(Preferences.PrefKey.PaymentProcess, true);
        // An explicit intent sends the broadcast to AlarmReceiver, and idling the looper lets the
        // receiver run before the flag is read.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getFlag(Preferences.PrefKey.PaymentProcess));
    }
}
