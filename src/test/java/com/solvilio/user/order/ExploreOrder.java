package com.solvilio.user.order;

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
public class ExploreOrder {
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
        System.out.println(ind + v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "") + (v.getVisibility() == 0 ? "" : " vis=" + v.getVisibility()) + (v.hasOnClickListeners() ? " CLICK" : "") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) { v = c; break; }
        }
        System.out.println("CLICK " + v);
        v.performClick();
    }
    void step(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            host.run(100);
            View decor = host.current().getWindow().getDecorView();
            if (decor.getWidth() > 0) decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }
    static int n = 0;
    Host host = new Host();
    Activity show() throws Exception {
        Activity a = host.current();
        System.out.println("=== " + (++n) + " " + a);
        host.screenshot("/tmp/porder-shots/" + n + ".png");
        dump(a.getWindow().getDecorView(), "");
        return a;
    }

    @Test
    public void explore() throws Exception {
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        android.content.Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solvilio.user");
        launch.putExtra("PushObject", new com.google.gson.Gson().fromJson("{'Message':'Promo','typeId':1,'promotion':{'promotionType':1,'promotionId':7,'categoryId':67,'categoryName':'Plumbing','address':{'city':'Tel Aviv','street':'Dizengoff','houseNumber':'44','latlng':{'latitude':32.08,'longitude':34.78}}}}", app.push2.PushObject.class));
        host.start(com.solvilio.user.ui.screens.splashScreen.SplashActivity.class, launch);
        host.run(3000);
        show();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        click(find(host.current().getWindow().getDecorView(), "Blocked drain"));
        step(1000);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null) dump(d.getWindow().getDecorView(), "");
        show();
        d.findViewById(resources.IdRes.button_recycler_action).performClick();
        step(1500);
        show();
    }
}
