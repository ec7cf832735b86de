/*
 * Drives the app from launch through Splash for four cases: an activated user, a new user
 * verifying a phone, a user stored under older preference keys, and a device the server no longer
 * knows. Each test checks the screen reached and what ends up in Preferences and on the server.
 * setUp resets the process, starts the server and keeps the app's Preferences in prefs.
 * requestCode launches, types a phone number and waits for the code field, and enterCode types a
 * code and taps verify; call them in that order. The retry test points api2.url at a closed port
 * and starts the server again in finally.
 */
package com.solvilio.user.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;
import com.solvilio.user.utils.ProApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;

import analytics.Preferences;
import analytics.Preferences.PrefKey;
import resources.ResourceIdsSecondary;

/** The start from Splash, phone verification and device registration. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The first three categories, in order, as the joined screen text checked after each path that
     * ends on Categories.
     */
    private static final String SEED_CATEGORIES = "Plumbing|Electricity|Locks|";
    private final Host host = new Host();
    private Preferences prefs;

    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
        prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Launches as a new user, types the phone number and asks for the code. */
    private Activity requestCode() throws Exception {
        host.launch();
        Activity a = Ui.until(host, VerificationActivity.class);
        assertTrue(a.toString(), a instanceof VerificationActivity);
        ((TextView) a.findViewById(R.id.phoneInput)).setText("0509876543");
        // Any phone number works here, because the test reads the issued code from the server by
        // device id.
        Views.tap(a.findViewById(R.id.sendCodeButton));
        // The method reference is bound to the code field as found now, and Ui.until polls its
        // isShown.
        Ui.until(host, a.findViewById(R.id.codeInput)::isShown);
        assertTrue(a.findViewById(R.id.codeInput).isShown());
        return a;
    }

    private void enterCode(Activity a, String code) {
        ((TextView) a.findViewById(R.id.codeInput)).setText(code);
        Views.tap(a.findViewById(R.id.verifyButton));
    }

    /** An activated user's start: ProApp from the manifest, the logo, then Categories. */
    @Test
    public void activatedUserGoesFromTheSplashToCategories() throws Exception {
        Host.signIn();
        Activity a = host.launch();
        // A short run lets Splash draw its logo before the app moves on.
        host.run(300);
        assertTrue(a instanceof SplashActivity);
        assertTrue(a.getApplication() instanceof ProApp);
        ImageView logo = a.findViewById(R.id.startImage);
        assertTrue(logo.isShown() && logo.getDrawable() != null);
        a = Ui.until(host, CategoriesActivity.class);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
        assertTrue(Views.texts(a).contains(SEED_CATEGORIES));
    }

    @Test
    public void failedCategoryLoadShowsTheRetryDialogAndRetryLoadsThem() throws Exception {
        Host.signIn();
        // Port 0 lets the system pick a free port, and the socket closes at the end of this try,
        // so api2.url then points at a port nothing listens on.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("api2.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed.getLocalPort() + "/");
        }
        try {
            host.launch();
            // With the server unreachable, the category load fails, and the test waits for the
            // dialog it raises.
            Ui.until(host, () -> ShadowDialog.getLatestDialog() != null);
        } finally {
            // The server is started again whether or not the dialog came, before Retry is tapped.
            Host.startServer();
        }
        Dialog retry = ShadowDialog.getLatestDialog();
        // The label is read from the dialog's own context, so the tap matches the text the app
        // shows.
        String label = retry.getContext().getString(ResourceIdsSecondary.retry);
        assertTrue(retry.isShowing());
        assertTrue(host.current() instanceof SplashActivity);
        Ui.tap(label);
        Activity a = Ui.until(host, CategoriesActivity.class);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
        assertTrue(Views.texts(a).contains(SEED_CATEGORIES));
    }

    /** The device is registered, the issued code verifies the phone, the user lands on Categories. */
    @Test
    public void newUserVerifiesThePhoneAndLandsOnCategories() throws Exception {
        Activity a = requestCode();
        // The device id stored at registration is the key smsCodeFor uses to look up the issued
        // code.
        int device = prefs.getInt(PrefKey.SerializedDeviceId);
        assertTrue(prefs.getFlag(PrefKey.WasDeviceRegistered));
        enterCode(a, Host.server.smsCodeFor(device));
        a = Ui.until(host, CategoriesActivity.class);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
        assertTrue(Views.texts(a).contains(SEED_CATEGORIES));
        assertTrue(prefs.getFlag(PrefKey.Activated));
        long user = prefs.getLong(PrefKey.UserId);
        // A 200 from users/<id> with the stored JWT shows the token works for that user.
        assertEquals(200, Ui.api("GET", "users/" + user, prefs.getString(PrefKey.JwtToken), null).get("status").getAsInt());
    }

    @Test
    public void wrongSmsCodeShowsThePresentersErrorAndStoresNoUser() throws Exception {
        Activity a = requestCode();
        int code = Integer.parseInt(Host.server.smsCodeFor(prefs.getInt(PrefKey.SerializedDeviceId)));
        // Any code but the issued one: 4821 gives 4822, and 9999 gives 1000 rather than 10000, so
        // the wrong code stays in the range 1000 to 9999.
        enterCode(a, String.valueOf(code == 9999 ? 1000 : code + 1));
        TextView error = a.findViewById(R.id.verificationError);
        // error::isShown is bound to this view and polled until the error shows.
        Ui.until(host, error::isShown);
        assertTrue(error.isShown());
        assertEquals(a.getString(R.string.verification_error), error.getText().toString());
        assertFalse(prefs.getFlag(PrefKey.Activated));
        assertTrue(host.current() instanceof VerificationActivity);
    }

    /** A customer stored by an older version (CustomerID, IsActivated "1") is given a JWT at the start. */
    @Test
    public void olderVersionsCustomerGetsAJwtAndGoesToCategories() throws Exception {
        // The older keys hold strings: the id as text and "1" for activated.
        prefs.setString(PrefKey.CustomerID, "1002");
        prefs.setString(PrefKey.IsActivated, "1");
        host.launch();
        Activity a = Ui.until(host, CategoriesActivity.class);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
        assertEquals(1002L, prefs.getLong(PrefKey.UserId));
        // Once UserId is written as a long, the older CustomerID key is cleared.
        assertNull(prefs.getString(PrefKey.CustomerID));
        assertEquals(200, Ui.api("GET", "users/1002", prefs.getString(PrefKey.JwtToken), null).get("status").getAsInt());
    }

    /** 455 (device unknown to the server) on the start's device update: a new FCM token registers the device anew. */
    @Test
    public void deviceTheServerDoesNotKnowIsRegisteredAnew() throws Exception {
        // The stored id 987654 is one the server does not know, and the registered flag makes the
        // start update that device rather than register a new one.
        prefs.setString(PrefKey.DeviceToken, "token-of-a-lost-device");
        prefs.setFlag(PrefKey.WasDeviceRegistered, true);
        prefs.setInt(PrefKey.SerializedDeviceId, 987654);
        host.launch();
        // Waits until a new device id replaces 987654 in preferences.
        Ui.until(host, () -> prefs.getInt(PrefKey.SerializedDeviceId) != 987654);
        int device = prefs.getInt(PrefKey.SerializedDeviceId);
        assertNotEquals(987654, device);
        // A 200 for a PUT with an empty body on the new id shows the server knows that device.
        assertEquals(200, Ui.api("PUT", "devices/" + device, null, "{}").get("status").getAsInt());
    }
}
