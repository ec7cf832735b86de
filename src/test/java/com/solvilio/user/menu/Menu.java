package com.solvilio.user.menu;

import static com.solvilio.user.host.Views.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solvilio.user.data.service.FcmListenerService;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;
import com.solvilio.user.utils.ProApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.request.CancelSearchRequest;
import app.network.ApiClient;
import resources.IdRes;

/** What the tests of the side menu, pages, pushes and background parts share. */
final class Menu {
    private Menu() {
    }

    /**
     * Runs the host until done holds, drawing the screen each tick as a display does (the drawer's slide advances
     * only while it is drawn).
     */
    static Activity until(Host host, BooleanSupplier done, long timeoutMillis) throws Exception {
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + host.current());
            host.run(40);
            View decor = host.current().getWindow().getDecorView();
            if (decor.getWidth() > 0) decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return host.current();
    }

    /** Runs the main looper, with no screen to follow, until done holds. */
    static void idle(BooleanSupplier done, long timeoutMillis) throws Exception {
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** A new process: Host's reset, and ProApp's static activity counters (which Host does not reset) at zero. */
    static void newProcess() throws Exception {
        Host.startServer();
        Host.resetProcess();
        ProApp.visibleActivities = 0;
        ProApp.stackCounter = 0;
    }

    /** A signed-in user's start: Splash, then Categories with the drawer's menu loaded from the config. */
    static Host home() throws Exception {
        newProcess();
        Host.signIn();
        Host host = new Host();
        host.launch();
        until(host, () -> host.current() instanceof CategoriesActivity && analytics.SessionState.getInstance().getItems() != null
                && drawer(host).getDrawerLockMode(Gravity.LEFT) == DrawerLayout.LOCK_MODE_UNLOCKED, 15000);
        return host;
    }

    /**
     * A signed-in start while the server's config announces maintenance, through to its popup on Categories, whose
     * first button logs out; the config is put back after.
     */
    static Host logOutInMaintenance() throws Exception {
        Host.startServer();
        JsonElement old = Host.server.config("maintenanceMode", JsonParser.parseString("{\"user\":{\"android\":true}}"));
        try {
            newProcess();
            Host.signIn();
            Host host = new Host();
            host.launch();
            until(host, () -> dialog() != null && host.current() instanceof CategoriesActivity, 15000);
            Views.tap(dialog().getWindow().getDecorView().findViewById(IdRes.button));
            until(host, () -> host.current() instanceof VerificationActivity, 5000);
            return host;
        } finally {
            Host.server.config("maintenanceMode", old);
        }
    }

    /** Ends the sample search on the server, so later starts of user 1001 find no active search to resume. */
    static void endSearch(long searchId) throws Exception {
        ApiClient.getInstance().getApiService().deleteSearch(searchId, new CancelSearchRequest(1)).execute();
    }

    static DrawerLayout drawer(Host host) {
        return host.current().findViewById(IdRes.drawerLayout);
    }

    static void openDrawer(Host host) throws Exception {
        if (!drawer(host).isDrawerOpen(Gravity.LEFT)) Views.tap(host.current().findViewById(IdRes.actionIcon));
        until(host, () -> drawer(host).isDrawerOpen(Gravity.LEFT), 5000);
    }

    /** Opens the drawer, taps the entry and waits for the screen it opens. */
    static Activity pick(Host host, String entry) throws Exception {
        Activity from = host.current();
        openDrawer(host);
        Views.tap(row(host, entry));
        return until(host, () -> host.current() != from, 5000);
    }

    /** The drawer row showing text, scrolled into view. */
    static TextView row(Host host, String text) throws Exception {
        RecyclerView list = host.current().findViewById(IdRes.drawerRecycler);
        for (int i = 0; find(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            host.run(50);
        }
        return find(list, text);
    }

    /** Taps the middle of the shown text with a finger: whatever lies on top there gets the touch. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + texts(root));
        Views.tap(v);
    }

    /** The texts of the shown, non-empty TextViews under v, each followed by '|'. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps the shown text in the dialog in front. */
    static void tapInDialog(String text) {
        TextView t = find(dialog().getWindow().getDecorView(), text);
        if (t == null) throw new AssertionError("no '" + text + "' in " + texts(dialog().getWindow().getDecorView()));
        Views.tap(t);
    }

    /** Delivers a push as Firebase does: the messaging service started with the message's extras. */
    static void push(String payload) {
        Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
        if (payload != null) i.putExtra("D", payload);
        i.putExtra("from", "sender");
        Robolectric.buildService(FcmListenerService.class, i).create().startCommand(0, 1);
    }

    static String push(int typeId, long jobId, String message) {
        return "{\"Message\":\"" + message + "\",\"env\":\"PRODUCTION_SERVER\",\"jobId\":" + jobId + ",\"typeId\":" + typeId + "}";
    }
}
