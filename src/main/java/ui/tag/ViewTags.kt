/*
 * Stores a ViewTracker and an enabled flag on views as tags. The cancel helpers take the views
 * yielded by e0_2.a or d0_2.a and cancel each one's tracker, first creating and tagging a tracker
 * if none exists.
 */
package ui.tag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.d0_2
import androidx.core.view.e0_2

private val objectTagKey = TagKeys.TRACKER
private val flagTagKey = TagKeys.TRACKING_ENABLED

fun View.cancelAll() {
    e0_2.a(this).forEach {
        it.getOrCreateTracker().cancel()
    }
}

fun ViewGroup.cancelAllChildren() {
    d0_2.a(this).forEach {
        it.getOrCreateTracker().cancel()
    }
}

private fun View.getOrCreateTracker(): ViewTracker =
    (getTag(objectTagKey) as ViewTracker?) ?: ViewTracker().also { setTag(objectTagKey, it) }

fun View.setTrackingEnabled(enabled: Boolean) {
    setTag(flagTagKey, enabled)
}
