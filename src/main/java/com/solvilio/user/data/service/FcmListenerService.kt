/*
 * Handles Firebase Cloud Messaging pushes and token refreshes for the user app. onMessageReceived
 * parses the "D" payload into a PushObject, drops it unless it passes the server and login check,
 * then either hands it to the registered NotificationRouter callback or saves its raw JSON in
 * Preferences. Separately, it posts a system notification when no activity is visible and requests
 * the job named in the push. showNotification builds the notification from buildRemoteViews and
 * buildPendingIntent. onCreate must run before any message so that notificationManager and proApp
 * are set.
 */
package com.solvilio.user.data.service

import analytics.DeviceRegistrar
import analytics.NotificationRouter
import analytics.Preferences
import analytics.UserProfile
import app.network.ApiCallback
import app.network.ApiClient
import app.push2.PushObject
import app.util.Logger.log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvilio.user.data.httpNew.responses.GetJobResponse
import com.solvilio.user.ui.screens.splashScreen.SplashActivity
import com.solvilio.user.utils.ProApp
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import model.NetworkError
import resources.DrawableRes
import resources.IdRes
import resources.ResourceIdsPrimary
import resources.ResourceIdsSecondary

class FcmListenerService : FirebaseMessagingService() {
	/**
	 * Used both as the channel id and as the channel's user-visible name.
	 */
	private val channelId = "SolviLioUser"
	private val TAG = FcmListenerService::class.java.simpleName
	lateinit var proApp: ProApp
	lateinit var notificationManager: NotificationManager
	override fun onCreate() {
		// Both lateinit fields are set here, before super.onCreate, so no message callback can see
		// them unset.
		notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		proApp = applicationContext as ProApp
		super.onCreate()
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		val data: Map<String, String> = remoteMessage.data
		log(TAG, "" + data)
		if (data == null) return
		val pushObjectJson = data["D"]
		val pushObject = PushObject.parse(pushObjectJson)

		// A push passes if isRankOnPlayStore is true, or if it comes from the production server
		// while the user is logged in; any other push is dropped here with no notification,
		// storage or job request.
		if (!pushObject.isRankOnPlayStore()) {
			if (pushObject.isProductionServer()) {
				if (UserProfile.getInstance().isLoggedIn) {
				}
				else {
					return
				}
			}
			else {
				return
			}
		}

		// In-app delivery and saving are alternatives: a registered router gets the object, and
		// with a null callback nothing is delivered. Otherwise the raw JSON, possibly null, is
		// stored under LastNotificationJSon, replacing any earlier one.
		if (NotificationRouter.getInstance().isRegistered) {
			val callback = NotificationRouter.getInstance().callback
			callback?.onNotification(pushObject)
		} else {
			saveLastNotificationJson(pushObjectJson)
		}

		// Independent of the routing above, so a push can reach the router callback and also show
		// a system notification.
		if (!proApp.hasVisibleActivities()) {
			showNotification(pushObject)
		}

		// Runs for every push that passed the filter, whether or not a notification was shown.
		refreshJob(pushObject.jobId)
	}

	private fun saveLastNotificationJson(s: String?) {
		Preferences.getInstance(this).setString(Preferences.PrefKey.LastNotificationJSon, s)
	}

	private fun refreshJob(jobId: Long?) {
		// A push without a job id makes no network request.
		if (jobId == null) return
		ApiClient.getInstance().apiService.getJob(jobId).enqueue(object : ApiCallback<GetJobResponse>() {
			override fun deliverResponse(response: GetJobResponse?) {}
			override fun deliverError(error: NetworkError) {}
		})
	}

	private fun showNotification(pushObject: PushObject) {
		// Clearing all of this app's notifications first and posting under the fixed id 108 leaves
		// at most one notification from here on screen.
		notificationManager.cancelAll()
		val builder = NotificationCompat.Builder(this, channelId)
		builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
		builder.setCustomContentView(buildRemoteViews(pushObject))
		builder.setSmallIcon(DrawableRes.notification_small_icon)
		builder.setLargeIcon(BitmapFactory.decodeResource(resources, DrawableRes.notification_large_icon))
		builder.setContentIntent(buildPendingIntent(pushObject))
		builder.setContentText(pushObject.message)
		builder.setAutoCancel(true)
		builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
		builder.setChannelId(channelId)
		builder.priority = NotificationManager.IMPORTANCE_HIGH
		// Notification channels exist only from API 26; on older versions the builder's channel id
		// has no effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
			notificationManager.createNotificationChannel(notificationChannel)
		}
		notificationManager.notify(108, builder.build())
	}

	private fun buildRemoteViews(pushObject: PushObject): RemoteViews {
		val remoteViews = RemoteViews(packageName, ResourceIdsPrimary.notification_layout)
		remoteViews.setTextViewText(IdRes.notification_title, getString(ResourceIdsSecondary.notification_heading))
		remoteViews.setTextViewText(IdRes.notification_message, pushObject.message)
		return remoteViews
	}

	private fun buildPendingIntent(pushObject: PushObject): PendingIntent {
		val intent = Intent(this, SplashActivity::class.java)
		intent.putExtra("PushObject", pushObject)
		// A distinct action per call makes each Intent unequal to earlier ones, so request code
		// 108 does not return an older PendingIntent carrying a previous PushObject.
		intent.action = System.currentTimeMillis().toString()
		return PendingIntent.getActivity(this, 108, intent, PendingIntent.FLAG_ONE_SHOT)
	}

	override fun onNewToken(token: String) {
		super.onNewToken(token)
		// Each refreshed FCM token is passed on to DeviceRegistrar.
		DeviceRegistrar.getInstance().register(token)
	}
}
