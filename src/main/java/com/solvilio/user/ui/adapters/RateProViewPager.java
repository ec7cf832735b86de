/*
 * ViewPager that can limit swiping according to a SwipeDirection set through
 * setAllowedSwipeDirection. Both intercept and touch handling go through shouldHandleTouch and
 * drop an event by returning false. As written, none blocks every event, right filters by
 * horizontal motion, and all and left pass every event.
 */
package com.solvilio.user.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RateProViewPager extends ViewPager {

    private float lastX;
    public enum SwipeDirection {
        all, left, right, none;
    }

    private SwipeDirection allowedDirection = SwipeDirection.all;

    public RateProViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean shouldHandleTouch(MotionEvent ev) {
        if (allowedDirection == SwipeDirection.all) return true;

        if (allowedDirection == SwipeDirection.none) return false;
        else if (allowedDirection == SwipeDirection.right) {
            // In right mode, lastX follows the finger. Example: down at x=100, then a move to 120
            // is dropped and lastX stays 100; a move to 90 passes and lastX becomes 90.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = ev.getX();
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (ev.getX() > lastX) {
                    return false;
                } else {
                    lastX = ev.getX();
                }
            }
            else if(ev.getAction() == MotionEvent.ACTION_UP){
                lastX = 0;
            }

            return true;
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the event to child views instead of letting the pager take
        // the gesture.
        return shouldHandleTouch(ev) ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return shouldHandleTouch(ev) ? super.onTouchEvent(ev) : false;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedDirection = direction;
    }

}
