package app.availability

import android.app.Activity
import analytics.CountdownTimerManager

/**
 * While a screen is attached it is handed the countdown's current warning listener; detach takes
 * it back.
 */
class EventBridge(private val listener: AvailabilityListener) {

    fun attach(activity: Activity) = listener.clearCallback(CountdownTimerManager.getInstance().warningListener)

    fun detach() = listener.clearCallback(null)
}
