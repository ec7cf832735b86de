/*
 * Smooth scroller that brings its target item to the top edge of the list and sets the per-pixel
 * scroll time to 50 divided by the screen dpi, so at 160 dpi each pixel takes about 0.31 ms.
 */
package com.solvilio.user.ui.screens.searchOptionsScreen

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToTopScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 50f / displayMetrics.densityDpi
    }
}
