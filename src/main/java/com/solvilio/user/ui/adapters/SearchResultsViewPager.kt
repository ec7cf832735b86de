package com.solvilio.user.ui.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A [ViewPager] extended to receive swipe touches only in the specified directions [SwipeDirection]
 */
class SearchResultsViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Var to hold the last recorded X value of the touch on screen
     */
    private var lastTouchX: Float = 0F

    /**
     * Log tag
     */
    private val tag = SearchResultsViewPager::class.java.simpleName

    /**
     * Property to specify which direction swipes are allowed
     */
    var allowedSwipeDirection: SwipeDirection = SwipeDirection.all

    /**
     * Pages are allowed to draw outside the padding and outside their own bounds, so neighbouring
     * pages can show at the edges.
     */
    init {
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Only none and left are filtered. right behaves the same as all.
     */
    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        if (allowedSwipeDirection == SwipeDirection.none) {
            return false
        }

        if (allowedSwipeDirection == SwipeDirection.left) {

            // In left mode, each gesture starts tracking from the down position.
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = 0f
                lastTouchX = event.x
                return true

            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // A move to a smaller x than the last accepted point is refused. Refused moves
                // leave lastTouchX unchanged, so later moves are still compared with that point.
                if (event.x < lastTouchX) return false
                lastTouchX = event.x
                return true

            } else if (event.action == MotionEvent.ACTION_UP) {
                lastTouchX = 0f
            }
            return true
        }

        // all other swipes are allowed
        return true
    }

    /**
     * Returning false here lets child views keep receiving the refused events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!isSwipeAllowed(event)) false
        else super.onInterceptTouchEvent(event)
    }

    /**
     * Returning false leaves refused events unconsumed, so the pager does not scroll.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!isSwipeAllowed(event)) false
        else super.onTouchEvent(event)
    }

    /**
     * Enum to set which swipe directions are allowed
     */
    enum class SwipeDirection {
        /**
         * All directions allowed
         */
        all,
        left,
        right,
        /**
         * No direction allowed
         */
        none
    }

}
