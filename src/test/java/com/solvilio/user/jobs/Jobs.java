package com.solvilio.user.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;
import com.solvilio.user.utils.ProApp;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.YaadPayments.YaadPay.YaadPaymentActivity;

/** What the jobs tests share: jobs made on the stand-in, the side menu, finger taps, dialogs and the payment page. */
final class Jobs {
    private Jobs() {
    }

    /** Calls the stand-in as user 1001 and returns its "data". */
    static JsonObject api(String method, String path, String body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(Host.startServer().baseUrl() + path)).header("Authorization", "Bearer seed-jwt-1001")
                .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body)).build();
        String res = HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(res).getAsJsonObject().getAsJsonObject("data");
    }

    /** A new upcoming job of user 1001 with Cohen Plumbing, as a search, its offers and the booking make it. */
    static long newJob(int payType) throws Exception {
        long search = api("POST", "users/1001/searchEngines", "{\"categoryId\":67,\"problem\":405,\"latlng\":\"32.0853,34.7818\","
                + "\"city\":\"Tel Aviv\",\"street\":\"Dizengoff\",\"houseNumber\":\"44\",\"payType\":" + payType + "}").get("searchEngineId").getAsLong();
        api("GET", "searchEngines/" + search, "");
        api("GET", "searchEngines/" + search, "");
        return api("PUT", "searchEngines/" + search + "/businesses/2001/winner", "").get("jobId").getAsLong();
    }

    /** A signed-in start from the launcher, run until the home screen (or a screen it opens) is up and has its user. */
    static Host start() throws Exception {
        Host.startServer();
        Host.resetProcess();
        Host.signIn();
        Host host = new Host();
        host.launch();
        until(host, a -> !(a instanceof SplashActivity) && !ProApp.getInstance().isInForeground());
        host.run(500);
        return host;
    }

    /** Runs until the current screen passes the check (at most 15 s); returns it. */
    static Activity until(Host host, Predicate<Activity> check) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !check.test(host.current()) && System.currentTimeMillis() < end; ) host.run(200);
        return host.current();
    }

    /** Opens the side menu from the toolbar and picks an entry; returns the screen reached. */
    static Activity menu(Host host, String entry) throws Exception {
        Activity a = host.current();
        tap(a.findViewById(resources.IdRes.actionIcon));
        frames(a);
        tap(a.getWindow().getDecorView(), entry, resources.IdRes.listContentLayout);
        frames(a);
        until(host, b -> b != a && b.findViewById(resources.IdRes.progressBar).getVisibility() != View.VISIBLE);
        return host.run(600);
    }

    /** Runs the main looper and draws the window each frame, which drives drawer slides as a screen does. */
    static void frames(Activity a) {
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            a.getWindow().getDecorView().draw(new Canvas(b));
        }
    }

    static TextView find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the middle of v with a finger; the click it posts runs. */
    static void tap(View v) {
        Views.tap(v);
        ShadowLooper.idleMainLooper();
    }

    /** Taps with a finger the view with the given id in the nearest row around the shown text. */
    static void tap(View root, String text, int id) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("'" + text + "' is not shown");
        while (v.findViewById(id) == null) v = (View) v.getParent();
        tap(v.findViewById(id));
    }

    /** Taps the middle of the shown text (that very text, else one holding it) with a finger. */
    static void tap(View root, String text) {
        View v = Views.find(root, text) != null ? Views.find(root, text) : find(root, text);
        if (v == null) throw new AssertionError("'" + text + "' is not shown");
        tap(v);
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** Runs the payment page the screen just asked for and hands its answer back to the screen. */
    static void payPage(Activity from) {
        ShadowActivity shadow = Shadows.shadowOf(from);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        ActivityController<YaadPaymentActivity> page = Robolectric.buildActivity(YaadPaymentActivity.class, asked.intent).setup();
        ShadowActivity answer = Shadows.shadowOf(page.get());
        shadow.receiveResult(asked.intent, answer.getResultCode(), answer.getResultIntent());
    }

    /** The started screen has finished: its result goes back to the screen that started it, which is current again. */
    static Activity back(Host host, ActivityController<? extends Activity> to) {
        Activity from = host.current(), a = to.get();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        Shadows.shadowOf(a).receiveResult(asked.intent, Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
        host.controller = to;
        return a;
    }
}
