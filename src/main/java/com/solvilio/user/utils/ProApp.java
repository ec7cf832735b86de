/*
 * Application subclass that sets up app-wide services when the process starts, then serves as a
 * shared holder of app state. onCreate registers a process-lifecycle observer and sets up Facebook
 * app events, a default font applied during view inflation, Places, the Crashlytics user id and
 * first-run analytics. Afterwards the class holds static counters that callers raise and lower
 * through the increment and decrement methods. It also holds the current activity and the
 * foreground and background flags that AppLifecycleListener flips on process start and stop.
 */
package com.solvilio.user.utils;

import resources.AttrIds;

import app.util.TimeUtils;

import io.github.inflationx.viewpump.ViewPump;

import analytics.AnalyticsTracker;
import analytics.Preferences;
import analytics.Preferences.PrefKey;

import com.facebook.appevents.AppEventsLogger;

import app.util.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwner;

import base.BaseApplication;

import com.facebook.FacebookSdk;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.utils.listeners.AppLifecycleListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.Locale;

public class ProApp extends BaseApplication {

    public static Context globalContext;
    /**
     * Public and static, so code may change it directly as well as through the increment and
     * decrement methods; nothing here keeps it from going below zero.
     */
    public static int visibleActivities;
    public static int stackCounter;

    /**
     * Both this and instance are assigned in onCreate; getAppContext and getInstance return null
     * if called before it runs.
     */
    private static Context appContext;
    private static ProApp instance;
    AppEventsLogger providerInitializer;
    private Activity currentActivity;
    private boolean inForeground;
    private boolean inBackground;
    private boolean skipNextBackground = false;
    private Preferences preferences;
    private ArrayList pendingList = new ArrayList();

    public static Context getAppContext() {
        return appContext;
    }

    public static ProApp getInstance() {
        return instance;
    }

    /**
     * Screens for which setInForeground leaves the flag untouched; a null activity matches none of
     * them, so it does not block updates.
     */
    private boolean isExcludedActivity(Activity currentActivity) {
        return currentActivity instanceof SearchActivity ||
                currentActivity instanceof SearchResultsActivity ||
                currentActivity instanceof ProProfileActivity ||
                currentActivity instanceof PaymentActivity;
    }


    public void decrementVisibleActivities() {
        visibleActivities--;

        Logger.log("visible activities: " + visibleActivities);
    }

    public void decrementStackCounter() {
        stackCounter--;

        Logger.log("stackCounter: " + stackCounter);
    }

    /**
     * Returns the manifest versionName, or an empty string when the package lookup throws.
     */
    public String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return "";
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public int getStackCounter() {
        return stackCounter;
    }

    public int getVisibleActivities() {
        return visibleActivities;
    }

    public void incrementVisibleActivities() {
        visibleActivities++;

        Logger.log("visible activities: " + visibleActivities);
    }

    public void incrementStackCounter() {
        stackCounter++;

        Logger.log("stackCounter: " + stackCounter);
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public boolean hasVisibleActivities() {
        return visibleActivities > 0;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * True only when the counter is exactly 1; zero or negative counts give false.
     */
    public boolean isSingleActivityStack() {
        return this.getStackCounter() == 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The observer reaches this object through getInstance and flips the foreground and
        // background flags on process start and stop.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());

        // Set directly rather than through setInForeground, so the excluded-screen check is
        // skipped; currentActivity is still null at this point anyway.
        this.inForeground = true;

        instance = this;
        globalContext = getApplicationContext();
        appContext = getApplicationContext();

        try {
            AppEventsLogger.activateApp(this);
            providerInitializer = AppEventsLogger.newLogger(this);
        } catch (Exception e) {
            // Retry once after FacebookSdk.sdkInitialize. If this also throws, providerInitializer
            // stays null and startup continues.
            try {
                FacebookSdk.sdkInitialize(getApplicationContext());
                AppEventsLogger.activateApp(this);
                providerInitializer = AppEventsLogger.newLogger(this);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }


        // Installs a global inflation interceptor so inflated views default to the bundled font
        // under assets, with a per-view path read from the AttrIds.fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/FbKolya-Regular.otf")
                                .setFontAttrId(AttrIds.fontPath)
                                .build()))
                .build());


        // Initialize Places.
        Places.initialize(appContext, "YOUR_PLACES_API_KEY", new Locale("he", "il"));


        preferences = Preferences.getInstance(this);

        // -1 is treated as no stored id, and only a real id reaches Crashlytics; a failure there
        // is printed without stopping startup.
        if (preferences.getLong(PrefKey.UserId) != -1) {
            try {
                FirebaseCrashlytics.getInstance().setUserId(String.valueOf(preferences.getLong(PrefKey.UserId)));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Tracked on every process creation, not once per activity.
        AnalyticsTracker.trackLegacy("session_start");

        // A missing IsFirstRun value defaults to "true", so the first start with empty preferences
        // stores the launch timestamp and sends both first-open events. The flag is written
        // "false" before tracking, so later starts skip this block even if tracking throws.
        if (preferences.getStringOrDefault(PrefKey.IsFirstRun, "true").equals("true")) {
            preferences.setString(PrefKey.IsFirstRun, "false");
            preferences.setString(PrefKey.FirstLaunchDate, TimeUtils.currentTimestamp());
            AnalyticsTracker.trackLegacy("first_open");
            AnalyticsTracker.trackEvent("custom_first_open");
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Ignored while the current activity is an excluded screen. setInBackground has no such
     * filter, so after a stop from one of those screens both flags can be true at once.
     */
    public void setInForeground(boolean isInForeground) {
        if (!isExcludedActivity(getCurrentActivity())) {
            this.inForeground = isInForeground;
        }
    }

    public void setInBackground(boolean isInBackground) {
        this.inBackground = isInBackground;
    }

    public void setSkipNextBackground(boolean skipNextBackground){
        this.skipNextBackground = skipNextBackground;
    }

}
