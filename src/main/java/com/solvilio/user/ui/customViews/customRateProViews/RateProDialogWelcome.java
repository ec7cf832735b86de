/*
 * Presents a two-choice prompt and turns each tap into a call on the RateProDialog.Listener set
 * through setListener; taps made before a listener is set do nothing.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.ButtonRowBinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class RateProDialogWelcome extends BaseFrameView {

    private ButtonRowBinding3 binding;
    private RateProDialog.Listener listener;

    public RateProDialogWelcome(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref){
        binding = ButtonRowBinding3.inflate(LayoutInflater.from(context), this, true);
        // messageText acts as the rate-now control and actionButton as the later control.
        binding.messageText.setOnClickListener(this::onRateNowClicked);
        binding.actionButton.setOnClickListener(this::onLaterClicked);
    }

    private void onRateNowClicked(View view){
        notifyRateNow();
    }

    private void onLaterClicked(View view){
        notifyLater();
    }

    /**
     * Public and also reached from the click handler, so code can trigger the same outcome without
     * a tap; a null listener makes it a no-op.
     */
    public void notifyRateNow(){
        if (listener != null){
            listener.onRateNow();
        }
    }

    public void notifyLater(){
        if (listener != null){
            listener.onLater();
        }
    }

    public void setListener(RateProDialog.Listener listener) {
        this.listener = listener;
    }


}
