/*
 * Sends analytics events from static helpers. Most methods first check that the device is not on a
 * fixed ID list and that the current user profile is not a test profile. They then log a Firebase
 * Analytics event whose Bundle parameters carry the arguments. sendBusinessInfo applies only the
 * test-profile check and instead posts call-click details, with the stored user and device IDs, to
 * the backend log service through an asynchronous Retrofit call. No state is kept between calls,
 * and each event fetches the FirebaseAnalytics instance from the application context afresh.
 */
package analytics;

import retrofit2.Call;
import app.util.Logger;

import android.os.Bundle;
import android.provider.Settings.Secure;

import analytics.Preferences.PrefKey;
import app.network.ApiClient;
import app.network.TypedApiCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvilio.user.utils.ProApp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnalyticsTracker {

    /**
     * Identifies which screen's call popup an event comes from, and which step of it: shown,
     * approved or cancelled. The string carried by each constant is what sendBusinessInfo sends as
     * the location parameter.
     */
    public enum CallPopupEvent {
        INDEX_VIEW_SCREEN("PopupCategoryCallPro"),
        INDEX_POPUP_CALL("ApproveCategoryCallPro"),
        INDEX_POPUP_CANCEL("CancelCategoryCallPro"),
        PRO_PROFILE_VIEW_SCREEN("PopupProfileCallPro"),
        PRO_PROFILE_POPUP_CALL("ApproveProfileCallPro"),
        PRO_PROFILE_POPUP_CANCEL("CancelProfileCallPro"),
        SIDE_MENU_VIEW_SCREEN("PopupSideMenuCallPro"),
        SIDE_MENU_POPUP_CALL("ApproveSideMenuCallPro"),
        SIDE_MENU_POPUP_CANCEL("CancelSideMenuCallPro"),
        FUTURE_JOB_VIEW_SCREEN("PopupJaltaVoCallPro"),
        FUTURE_JOB_POPUP_CALL("ApproveJaltaVoCallPro"),
        FUTURE_JOB_POPUP_CANCEL("CancelJaltaVoCallPro"),
        PASSED_JOB_VIEW_SCREEN("PopupPassedJobCallPro"),
        PASSED_JOB_POPUP_CALL("ApprovePassedJobCallPro"),
        PASSED_JOB_POPUP_CANCEL("CancelPassedJobCallPro"),
        JOBLIST_VIEW_SCREEN("PopupJobListCallPro"),
        JOBLIST_POPUP_CALL("ApproveJobListCallPro"),
        JOBLIST_POPUP_CANCEL("CancelJobListCallPro");

        private final String name;

        CallPopupEvent(String name) {
            this.name = name;
        }

        /**
         * Returns the string given to the constructor, not the enum's own name(), so callers get
         * the custom label rather than the constant name.
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Logs a button_clicked event with the description and button text as string parameters.
     * Bundle.putString accepts null values, so either argument may be null.
     */
    public static void trackButtonClick(String btn_description, String btn_text) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("btn_description", btn_description);
                bundle.putString("btn_text", btn_text);
                json.put("btn_description", btn_description);
                json.put("btn_text", btn_text);
                mFirebaseAnalytics.logEvent("button_clicked", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    /**
     * Logs under the same button_clicked event name as trackButtonClick, adding a
     * pro_parent_category parameter to it.
     */
    public static void trackButtonClickWithCategory(String btn_description, String btn_text, String proCategoryParent) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("btn_description", btn_description);
                bundle.putString("btn_text", btn_text);
                bundle.putString("pro_parent_category", proCategoryParent);
                json.put("btn_description", btn_description);
                json.put("btn_text", btn_text);
                json.put("pro_parent_category", proCategoryParent);
                mFirebaseAnalytics.logEvent("button_clicked", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    // Known test devices are excluded from tracking
    private static boolean isEmulatorDevice() {
        String androidId;
        try {
            // Reads the device's ANDROID_ID through the settings provider. A null ID, or any
            // exception such as one from a missing context, counts as not blocked, so tracking
            // proceeds.
            androidId = Secure.getString(ProApp.getAppContext().getContentResolver(), "android_id");
            if (androidId == null) {
                return false;
            }
            // The match against the listed IDs is exact and case-sensitive; any other ID falls
            // through to false.
            for (String blockedId : new String[]{"94cae2308af956c3", "2d0ff6cb480bb80d"}) {
                if (blockedId.equals(androidId)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This is also the only gate that sendBusinessInfo checks; the device-ID list is not applied
     * there.
     */
    public static boolean isTrackingBlocked() {
        return UserProfile.getInstance().isTestProfile();
    }

    /**
     * Reports a call made from a business popup to the backend log service. A missing user ID
     * becomes -1 and a missing device ID becomes 0, following the Preferences getter defaults. A
     * null name, phone or event becomes an empty string. For example, with popupEvent
     * JOBLIST_POPUP_CALL the location parameter is the string that constant carries.
     */
    public static void sendBusinessInfo(String businessName, String phone, CallPopupEvent popupEvent) {
        try {
            if (isTrackingBlocked()) {
                return;
            }
            Preferences prefs = Preferences.getInstance(ProApp.getAppContext());
            String customerId = String.valueOf(prefs.getLong(PrefKey.UserId));
            String deviceId = String.valueOf(prefs.getInt(PrefKey.SerializedDeviceId));
            Map<String, String> params = new HashMap<>();
            params.put("customerId", customerId);
            params.put("deviceId", deviceId);
            params.put("bizName", businessName == null ? "" : businessName);
            params.put("phone", phone == null ? "" : phone);
            params.put("location", popupEvent != null ? popupEvent.getName() : "");
            // enqueue returns at once and the request runs asynchronously. Only onError is
            // overridden, and it prints the failure without retrying.
            ApiClient.getInstance().getLogService().logCallClick(params).enqueue(new TypedApiCallback<Object>() {
                @Override
                public void onError(Call call, Throwable t, String code, String message) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Any exception while reading preferences or enqueueing is printed and swallowed, so
            // the caller continues normally.
            e.printStackTrace();
        }
    }

    /**
     * Logs an operational event with a single description parameter.
     */
    public static void trackOperational(String operationalDescription) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("operational_description", operationalDescription);
                json.put("operational_description", operationalDescription);
                mFirebaseAnalytics.logEvent("operational", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    /**
     * Adds the pro's ID, under key proId, to the same operational event name that trackOperational
     * uses.
     */
    public static void trackOperationalWithProId(String operational_description, String proId) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("operational_description", operational_description);
                bundle.putString("proId", proId);
                json.put("operational_description", operational_description);
                json.put("proId", proId);
                mFirebaseAnalytics.logEvent("operational", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    /**
     * Logs a push_notification event. The promotion type and ID pass through as strings, and null
     * is accepted.
     */
    public static void trackPushNotification(String promotionType, String promotionId) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("promotion_type", promotionType);
                bundle.putString("promotion_id", promotionId);
                json.put("promotion_type", promotionType);
                json.put("promotion_id", promotionId);
                mFirebaseAnalytics.logEvent("push_notification", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    /**
     * Logs a custom Virtual_Screen_View event carrying the given screen name and title.
     */
    public static void trackScreenView(String screen_name, String screen_title) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            try {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProApp.globalContext);
                Bundle bundle = new Bundle();
                JSONObject json = new JSONObject();
                bundle.putString("screen_name", screen_name);
                bundle.putString("screen_title", screen_title);
                json.put("screen_name", screen_name);
                json.put("screen_title", screen_title);
                mFirebaseAnalytics.logEvent("Virtual_Screen_View", bundle);
            } catch (JSONException e) {
                Logger.log("error adding json to mixpanel");
            }
        }
    }

    /**
     * Logs an event under a caller-supplied name with an empty Bundle. Unlike the other helpers
     * nothing is caught, so an exception from getInstance or logEvent reaches the caller.
     */
    public static void trackEvent(String event) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            FirebaseAnalytics.getInstance(ProApp.globalContext).logEvent(event, new Bundle());
        }
    }

    public static void trackLegacy(String event) {
        if (!isEmulatorDevice() && !isTrackingBlocked()) {
            JSONObject props = new JSONObject();
        }
    }
}
