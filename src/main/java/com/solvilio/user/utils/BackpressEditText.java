/*
 * An AppCompatEditText that catches the back key before the input method sees it and reports it to
 * an optional listener.
 */
package com.solvilio.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackpressEditText extends AppCompatEditText {

    Context context;
    BackpressListener backpressListener;

    public BackpressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the down event is consumed, and it is consumed even without a listener, so the
        // input method never gets it; the up event returns false and passes on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (backpressListener != null) {
                    backpressListener.onBackPressed();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted; back presses are then swallowed without any notification.
     */
    public void setBackpressListener(BackpressListener backpressListener) {
        this.backpressListener = backpressListener;
    }

    public interface BackpressListener {
        void onBackPressed();
    }
}
