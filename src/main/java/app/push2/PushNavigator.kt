/*
 * Opens the screen for a push promotion from the given activity. Every call marks the search flow
 * as initialized. Any valid promotion is tracked in analytics, but only promotion type 1 launches
 * the pro list in PROBLEMS mode and finishes the calling activity.
 */
package app.push2

import analytics.AnalyticsTracker
import analytics.SearchFlow
import android.app.Activity
import com.solvilio.user.ui.screens.proListScreen.ProListActivity

abstract class PushNavigator {

    companion object PushNavigatorCompanion {

        fun openPromotion(pushObject: PushObject, activity: Activity) {
            SearchFlow.getInstance().setInitialized(true)

            if (pushObject.hasValidPromotion()) {
                AnalyticsTracker.trackPushNotification(pushObject.promotion?.promotionType.toString(), pushObject.promotion?.promotionId.toString())

                if (pushObject.promotion?.promotionType == 1) {
                    val intent = ProListActivity.createPromotionIntent(
                        activity,
                        ProListActivity.ListMode.PROBLEMS,
                        pushObject.promotion
                    )
                    activity.startActivity(intent)

                    activity.finish()
                }
            }
        }
    }
}
