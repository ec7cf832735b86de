/*
 * Renders one business as a card made of a profile header, a score summary and a status line with
 * an icon, styled by the business's flags. setBusiness runs the whole bind in a fixed order
 * (header, scores, row state) and then sets the business's view state to 1. Clicks on the frame
 * and on the score view go to public hooks with empty bodies. The header listener installed here
 * also has empty callbacks.
 */
package com.solvilio.user.ui.customViews;

import app.popup.BaseFrameView;
import app.model.BaseItem;
import app.ui.binding.ScoresCardBinding;
import model.Business;
import resources.DrawableRes;
import resources.ResourceIdsSecondary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class BusinessRow extends BaseFrameView {

    private ScoresCardBinding binding;
    private Business business;
    private int position;

    public BusinessRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }


    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = ScoresCardBinding.inflate(LayoutInflater.from(context), this, true);
        setupListeners();
    }

    private void setupListeners() {
        binding.frame.setOnClickListener(this::onRowClicked);
        binding.scores.setOnClickListener(this::onActionClicked);
    }

    private void onRowClicked(View v) {
        onRowSelected();
    }

    private void onActionClicked(View v) {
        onActionSelected();
    }

    /**
     * These public hooks have empty bodies; because the class is not final, a subclass can
     * override them to react to frame and score clicks.
     */
    public void onRowSelected() {
    }

    public void onActionSelected() {
    }

    /**
     * Passing false selects the compact score layout: review count in the title, third row hidden.
     */
    private void bindActionButton() {
        binding.scores.bindScores(business, false);
    }

    /**
     * The locked style wins when both flags apply, since it is checked first: disabled, 50%
     * opacity, no icon and the unavailable text. An open business is enabled with the name hidden.
     * Any other business is enabled with the name shown. Both enabled styles show the phone icon
     * and the phone number, or a fallback string when the number is null. Requires business to be
     * set, which setBusiness does first.
     */
    private void updateState() {
        if (business.isConversionLimitReached() || business.isNewModelAndClosed()) {
            applyRowStyle(false, false, 0.5f, null, getContext().getString(ResourceIdsSecondary.unavailableText)); // locked
        } else if (business.isOpenStatus() || business.isNewModelAndClosed()) {
            applyRowStyle(true, false, 1f, ContextCompat.getDrawable(getContext(), DrawableRes.phoneIcon), // clickable
                    business.getPhoneNumberValue() != null ?
                            business.getPhoneNumberValue() : getContext().getString(ResourceIdsSecondary.phoneFallbackText));
        } else {
            applyRowStyle(true, true, 1f, ContextCompat.getDrawable(getContext(), DrawableRes.phoneIcon),
                    business.getPhoneNumberValue() != null ?
                            business.getPhoneNumberValue() : getContext().getString(ResourceIdsSecondary.phoneFallbackText));
        }
    }

    /**
     * Binds the embedded profile header to this business and gives it a listener whose callbacks
     * are empty, so header taps reach nothing from this row.
     */
    private void bindHeader() {
        binding.header.setView(business);

        binding.header.setListener(new CustomProProfileHeader.ProfileHeaderListener() {
            @Override
            public void onProfileClicked(Business business) {
            }

            @Override
            public void onContactClicked(String title, String uri) {
            }

            @Override
            public void onPositionChanged(BaseItem itemObject, int position) {
            }
        });

    }

    /**
     * clickable drives both setEnabled and setClickable on the frame so the enabled look and click
     * handling match. nameVisible uses INVISIBLE rather than GONE, so the name keeps its space and
     * the layout does not shift between styles.
     */
    private void applyRowStyle(
            boolean clickable,
            boolean nameVisible,
            float alpha,
            Drawable icon,
            String displayText
    ) {
        // compound icon
        binding.ratingText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        // main text
        binding.ratingText.setText(displayText);
        // interaction
        binding.frame.setEnabled(clickable);
        binding.frame.setClickable(clickable);
        // visual transparency
        binding.frame.setAlpha(alpha);
        // secondary text visibility
        binding.nameText.setVisibility(nameVisible ? VISIBLE : INVISIBLE);
    }


    /**
     * business must be non-null, because each bind step dereferences it.
     */
    public void setBusiness(Business business) {
        this.business = business;
        bindHeader();
        // scorecard
        bindActionButton();
        updateState();

        // This runs after bindActionButton, so the view state read by
        // CustomProProfileScores.bindScores during this call is the value from before this
        // assignment.
        this.business.setViewState(1);
    }

    public void setListener(BusinessRowListener businessRow) {
        // The listener is not kept
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public interface BusinessRowListener extends com.solvilio.user.utils.listeners.OnPositionChangeListener {
    }
}
