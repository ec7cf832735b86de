package com.solvilio.user.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilio.user.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExploreTest {
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "") + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()) + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        Host host = new Host();
        host.launch();
        Activity a = host.run(3000);
        System.out.println("REACHED " + a);
        host.screenshot("/tmp/pjobs-shots/1.png");
        a.findViewById(resources.IdRes.actionIcon).performClick();
        host.run(500);
        androidx.drawerlayout.widget.DrawerLayout dl = a.findViewById(resources.IdRes.drawerLayout);
        System.out.println("OPEN " + dl.isDrawerOpen(android.view.Gravity.LEFT) + " visible " + dl.isDrawerVisible(android.view.Gravity.LEFT));
        View item = find(a.getWindow().getDecorView(), "Upcoming jobs");
        System.out.println("ITEM " + item);
        click(item);
        a = host.run(1500);
        System.out.println("OPEN " + dl.isDrawerOpen(android.view.Gravity.LEFT) + " visible " + dl.isDrawerVisible(android.view.Gravity.LEFT));
        System.out.println("REACHED2 " + a);
        host.screenshot("/tmp/pjobs-shots/2.png");
        dump(a.getWindow().getDecorView(), "");
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(resources.IdRes.recycler_view);
        System.out.println("ROWS " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        click(rv.getChildAt(0));
        a = host.run(2000);
        System.out.println("REACHED3 " + a);
        host.screenshot("/tmp/pjobs-shots/3.png");
        dump(a.getWindow().getDecorView(), "");
    }
    static void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            View row = c.findViewById(resources.IdRes.listContentLayout);
            if (row != null && row.hasOnClickListeners()) { v = row; break; }
            if (c.hasOnClickListeners()) { v = c; break; }
        }
        System.out.println("CLICK " + v);
        v.performClick();
    }
}
