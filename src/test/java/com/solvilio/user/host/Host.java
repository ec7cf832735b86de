package com.solvilio.user.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.RestStandIn;

/**
 * The host's side of a device: the REST stand-in on loopback, the app's settings pointed at it, the launcher start,
 * and following each activity that the current one starts, as Android would.
 */
public final class Host {
    public static RestStandIn server;
    public ActivityController<? extends Activity> controller;

    /** Starts the REST stand-in once per sandbox and points the app's base-URL settings at it. */
    public static RestStandIn startServer() {
        if (server == null) {
            server = RestStandIn.start(0);
        }
        System.setProperty("api.url", server.baseUrl());
        System.setProperty("api2.url", server.baseUrl());
        System.setProperty("slack.url", server.baseUrl());
        // Retrofit hands callbacks to the main looper on Android ("Dalvik"); the JVM host is made to look like one
        // while Retrofit picks its platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    /**
     * A fresh device for each test: the app's process-wide singletons (static fields that outlive one test's
     * Application in Robolectric's sandbox) are dropped, as a new process would have them.
     */
    public static void resetProcess() throws Exception {
        for (String name : new String[] {"app.network.ApiClient", "analytics.DeviceRegistrar", "analytics.SearchFlow",
                "analytics.NotificationRouter", "analytics.UserProfile", "analytics.CountdownTimerManager",
                "analytics.SessionState", "analytics.Preferences"}) {
            java.lang.reflect.Field f = Class.forName(name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        analytics.LocationStore.getInstance().clear();
        // No screen listens for payment methods (an earlier test's screens are never stopped, so never detach).
        java.lang.reflect.Field listener = analytics.PaymentMethodsManager.class.getDeclaredField("methodsListener");
        listener.setAccessible(true);
        listener.set(null, null);
        // No saved cards nor a paid answer of the payment page are left from an earlier test.
        java.lang.reflect.Field loaded = analytics.PaymentMethodsManager.class.getDeclaredField("loaded"),
                cards = analytics.PaymentMethodsManager.class.getDeclaredField("cachedMethods");
        loaded.setAccessible(true);
        cards.setAccessible(true);
        loaded.set(null, false);
        ((java.util.List<?>) cards.get(null)).clear();
        com.YaadPayments.YaadPay.YaadPaymentActivity.setSuccessAnswer(null);
    }

    /** Stores what a finished phone verification stores: the seed's activated user 1001 with its token. */
    public static void signIn() {
        analytics.Preferences prefs = analytics.Preferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLong(analytics.Preferences.PrefKey.UserId, 1001L);
        prefs.setString(analytics.Preferences.PrefKey.JwtToken, "seed-jwt-1001");
        prefs.setFlag(analytics.Preferences.PrefKey.Activated, true);
    }

    /**
     * The manifest's content providers (Robolectric installs none): androidx.startup and Picasso's. Animations run
     * at duration scale 0, as with a device's animator duration scale off, so endless ones don't hold the looper.
     */
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        if (installedFor != app) {
            installedFor = app;
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                    app.getPackageName() + ".com.squareup.picasso");
            android.animation.ValueAnimator.setDurationScale(0f);
        }
    }

    private static Application installedFor;

    /** Launches the launcher activity, as a launcher does. */
    @SuppressWarnings("unchecked")
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
    }

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        installProviders();
        controller = Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true);
        return controller.get();
    }

    public Activity current() {
        return controller.get();
    }

    /**
     * Lets the main looper and the network run for the given time, following every activity started meanwhile.
     */
    @SuppressWarnings("unchecked")
    public Activity run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(current()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            }
            Thread.sleep(20);
        }
        return current();
    }

    public File screenshot(String path) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
