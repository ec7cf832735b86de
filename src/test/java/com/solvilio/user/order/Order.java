package com.solvilio.user.order;

import static com.solvilio.user.host.Views.find;
import static com.solvilio.user.host.Views.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilio.user.host.Host;
import com.solvilio.user.host.Views;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import analytics.SearchFlow;
import api.request.CancelSearchRequest;
import app.network.ApiClient;
import app.push2.PushObject;
import com.google.gson.JsonObject;
import resources.IdRes;

/** The order flow's steps as a user takes them, on the REST stand-in. */
final class Order {
    final Host host = new Host();
    /** The search the flow created, 0 before. */
    long search;

    /** A fresh process of the signed-in seed user; the device has been up a while (the app drops taps in its first second). */
    Order() throws Exception {
        this(true);
    }

    Order(boolean signedIn) throws Exception {
        Host.startServer();
        Host.resetProcess();
        if (signedIn) Host.signIn();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    /** Runs the looper and the network, drawing a frame every 100 ms as a screen does (view animations end on frames). */
    Activity run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            host.run(100);
            draw(host.current().getWindow().getDecorView());
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) draw(d.getWindow().getDecorView());
        }
        return host.current();
    }

    private static void draw(View v) {
        if (v.getWidth() > 0) v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Runs until the given screen is current (at most the given time), then a little more. */
    Activity until(Class<?> screen, long millis) throws Exception {
        for (long t = 0; t < millis && !screen.isInstance(host.current()); t += 100) run(100);
        return run(300);
    }

    /** Lets the given seconds of the search countdown pass, with the network answering between ticks. */
    Activity seconds(int n, Class<?> until) throws Exception {
        for (int i = 0; i < n && !until.isInstance(host.current()); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            host.run(60);
        }
        return run(300);
    }

    /** The start through a promotion push for Plumbing at a complete address, as the notification opens the app. */
    Activity promo() throws Exception {
        return promo(67, "Plumbing");
    }

    Activity promo(int categoryId, String name) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch.putExtra("PushObject", new Gson().fromJson("{'Message':'A deal','typeId':1,'promotion':{'promotionType':1,"
                + "'promotionId':7,'categoryId':" + categoryId + ",'categoryName':'" + name + "','address':{'city':'Tel Aviv','street':'Dizengoff',"
                + "'houseNumber':'44','latlng':{'latitude':32.08,'longitude':34.78}}}}", PushObject.class));
        host.start(SplashActivity.class, launch);
        return until(com.solvilio.user.ui.screens.proListScreen.ProListActivity.class, 5000);
    }

    /** Problem and tomorrow's slot on the given line: the payment step. */
    Activity toPayment(int line) throws Exception {
        promo();
        click(text("Leaking faucet"));
        run(800);
        slot("Tomorrow", line);
        return run(1000);
    }

    /** Problem, tomorrow's noon slot and cash: the summary. */
    Activity toSummary() throws Exception {
        toPayment(IdRes.line_three);
        click(text("Cash"));
        return run(800);
    }

    /** Opens a day row's slots, ticks one (its line takes the tap) and continues. */
    void slot(String day, int line) throws Exception {
        click(text(day));
        run(800);
        View row = row(text(day));
        click(row.findViewById(line).findViewById(IdRes.check_box));
        Views.tap(row.findViewById(IdRes.secondary_button));
    }

    /** Confirms the summary and the address popup: the search is created and searched. */
    Activity toSearch() throws Exception {
        Views.tap(host.current().findViewById(IdRes.noteText));
        run(300);
        Views.tap(dialog().findViewById(IdRes.action_button));
        Activity a = run(1000);
        search = SearchFlow.getInstance().getSearchState().getCreatedAt();
        return a;
    }

    /** A search the test left open is cancelled, so that later tests' user has no running search. */
    void close() throws Exception {
        JsonObject s = search > 0 ? Host.server.search(search) : null;
        if (s != null && s.get("status").getAsInt() <= 2) {
            ApiClient.getInstance().getApiService().deleteSearch(search, new CancelSearchRequest(1)).execute();
        }
    }

    /** The stand-in's i-th offer of the search (its business; other tests add reviews, so names and counts are read here). */
    JsonObject offer(int i) {
        return Host.server.search(search).getAsJsonArray("optionalBusinesses").get(i).getAsJsonObject();
    }

    View text(String text) {
        return find(host.current().getWindow().getDecorView(), text);
    }

    /** The text in the screen's list after scrolling the list to its end (other tests add saved cards to the user). */
    View last(String text) throws Exception {
        androidx.recyclerview.widget.RecyclerView l = host.current().findViewById(IdRes.recyclerView);
        l.scrollToPosition(l.getAdapter().getItemCount() - 1);
        run(200);
        return text(text);
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The list row (the recycler's child) holding the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps with a finger the middle of the view, or of the nearest ancestor the code listens on. */
    static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        Views.tap(v);
    }
}
