package com.solvilio.user.start;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilio.user.R;
import com.solvilio.user.host.Host;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.Preferences;
import analytics.Preferences.PrefKey;

/** Jobs 1 and 2: the start from Splash, phone verification and device registration. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void newUserVerifiesPhoneAndReachesCategories() throws Exception {
        host.launch();
        Activity a = host.run(2000);
        assertTrue(a instanceof VerificationActivity);
        ((TextView) a.findViewById(R.id.phoneInput)).setText("0509876543");
        a.findViewById(R.id.sendCodeButton).performClick();
        host.run(1500);
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        int serial = prefs.getInt(PrefKey.SerializedDeviceId);
        String code = Host.server.smsCodeFor(serial);
        assertNotNull(code);
        ((TextView) a.findViewById(R.id.codeInput)).setText(code);
        a.findViewById(R.id.verifyButton).performClick();
        a = host.run(3000);
        assertTrue(a.toString(), a instanceof CategoriesActivity);
        System.out.println(texts(a.getWindow().getDecorView()));
        assertTrue(prefs.getFlag(PrefKey.Activated));
    }
}
