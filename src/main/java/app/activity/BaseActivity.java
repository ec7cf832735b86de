/*
 * Abstract base for the app's screens that ties each activity's lifecycle to shared counters and
 * the current-activity reference on the application object. onCreate builds a token receiver and
 * an empty service connection and starts the registration service. onResume and onPause register
 * and unregister that receiver and set and clear the current activity. onStart and onStop pair the
 * visible-activity count with binding and unbinding the professionals service. Subclasses get the
 * stored device id and token through onTokenReceived, plus helpers for the progress overlay,
 * connectivity checks, locale switching and exit or logout dialogs.
 */
package app.activity;

import resources.IdRes;

import app.util.ActivityExit;
import app.util.Logger;
import app.util.CrashReporter;
import app.util.ViewAnimations;

import app.ui.ActionDialog;

import analytics.Preferences;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvilio.user.data.service.ProfessionalsService;
import com.solvilio.user.data.service.RegistrationIntentService;

import com.solvilio.user.ui.screens.ExitActivity;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.utils.DialogHelper;
import com.solvilio.user.utils.ProApp;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple name of the runtime subclass, so log lines and crash reports show which screen they
     * came from.
     */
    private final String tag = this.getClass().getSimpleName();
    /**
     * Set on the first qualifying broadcast and never reset, so onTokenReceived runs at most once
     * per activity instance.
     */
    private boolean tokenRequested = false;
    protected Preferences preferences;
    protected ServiceConnection serviceConnection;
    protected ServiceConnection secondServiceConnection;
    protected boolean serviceBound = false;
    protected boolean secondServiceBound = false;

    protected ProApp app;
    protected BroadcastReceiver tokenReceiver;
    /**
     * Set when the logout popup is shown and cleared only in its first-action callback, so further
     * logoutAndFinish calls show no popup until then.
     */
    private boolean exitInProgress = false;

    /**
     * Logs only when this activity is the application's current one, but clears the reference in
     * every case.
     */
    private void clearActivityReference() {
        if (equals(ProApp.getInstance().getCurrentActivity())) {
            Logger.debug(tag, "clearActivityRefrences: onPasue");
        }

        app.setCurrentActivity(null);
    }

    protected void handleBackPress(View view) {
        ViewAnimations.hideKeyboard(this);
    }

    /**
     * The first action exits the whole application through ExitActivity; the second only closes
     * the popup.
     */
    protected void showExitConfirmation() {
        DialogHelper.showOkPopup(this, new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                ExitActivity.exitApplication(BaseActivity.this);
            }

            @Override
            public void onSecondAction() {
            }
        });
    }

    protected void handleBackPress() {
        ViewAnimations.hideKeyboard(this);
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile; no active network or any other
     * type returns false.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            CrashReporter.logWithCaller(CrashReporter.LogLevel.INFO,"Have Wifi Connection");
            isConnected = true;
        } else if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            CrashReporter.logWithCaller(CrashReporter.LogLevel.INFO,"Have mobile network connection");
            isConnected = true;
        }

        return isConnected;
    }

    /**
     * Sets the process-wide default locale to language "iw", country "IL", and pushes it into the
     * base context's resources.
     */
    protected void setLocaleHebrew() {
        Locale locale = new Locale("iw", "IL");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    protected void logoutAndFinish(final Activity activity) {
        if (!exitInProgress) {
            exitInProgress = true;
            DialogHelper.showSimplePopup(activity, new ActionDialog.TwoActionListener() {
                @Override
                public void onFirstAction() {
                    exitInProgress = false;
                    // Tests this activity rather than the activity argument; when this is a
                    // CategoriesActivity, confirming only clears the flag.
                    if (!(BaseActivity.this instanceof CategoriesActivity)) {
                        try {
                            ActivityExit.logout(activity, false);
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSecondAction() {
                }
            });
        }
    }

    /**
     * No-op hook for subclasses, called from the token receiver with empty strings for any value
     * missing from preferences.
     */
    protected void onTokenReceived(String deviceId, String deviceToken) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the decrement in onDestroy, so the counter tracks created but not yet
        // destroyed activities.
        ProApp.getInstance().incrementStackCounter();
        // Must be set here because onResume and onPause use app to set and clear the current
        // activity.
        app = (ProApp) this.getApplicationContext();
        try {
            if (getActionBar() != null)
                getActionBar().hide();
        } catch (Exception ex) {
            Logger.log(ex.toString());
        }
        preferences = Preferences.getInstance(this);
        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug(tag, "onReceive: " + intent.toString());
                // Delivers the token only when preferences record that it was already sent to the
                // server; otherwise it just logs.
                if (preferences.getFlag(Preferences.PrefKey.SentTokenToServer)) {
                    if (!tokenRequested) {
                        tokenRequested = true;
                        String deviceToken = preferences.getStringOrDefault(Preferences.PrefKey.DeviceToken, "");
                        String deviceId = preferences.getStringOrDefault(Preferences.PrefKey.DeviceId, "");
                        onTokenReceived(deviceId, deviceToken);
                    }
                } else {
                    Logger.debug(tag, "token_error_message");
                }
            }
        };
        // Both callbacks are empty, so binding only keeps the service alive and never uses its
        // binder.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // Runs on every creation of any subclass, including after configuration changes.
        startService(new Intent(this, RegistrationIntentService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProApp.getInstance().decrementStackCounter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver only hears broadcasts while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        clearActivityReference();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug(tag, "onResume: setCurrentActivity");
        app.setCurrentActivity(this);
        // Only local broadcasts with action "REGISTRATION_COMPLETE" reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("REGISTRATION_COMPLETE"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        ProApp.getInstance().incrementVisibleActivities();
        Logger.log(String.valueOf(ProApp.getInstance().getVisibleActivities()));
        // Records the result of bindService so onStop unbinds only after a successful bind;
        // BIND_AUTO_CREATE creates the service if needed.
        serviceBound = bindService(new Intent(this, ProfessionalsService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // Paired with the increment in onStart, so the count reflects activities between start and
        // stop.
        ProApp.getInstance().decrementVisibleActivities();
        Logger.log(String.valueOf(ProApp.getInstance().getVisibleActivities()));
        super.onStop();
        // Unbinding errors go to the crash reporter instead of propagating out of onStop.
        try {
            // Unbind from service when activity is no longer visible
            if (serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
            if (secondServiceBound) {
                unbindService(secondServiceConnection);
                secondServiceBound = false;
            }
        } catch (Exception e) {
            CrashReporter.logException(e, "Error unbinding from service in activity " + tag);
        }
    }

    /**
     * Posts to the UI thread so background callers can use it; it also makes the window accept
     * touches again.
     */
    public void hideProgressBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view;
                view = (ProgressBar) findViewById(IdRes.progressBar);
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        });
    }

    /**
     * Blocks all touches on the window while the bar shows, until hideProgressBar clears the flag;
     * a layout without the bar is left untouched.
     */
    public void showProgressBar() {
        View view;
        view = (ProgressBar) findViewById(IdRes.progressBar);
        if (view != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the request code to the intent as the "requestCode" extra before starting the activity.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Callers read the code back from the "requestCode" extra of the started activity's
        // intent.
        intent.putExtra("requestCode",requestCode);
        super.startActivityForResult(intent, requestCode);
    }
}
