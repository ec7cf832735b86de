package app.util

import android.view.View

object ViewUtils {

    /**
     * Sets a click listener that drops a tap coming within 500 ms of the last one it passed on.
     */
    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) {
        var lastClick: Long? = null
        view.setOnClickListener {
            if (lastClick == null || !ClickGuard.isRecentClick(lastClick!!)) {
                lastClick = System.currentTimeMillis()
                listener.onClick(it)
            }
        }
    }

    @JvmStatic
    fun disableView(view: View) {
        view.isEnabled = false
    }
}

fun View.onClick(listener: View.OnClickListener) = ViewUtils.onClick(this, listener)

fun View.disable() = ViewUtils.disableView(this)
