package app.availability

import analytics.CountdownTimerManager

/**
 * A search screen that is handed the countdown's warning listener by an EventBridge.
 */
interface AvailabilityListener {
    fun clearCallback(warningListener: CountdownTimerManager.WarningListener?)
}
