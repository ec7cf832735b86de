/*
 * Broadcast receiver that, whenever it fires, clears the PaymentProcess flag in Preferences
 * through its async setter, then reads the flag back and logs which value it holds.
 */
package com.solvilio.user.data.service;

import app.util.Logger;

import analytics.Preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Preferences preferences = Preferences.getInstance(context);

        // set the preference key 'PaymentProcess' to false
        preferences.setFlagAsync(Preferences.PrefKey.PaymentProcess, false);

        Logger.log("AlaramManager", "SharedPrefsKeys.PaymentProcess - set to false");

        // The read comes right after an async write, and the log records whatever value the
        // preferences return at that moment.
        if (preferences.getFlag(Preferences.PrefKey.PaymentProcess)) {
            Logger.log("AlaramManager", "SharedPrefsKeys.PaymentProcess - value is true");
        } else {
            Logger.log("AlaramManager", "SharedPrefsKeys.PaymentProcess - value is false");
        }
    }
}
