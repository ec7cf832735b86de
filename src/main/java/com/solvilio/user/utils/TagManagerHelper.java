/*
 * Keeps per-month counts of two click-to-call events in Preferences and sums them for the current
 * month. Each key is the event name followed by the month, a dash and the year. Calendar.MONTH is
 * zero-based, so in January the index key starts with "Click2CallIndex0-".
 */
package com.solvilio.user.utils;

import analytics.Preferences;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.Calendar;

@Keep
public class TagManagerHelper {

    private static final String TAG = "TagManagerHelper";

    /**
     * A stored -1 counts as 0. For example, an index count of 3 with no profile key gives "3". Any
     * exception gives an empty string.
     */
    public static String getCTCCounter(Context context) {
        try{
            Preferences prefs = Preferences.getInstance(context);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int year = Calendar.getInstance().get(Calendar.YEAR);

            String ctcIndexKey = TagManagerHelper.ClickToCallEvent.CLICK_2_CALL_INDEX.getName()+month+"-"+year;
            String ctcProfileKey = TagManagerHelper.ClickToCallEvent.CLICK_2_CALL_PROFILE.getName()+month+"-"+year;
            int indexCounter = prefs.getIntByName(ctcIndexKey)!=-1?prefs.getIntByName(ctcIndexKey):0;
            int profileCounter = prefs.getIntByName(ctcProfileKey)!=-1?prefs.getIntByName(ctcProfileKey):0;

            return String.valueOf((indexCounter+profileCounter));
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes 1 when the key reads -1, otherwise the stored value plus one; unlike getCTCCounter,
     * exceptions reach the caller.
     */
    public static void incrementEventOnSharedPrefrences(Context context, TagManagerHelper.ClickToCallEvent event) {
        Preferences prefs = Preferences.getInstance(context);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        String eventKey = event.getName()+month+"-"+year;
        if(prefs.getIntByName(eventKey)!=-1) {
            prefs.setIntByName(eventKey,prefs.getIntByName(eventKey)+1);
        } else {
            prefs.setIntByName(eventKey,1);
        }
    }
    /**
     * The names are key prefixes, so renaming one leaves earlier stored counts under keys that are
     * no longer read.
     */
    public enum ClickToCallEvent {
        CLICK_2_CALL_INDEX("Click2CallIndex"),
        CLICK_2_CALL_PROFILE("Click2CallProfile");
        private final String name;
        ClickToCallEvent(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }
    }
}
