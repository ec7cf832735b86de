/*
 * Helpers that read customer and device state from Preferences, check intents for a parcelled
 * PushObject under the "PushObject" extra, and register the device using a Firebase Messaging
 * token. Both registration paths write the fetched token to Preferences under DeviceToken before
 * handing it to DeviceRegistrar. registerDeviceIfNeeded picks between creating and updating from
 * that stored token and the WasDeviceRegistered flag.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import analytics.DeviceRegistrar
import analytics.NotificationRouter
import analytics.Preferences
import app.push2.PushObject
import com.google.firebase.messaging.FirebaseMessaging

object PushUtils {

// Creates the device on first use, otherwise updates it if it is not registered yet.
fun registerDeviceIfNeeded(userPrefs: Preferences) {
  val wasDeviceRegistered: Boolean = userPrefs.getFlag(Preferences.PrefKey.WasDeviceRegistered)
  val deviceToken: String? = userPrefs.getStringOrDefault(Preferences.PrefKey.DeviceToken, null)
  // A stored token with the flag unset, such as a token present and the flag false, takes the else
  // branch and creates the device; with no stored token, neither branch does any work.
  if (deviceToken == null || wasDeviceRegistered) {
    // The update reuses the stored token and SerializedDeviceId, and runs only if the registrar
    // reports that it is not registered.
    if (deviceToken != null && !DeviceRegistrar.getInstance().isRegistered()) {
      val serializedDeviceId: Int =
          userPrefs.getInt(Preferences.PrefKey.SerializedDeviceId)
      DeviceRegistrar.getInstance().updateDevice(deviceToken, serializedDeviceId)
    }
  } else {
    // Only success is listened for here, and createDevice receives the fresh token rather than the
    // stored one.
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
      userPrefs.setString(Preferences.PrefKey.DeviceToken, token)
      DeviceRegistrar.getInstance().createDevice(token, null)
    }
  }
}

fun getPushMessage(intent: Intent): PushObject? {
    return if (intent.hasExtra("PushObject")) {
        // The !! relies on hasExtra above implying a non-null extras bundle, but the parcel itself
        // may still be null.
        intent.extras!!.getParcelable<PushObject>("PushObject")
    } else {
        null
    }
}

fun isLaunchedFromLauncher(activity: Activity, intent: Intent): Boolean {
    // True only for a MAIN/LAUNCHER intent whose activity is not the root of its task.
    return !activity.isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action
}

fun hasPushMessage(intent: Intent): Boolean {
  val hasPushMessage = (intent.hasExtra("PushObject") &&
          intent.extras!!.getParcelable<PushObject>("PushObject") != null);
  return hasPushMessage
}

fun isCustomerActivated(userPrefs: Preferences): Boolean {
    // IsActivated must be exactly "1", so a missing CustomerID or any other value gives false.
    return userPrefs.getString(Preferences.PrefKey.CustomerID) != null
            && userPrefs.getString(Preferences.PrefKey.IsActivated) != null
            && userPrefs.getString(Preferences.PrefKey.IsActivated) == "1"
}

fun isUserActivated(userPrefs: Preferences): Boolean {
    return userPrefs.getLong(Preferences.PrefKey.UserId) != -1L
            && userPrefs.getFlag(Preferences.PrefKey.Activated)
}

fun shouldOpenPush(intent: Intent): Boolean {
    if(!intent.hasExtra("PushObject")) return false

    val pushObj: PushObject? = intent.extras!!.getParcelable<PushObject>("PushObject")
    // Unlike hasPushMessage, a present PushObject must also report a valid promotion.
    return pushObj != null && pushObj.hasValidPromotion()
}

fun registerDevice(context: Context, userPrefs: Preferences, listener: DeviceRegistrar.JwtListener) {
    // The last notification is cleared before the token request starts, whatever its outcome.
    NotificationRouter.getInstance().clearLastNotification(context)
    // A failed token request reaches the listener as a failed login.
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
        userPrefs.setString(Preferences.PrefKey.DeviceToken, token)
        // Pairs the stored CustomerID with the new token and passes the listener on to fetchJwt.
        DeviceRegistrar.getInstance()
            .fetchJwt(userPrefs.getString(Preferences.PrefKey.CustomerID), token, listener)
    }.addOnFailureListener { listener.onLoginFailed() }
}
}
