/*
 * Delivers a push notification saved in preferences to whichever screen is currently attached,
 * choosing per screen type what to do with it. An activity registers through attach(), which
 * installs a callback bound to that activity. handleLastNotification() then dismisses shown
 * notifications, consumes the stored JSON and passes the parsed push to the callback.
 * routeNotification chooses by the activity's class: found-pro events go to a separately set
 * listener, price updates open payment, and other screens get a popup or a new screen. detach()
 * and reset() clear the callback.
 */
package analytics;

import app.activity.BaseActivity2;
import app.push2.PushObject;
import app.util.PopupActions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;

import domain.pro.NotificationCode;
import domain.pro.NotificationType;
import domain.pro.PopupType;

public class NotificationRouter {
    private static NotificationRouter instance;
    private NotificationCallback callback;
    private FoundProListener listener;
    /**
     * Mirrors whether callback is non-null, and only setCallback() keeps it in step.
     */
    private boolean hasCallback = false;


    private NotificationRouter() {
    }


    public static NotificationRouter getInstance() {
        if (instance == null) instance = new NotificationRouter();
        return instance;
    }


    private void showPopup(BaseActivity2 activity, PushObject push) {
        // Any type without a case, including FOUND_PRO and JOB_PRICE_UPDATE, is ignored on these
        // screens.
        switch (push.getType()) {
            case JOB_REMINDER_TOMMOROW:
            case JOB_REMINDER_TODAY:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_JOB_REMINDER);
                break;
            case JOB_POSTPONED:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_JOB_POSTPONED);
                break;
            case JOB_CANCELLED_BY_PRO:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_JOB_CANCELLED_BY_PRO);
                break;
            case HAS_PRO_ARRIVED:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_HAS_PRO_ARRIVED);
                break;

            case JOB_CLOSED_CC:
            case JOB_CLOSED_CASH:
                // Job-closed pushes start payment with a new-task intent, while price updates use
                // a clear-top intent.
                activity.startActivity(PaymentActivity.Companion.newTaskIntent(
                        activity, push.getJobId()));
                break;
            case WRITE_PRO_REVIEW:
                activity.startActivity(PastJobActivity.Companion.createIntent(
                        activity, push.getJobId(), false, false, true, NotificationType.PUSH));
                break;
            case REVIEW_PUBLISHED:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_REVIEW_PUBLISHED);
                break;
            case PRO_SCHEDULED_QUOTE:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_PRO_SCHEDULED_QUOTE);
                break;
            case PRO_SCHEDULED_ONGOING:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_PRO_SCHEDULED_ONGOING);
                break;
            case RANK_ON_PLAY_STORE:
                PopupActions.showPopupAsync(activity, push, PopupType.POPUP_RANK_ON_PLAYSTORE);
                break;
            default:
                break;
        }
    }

    private void onFoundPro(PushObject push) {
        // On the search screen only FOUND_PRO is acted on. Any other type arriving there is
        // dropped, and so is FOUND_PRO when no listener is set.
        if (push.getType() == NotificationCode.FOUND_PRO && listener != null) {
            listener.onFoundPro();
        }
    }

    private void onSearchResults(PushObject push) {

    }

    private void onPriceUpdate(Activity activity, PushObject push) {
        if (push.getType() == NotificationCode.JOB_PRICE_UPDATE) {
            // A job id of -1 means the push carries no job, so no payment screen is opened.
            if (push.getJobId() == -1) return;
            activity.startActivity(PaymentActivity.Companion.newClearTopIntent(
                    activity, push.getJobId()));
        }
    }


    private void routeNotification(BaseActivity2 activity, PushObject push) {
        // The first matching class wins, and any activity not of the three listed classes gets the
        // popup handling.
        if (activity instanceof SearchActivity) onFoundPro(push);
        else if (activity instanceof PaymentActivity) onPriceUpdate(activity, push);
        else if (activity instanceof SearchResultsActivity) onSearchResults(push);
        else showPopup(activity, push);
    }

    public void handleLastNotification(BaseActivity2 activity) {
        Preferences prefs = Preferences.getInstance(activity);
        NotificationManager notificationManager = (NotificationManager)
                activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        String lastNotificationJSon = prefs.getStringOrDefault(Preferences.PrefKey.LastNotificationJSon, "");
        // The empty string is both the default and the cleared value, so it means no pending
        // notification.
        if (lastNotificationJSon.isEmpty()) return;

        // Cleared before parsing and before the callback check. A stored push is therefore
        // consumed once and lost if no callback is registered.
        prefs.setString(Preferences.PrefKey.LastNotificationJSon, "");
        PushObject pushObject = PushObject.PushObjectParser.parse(lastNotificationJSon);

        if (callback != null) {
            callback.onNotification(pushObject);
        }
    }


    public NotificationCallback getCallback() {
        return callback;
    }

    public boolean isRegistered() {
        return hasCallback;
    }


    public void attach(BaseActivity2 activity) {
        // The lambda holds this activity until the callback is replaced or cleared, and a later
        // attach() replaces an earlier one.
        setCallback(pushObject -> routeNotification(activity, pushObject));
    }

    public void setListener(FoundProListener listener) {
        this.listener = listener;
    }

    public void clearLastNotification(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        String lastNotificationJSon = prefs.getStringOrDefault(Preferences.PrefKey.LastNotificationJSon, "");
        // Uses the same empty-string convention as handleLastNotification, but neither dismisses
        // system notifications nor routes anything.
        if (lastNotificationJSon.isEmpty()) return;
        prefs.setString(Preferences.PrefKey.LastNotificationJSon, "");
    }

    public void setCallback(NotificationCallback callback) {
        this.callback = callback;
        if (callback != null) hasCallback = true;
        else hasCallback = false;
    }

    public void detach(BaseActivity2 activity) {
        // The search screen keeps its callback after detaching, so pushes handled later are still
        // routed as for that screen; reset() clears it regardless.
        if (!(activity instanceof SearchActivity)) setCallback(null);
    }


    public void reset() {
        // Clears both the found-pro listener and the callback, unlike detach().
        listener = null;
        setCallback(null);
    }


    public interface NotificationCallback {
        void onNotification(PushObject pushObject);
    }


    public interface FoundProListener {
        void onFoundPro();
    }
}
