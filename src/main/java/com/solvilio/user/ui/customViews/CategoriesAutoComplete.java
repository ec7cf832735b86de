/*
 * An autocomplete field that reports a Back key press made while the soft keyboard is up, before
 * the keyboard handles the key.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.solvilio.user.utils.listeners.OnCompleteListener;

public class CategoriesAutoComplete extends AppCompatAutoCompleteTextView {

    private OnCompleteListener backPressListener;

    public CategoriesAutoComplete(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        // Only ACTION_DOWN triggers, so one Back press calls the listener once rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && backPressListener != null) {
            backPressListener.onComplete();
        }
        // Returning false leaves the event unconsumed, so normal Back handling still happens after
        // the listener.
        return false;
    }

    public void setOnBackPressedListener(OnCompleteListener listener) {
        this.backPressListener = listener;
    }
}
