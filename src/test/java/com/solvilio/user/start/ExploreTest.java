package com.solvilio.user.start;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilio.user.R;
import com.solvilio.user.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        Host.resetProcess();
        Host.startServer();
        Host.signIn();
        analytics.Preferences prefs = analytics.Preferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setLong(analytics.Preferences.PrefKey.UserId, 1002L);
        prefs.setString(analytics.Preferences.PrefKey.JwtToken, "seed-jwt-1002");
    }

    void shot(String n) throws Exception {
        Activity a = host.current();
        System.out.println("[x] " + n + " " + a.getClass().getSimpleName() + " :: " + Ui.texts(a.getWindow().getDecorView()));
        host.screenshot("/tmp/build-pstart/shots/" + n + ".png");
    }

    @Test
    public void explore() throws Exception {
        host.launch();
        Activity a = host.run(3000);
        Ui.tap(a.getWindow().getDecorView(), "Plumbing");
        a = host.run(1500);
        shot("2map");
        a.findViewById(R.id.secondaryButton).performClick();
        a = host.run(2500);
        shot("5list");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        System.out.println("[x] items " + rv.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) { Ui.swipeUp(rv); a = host.run(700); System.out.println("[x] items " + rv.getAdapter().getItemCount() + " state " + rv.getScrollState() + " can " + rv.canScrollVertically(1)); }
        System.out.println("[x] items after scroll " + rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        a = host.run(300);
        shot("6paged");
        Ui.tap(a.getWindow().getDecorView(), "Sort by: Recommended");
        a = host.run(500);
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null); java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews"); f.setAccessible(true);
        for (Object r : (java.util.List<?>) f.get(g)) System.out.println("[x] window " + Ui.texts((View) r));
        View pop = null;
        for (Object r : (java.util.List<?>) f.get(g)) if (Ui.find((View) r, "Seniority") != null) pop = (View) r;
        Ui.tap(pop, "Seniority");
        a = host.run(1500);
        shot("7sorted");
        Ui.tap(a.getWindow().getDecorView(), "Cohen Plumbing");
        a = host.run(2000);
        shot("8profile");
    }
}
