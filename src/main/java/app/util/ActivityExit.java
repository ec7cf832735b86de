package app.util;

import analytics.SearchFlow;
import analytics.UserProfile;

import app.activity.BaseActivity2;

import model.MenuItem2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvilio.user.ui.screens.WebviewActivity;
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity;
import com.solvilio.user.ui.screens.jobScreen.JobActivity;
import com.solvilio.user.ui.screens.splashScreen.SplashActivity;
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity;

/**
 * Ways out of a screen: home, login, logout, a web page, the dialer, contacts, the store page and
 * the job screen. Unless preserve is true, the order being built (SearchFlow) is dropped on the way.
 */
public abstract class ActivityExit {

    public static void exit(Activity activity) {
        exit(activity, false);
    }

    /**
     * Back to the categories home, closing the screens above it.
     */
    public static void exit(Activity activity, boolean preserve) {
        if (!preserve) SearchFlow.getInstance().reset();
        activity.startActivity(CategoriesActivity.createIntent(activity, null, true));
    }

    /**
     * Starts the app over from the splash screen, as the only screen.
     */
    public static void restart(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static void finishToHome(Activity activity, boolean preserve) {
        exit(activity, preserve);
    }

    public static void exitToHome(Activity activity) {
        exit(activity, false);
    }

    /**
     * Phone verification becomes the only screen.
     */
    public static void exitToLogin(Activity activity, boolean preserve) {
        if (!preserve) SearchFlow.getInstance().reset();
        activity.startActivity(new Intent(activity, VerificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void logout(Activity activity) {
        logout(activity, false);
    }

    /**
     * Removes the stored user, sends the local "event_logout" broadcast (ProfessionalsService stops
     * its timers on it), then opens login.
     */
    public static void logout(Activity activity, boolean preserve) {
        UserProfile.getInstance().clearSession();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("event_logout"));
        exitToLogin(activity, preserve);
    }

    /**
     * The update popup's action, shown when the config's minimum version is above this app's: the
     * app's store page.
     */
    public static void signOut(Activity activity) {
        openStoreRating(activity);
    }

    public static void openStoreRating(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /**
     * Shows the page in WebviewActivity. The menu entry goes along as "menuType", so the menu does
     * not reopen the page it is on.
     */
    public static void openLink(Activity activity, String url, MenuItem2 menuItem) {
        activity.startActivity(new Intent(activity, WebviewActivity.class).putExtra("url", url).putExtra("menuType", menuItem));
    }

    /**
     * Fills in the dialer; the call is placed only when the user confirms there.
     */
    public static void dial(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void callPhone(Activity activity, String number) {
        dial(activity, number);
    }

    /**
     * Offers to save a business as a contact, from the phone menu of a business row (a TripDetails
     * gives the business name as dropoff address and the phone as pickup address).
     */
    public static void openRoute(Activity activity, String name, String phone) {
        activity.startActivity(new Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, name)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phone));
    }

    public static void showJobSummary(BaseActivity2 activity, long jobId) {
        activity.startActivity(JobActivity.Companion.createIntent(activity, jobId, true, false, false, true));
    }

    /**
     * Reloads the job shown by the JobActivity in front.
     */
    public static void updateJobScreen(Activity activity, boolean refreshUserDetails) {
        JobActivity jobActivity = (JobActivity) activity;
        activity.startActivity(JobActivity.Companion.createIntent(jobActivity, jobActivity.getJobId(), true, false, refreshUserDetails, true));
    }
}
