/*
 * Dialog body with a message and two tap targets. A tap on the title text is forwarded as the
 * primary action, and a tap on the action button as the secondary action, to an optional Listener.
 * There is only an XML-style constructor taking AttributeSet.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import app.ui.binding.ScrollButtonBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class NoAvailabilityView extends BaseFrameView {
    private ScrollButtonBinding binding;
    private Listener listener;

    public NoAvailabilityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs,0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        binding = ScrollButtonBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleText.setOnClickListener(v -> onPrimaryClick(v));
        binding.actionButton.setOnClickListener(v -> onSecondaryClick(v));
    }

    private void onPrimaryClick(View v) {
        notifyPrimary();
    }

    private void onSecondaryClick(View v) {
        notifySecondary();
    }

    /**
     * These methods are public, so callers can fire the same callbacks as the taps do. Each is a
     * no-op while no listener is set.
     */
    public void notifyPrimary() {
        if (listener != null)
            listener.onPrimaryAction();
    }

    public void notifySecondary() {
        if (listener != null)
            listener.onSecondaryAction();
    }

    /**
     * Changes only the textTwo view. Title and button are left as inflated.
     */
    public void setMessage(String s) {
        binding.textTwo.setText(s);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
