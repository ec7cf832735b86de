/*
 * Holds two alternative footer panels, a welcome prompt and a per-category rating panel, both
 * bound once at construction. Each public method makes one panel visible and hands it a listener;
 * neither method changes the other panel's visibility.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.RateProDialogBinding;
import com.solvilio.user.ui.screens.rateProScreen.RateProDialogFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class RateProDialogFooter extends BaseFrameView {

    private RateProDialogWelcome welcomeView;
    private RateProDialogGeneric genericView;

    private RateProDialogBinding binding;

    public RateProDialogFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref){
        binding = RateProDialogBinding.inflate(LayoutInflater.from(context), this, true);

        welcomeView = binding.welcomeDialog;
        genericView = binding.genericDialog;
    }

    /**
     * Can be called again for each category: every call replaces the panel's listener and
     * category, and later taps report against the newest category.
     */
    public void showGenericRating(RateProDialogFragment.ReviewCategory category, RateProDialogFragment.RatingListener ratingListener){
        genericView.setVisibility(VISIBLE);
        genericView.setListener(ratingListener);
        genericView.setView(category);
    }

    public void setBaseFooter(RateProDialog.Listener listener){
        welcomeView.setVisibility(VISIBLE);
        welcomeView.setListener(listener);
    }
}
