package com.solvilio.user.net;

import android.app.Activity;
import com.solvilio.user.host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Explore {
    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) {
            android.view.View c = v;
            while (c != null && !c.hasOnClickListeners()) c = c.getParent() instanceof android.view.View ? (android.view.View) c.getParent() : null;
            return c != null ? c : v;
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        analytics.Preferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setLong(analytics.Preferences.PrefKey.UserId, 1002L);
        analytics.Preferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setString(analytics.Preferences.PrefKey.JwtToken, "seed-jwt-1002");
        Host host = new Host();
        host.launch();
        Activity a = host.run(4000);
        System.out.println("[x] " + a.getClass().getName());
        host.screenshot("/tmp/build-pnet/shots/cat.png");
        Object[] w = new Object[1];
        new app.maps.PlacesViewModel().loadAvailability(67, new model.GeoPoint(32.0852, 34.782)).observeForever(x -> w[0] = x);
        host.run(1500);
        System.out.println("[x] " + w[0]);
        host.start(com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity.class,
            com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity.Companion.createIntent((app.activity.BaseActivity2) a, false,
            (com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse) ((app.repository.DataWrapper) w[0]).getData()));
        a = host.run(1500);
        host.screenshot("/tmp/build-pnet/shots/opts.png");
        find(a.getWindow().getDecorView(), "0521110001").performClick();
        host.run(1000);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("[x] dialog " + d);
        find(d.getWindow().getDecorView(), "Call").performClick();
        host.run(1500);
        System.out.println("[x] clicks " + Host.server.callClicks());
    }
}
