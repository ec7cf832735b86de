package com.solvilio.user.menu;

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
public class ExploreMenuTest {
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
        host.screenshot("/tmp/pmenu-shots/1.png");
        a.findViewById(resources.IdRes.actionIcon).performClick();
        host.run(800);
        host.screenshot("/tmp/pmenu-shots/2.png");
        for (String s : System.getProperty("menu.click", "").split(",")) {
            if (s.isEmpty()) continue;
            View item = find(host.current().getWindow().getDecorView(), s);
            System.out.println("ITEM " + s + " " + item);
            item = ((View) item.getParent()).findViewById(resources.IdRes.listContentLayout);
            item.performClick();
            a = host.run(2500);
            System.out.println("REACHED " + a);
            host.screenshot("/tmp/pmenu-shots/" + s.replace(' ', '_') + ".png");
            dump(a.getWindow().getDecorView(), "");
        }
    }
}
