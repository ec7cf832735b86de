package com.solvilio.user.host;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** Reading what a screen shows and touching it with a finger, for the tests of every area. */
public final class Views {
    private Views() {
    }

    /** The first shown TextView under v whose text is the given one, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** The texts of the shown TextViews under v, each followed by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the middle of v with a finger: whatever lies on top there gets the touch. */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        gesture(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0, 1);
    }

    /** Drags a finger up across v, scrolling its content down. */
    public static void swipeUp(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        gesture(v.getRootView(), at[0] + v.getWidth() / 2f, at[1] + v.getHeight() * 0.8f, -v.getHeight() * 0.6f, 10);
    }

    private static void gesture(View root, float x, float y, float dy, int steps) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 30L, action, x, y + dy * i / steps, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
