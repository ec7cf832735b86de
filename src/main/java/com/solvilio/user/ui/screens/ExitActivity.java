package com.solvilio.user.ui.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the app: started as the only screen of a cleared task, it finishes at once and takes the
 * task with it.
 */
public class ExitActivity extends Activity {

    public static void exitApplication(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    public static void exitApp(Activity activity) {
        exitApplication(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
