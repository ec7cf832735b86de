package com.solvilio.user.menu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilio.user.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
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

    static Activity frames(Host host, long ms) throws Exception {
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Activity before = host.current();
            host.run(30);
            if (before != host.current()) System.out.println("NOW " + host.current() + " " + host.current().getIntent().getExtras());
            host.current().getWindow().getDecorView().draw(new android.graphics.Canvas(bmp));
        }
        return host.current();
    }

    static void push(String json) {
        android.content.Intent i = new android.content.Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("D", json);
        org.robolectric.Robolectric.buildService(com.solvilio.user.data.service.FcmListenerService.class, i).create().startCommand(0, 1);
    }

    @Test
    public void pushes() throws Exception {
        if (System.getProperty("push") == null) return;
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        Host host = new Host();
        host.launch();
        Activity a = frames(host, 3000);
        System.out.println("AT " + a);
        for (String t : System.getProperty("push").split(",")) {
            push("{\"Message\":\"msg " + t + "\",\"env\":\"PRODUCTION_SERVER\",\"jobId\":4002,\"typeId\":" + t + "}");
            a = frames(host, 1500);
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("PUSH " + t + " now " + a + " dialog=" + d + " showing=" + (d != null && d.isShowing()));
            if (d != null && d.isShowing()) { dump(d.getWindow().getDecorView(), "  "); host.screenshot("/tmp/pmenu-shots/push" + t + ".png"); d.dismiss(); }
        }
    }

    @Test
    public void notif() throws Exception {
        if (System.getProperty("notif") == null) return;
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        push("{\"Message\":\"Deal\",\"env\":\"PRODUCTION_SERVER\",\"typeId\":60,\"promotion\":{\"promotionType\":1,\"promotionId\":7,\"categoryId\":67,\"categoryName\":\"Plumbing\",\"address\":{\"city\":\"Tel Aviv\",\"street\":\"Dizengoff\",\"houseNumber\":\"44\",\"latlng\":{\"latitude\":32.08,\"longitude\":34.78}}}}");
        android.app.NotificationManager nm = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification(108);
        System.out.println("NOTIF " + n);
        android.content.Intent i = org.robolectric.Shadows.shadowOf(n.contentIntent).getSavedIntent();
        System.out.println("INTENT " + i + " " + i.getExtras());
        Host host = new Host();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.solvilio.user.androidx-startup");
        host.start((Class) Class.forName(i.getComponent().getClassName()), i);
        Activity a = frames(host, 4000);
        System.out.println("AT " + a + " " + a.getIntent().getExtras());
        host.screenshot("/tmp/pmenu-shots/promo.png");
    }

    @Test
    public void explore() throws Exception {
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        Host host = new Host();
        for (String s : System.getProperty("menu.click", "").split(",")) {
            host.launch();
            Activity a = frames(host, 3000);
            View ai = a.findViewById(resources.IdRes.actionIcon);
            androidx.drawerlayout.widget.DrawerLayout d0 = a.findViewById(resources.IdRes.drawerLayout);
            System.out.println("ACTION vis=" + ai.getVisibility() + " en=" + ai.isEnabled() + " lock=" + d0.getDrawerLockMode(android.view.Gravity.LEFT) + " items=" + analytics.SessionState.getInstance().getItems() + " cur=" + a + " " + host.current());
            ai.performClick();
            System.out.println("AFTER CLICK open=" + d0.isDrawerOpen(android.view.Gravity.LEFT) + " visible=" + d0.isDrawerVisible(android.view.Gravity.LEFT));
            frames(host, 800);
            View item = find(host.current().getWindow().getDecorView(), s);
            androidx.drawerlayout.widget.DrawerLayout dl = host.current().findViewById(resources.IdRes.drawerLayout);
            System.out.println("ITEM " + s + " " + item + " open=" + dl.isDrawerOpen(android.view.Gravity.LEFT));
            dl.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
                public void onDrawerSlide(View v, float o) { System.out.println("SLIDE " + o); }
            });
            if (item == null) continue;
            View click = ((View) item.getParent()).findViewById(resources.IdRes.listContentLayout);
            (click != null ? click : item).performClick();
            a = frames(host, 2500);
            System.out.println("REACHED " + a + " " + a.getIntent().getExtras());
            host.screenshot("/tmp/pmenu-shots/" + s.replace(' ', '_') + ".png");
            if (System.getProperty("dump") != null) dump(a.getWindow().getDecorView(), "");
            if (a instanceof com.solvilio.user.ui.screens.priceListScreen.PriceListActivity) {
                android.widget.AutoCompleteTextView ac = a.findViewById(resources.IdRes.categoriesAutoComplete);
                ac.setText("zzz");
                frames(host, 1000);
                System.out.println("ZZZ popup=" + ac.isPopupShowing() + " count=" + (ac.getAdapter() == null ? -1 : ac.getAdapter().getCount()));
                ac.setText("leak");
                frames(host, 1000);
                System.out.println("LEAK popup=" + ac.isPopupShowing() + " count=" + (ac.getAdapter() == null ? -1 : ac.getAdapter().getCount()));
                host.screenshot("/tmp/pmenu-shots/pl-leak.png");
                ac.setText("");
                frames(host, 300);
                find(a.getWindow().getDecorView(), "Plumbing prices").performClick();
                a = frames(host, 2500);
                System.out.println("REACHED " + a + " " + a.getIntent().getExtras());
                host.screenshot("/tmp/pmenu-shots/pl-single.png");
                dump(a.getWindow().getDecorView(), "");
            }
        }
    }
}
