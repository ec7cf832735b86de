package com.solvilio.user.data.service;

import app.util.Logger;

import analytics.Preferences;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Obtains the FCM token and stores it with the ANDROID_ID. SentTokenToServer records whether a
 * usable token was received.
 */
public class RegistrationIntentService extends IntentService {

    private Preferences preferences;

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    private static final String[] topics = {"global"};

    @Override
    protected void onHandleIntent(Intent intent) {
        preferences = Preferences.getInstance(this);

        // Ensure that simultaneous token requests are processed sequentially.
        try {
            synchronized ("RegIntentService") {
                // getToken returns a Task; waiting on it here means the token is stored before
                // the REGISTRATION_COMPLETE broadcast below, and a failure is thrown.
                String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
                handleToken(token);
            }
        } catch (Exception e) {
            // If requesting the token fails, mark the token as not sent.
            preferences.setFlag(Preferences.PrefKey.SentTokenToServer, false);
        }

        // Notify listeners that registration has completed.
        Intent registrationComplete = new Intent("REGISTRATION_COMPLETE");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void handleToken(String token) {
        // A null or empty token counts as not sent, and nothing is stored.
        if (token == null || token.isEmpty()) {
            preferences.setFlag(Preferences.PrefKey.SentTokenToServer, false);
        } else {
            // The token and device id are saved before the flag is set to true.
            storeDeviceInfo(token);
            preferences.setFlag(Preferences.PrefKey.SentTokenToServer, true);
        }
    }

    private void storeDeviceInfo(String token) {
        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger.log("RegIntentService", "Firebase Messaging Token: " + token);
        Logger.log("RegIntentService", "Device ID: " + deviceId);
        preferences.setString(Preferences.PrefKey.DeviceToken, token);
        preferences.setString(Preferences.PrefKey.DeviceId, deviceId);
    }
}
