/*
 * Android service that is both bound and started, logs each lifecycle callback, and cancels its
 * two countdown timers when a local "event_logout" broadcast arrives. onCreate builds the binder,
 * the session state and the preferences and registers the logout receiver, and onDestroy
 * unregisters it. Start requests return START_NOT_STICKY, so the system does not recreate the
 * service after killing it unless new start intents are pending.
 */
package com.solvilio.user.data.service;

import app.util.Logger;

import app.util.CrashReporter;

import analytics.Preferences;

import app.model.SearchDetails;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ProfessionalsService extends Service {

    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private CountDownTimer firstTimer;
    private CountDownTimer secondTimer;

    private Context context;
    private SearchDetails sessionState;
    private final String senderId = "YOUR_SENDER_ID";
    private final String clientId = "YOUR_CLIENT_ID";
    private boolean active = false;
    public boolean running = true;
    private Preferences preferences;
    private IBinder binder;

    /**
     * Cancels both timers, and each cancel method tolerates a timer that was never created.
     */
    public void stopTimers() {
        cancelFirstTimer();
        cancelSecondTimer();
    }

    public void cancelFirstTimer() {
        Logger.log("canceled first timer");
        // The timers start as null, so calling cancel without this check would throw.
        if (firstTimer != null) {
            firstTimer.cancel();
        }
    }

    public void cancelSecondTimer() {
        Logger.log("canceled second timer");
        if (secondTimer != null) {
            secondTimer.cancel();
        }
    }

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Android calls onCreate before onBind, so binder is normally set and the else branch only
        // returns a fresh LocalBinder if onCreate has not run.
        if (binder != null) {
            CrashReporter.logWithCaller(CrashReporter.LogLevel.DEBUG, "Bind has called : " + intent.getClass());
            Logger.log("service onBind");
            return binder;
        } else {
            return new LocalBinder();
        }
    }

    @Override
    public void onCreate() {
        CrashReporter.logWithCaller(CrashReporter.LogLevel.INFO, TAG + " : Proffessionals service has created !");
        Logger.log("service onCreate()");
        binder = new LocalBinder();
        sessionState = new SearchDetails();
        context = this;
        preferences = Preferences.getInstance(this);
        // The receiver is registered here and unregistered in onDestroy. LocalBroadcastManager
        // only delivers broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("event_logout"));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.log("service onDestroy");
        // The try keeps a failed unregister from skipping super.onDestroy.
        try {
            if (logoutReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        CrashReporter.logWithCaller(CrashReporter.LogLevel.DEBUG, "reBind has called : " + intent.getClass());
        Logger.log("service onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("service onStartCommand");
        CrashReporter.logWithCaller(CrashReporter.LogLevel.DEBUG, TAG + " : Proffessionals service has started !");
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CrashReporter.logWithCaller(CrashReporter.LogLevel.DEBUG, "unBind has called : " + intent.getClass());
        Logger.log("service unBind");
        // Returns the default result of Service.onUnbind.
        return super.onUnbind(intent);
    }

    /**
     * A field initializer runs during construction, before onCreate, so the receiver already
     * exists when onCreate registers it.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {  // Stops the timers when a logout event is broadcast
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            stopTimers();
        }
    };
}
