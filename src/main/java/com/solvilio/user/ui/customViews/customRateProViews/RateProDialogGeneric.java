/*
 * Renders one review step of a rating flow. setView picks the title, subtitle and input for a
 * category. Taps on the stars or circles arrive through the nested RatingListener and are
 * forwarded, with the stored category, to the fragment-level listener, while the text button
 * reports a skip instead. Call setListener and setView before the user interacts, since callbacks
 * read both fields at the moment they fire.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.RateProStarsBinding;
import resources.ResourceIdsSecondary;
import com.solvilio.user.ui.screens.rateProScreen.RateProDialogFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class RateProDialogGeneric extends BaseFrameView {
    private TextView titleView;
    private TextView subtitleView;

    private TextView submitButton;

    private RateProStarsView starsView;
    private RateProCirclesView circlesView;

    private RateProStarsBinding binding;

    /**
     * Receives submitted and skipped results; while null, ratings and skips are dropped silently.
     */
    private RateProDialogFragment.RatingListener listener;

    /**
     * Read when a rating callback fires, not when the tap happens: star and circle ratings arrive
     * 200 ms after the tap, so a setView call in between makes them report the new category.
     */
    private RateProDialogFragment.ReviewCategory category;

    public RateProDialogGeneric(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref) {
        binding = RateProStarsBinding.inflate(LayoutInflater.from(context), this, true);

        titleView = binding.messageText;
        subtitleView = binding.summaryText;
        submitButton = binding.hintText;
        starsView = binding.ratingStars;
        circlesView = binding.ratingCircles;

        circlesView.setListener(this::onCircleRated);
        starsView.setListener(this::onStarRated);

        submitButton.setOnClickListener(this::onSubmitClicked);

    }

    private void onCircleRated(int rating){
        if (listener != null){
            listener.onRatingSubmitted(category, rating);
        }
    }

    private void onStarRated(int rating){
        if (listener != null){
            listener.onRatingSubmitted(category, rating);
        }
    }

    /**
     * The button bound to hintText reports onRatingSkipped, not a rating; a value reaches the
     * listener only through a star or circle tap.
     */
    private void onSubmitClicked(View view){
        submit();
    }

    public void submit(){
        if (listener != null){
            listener.onRatingSkipped(category);
        }
    }

    public void setListener(RateProDialogFragment.RatingListener listener){
        this.listener = listener;
    }

    /**
     * Both inputs are hidden first so each case shows at most one. OVERALL shows stars without the
     * button; PROFESSIONALISM, TIMING and PRICING show circles with the button. A null category
     * throws at the switch.
     */
    public void setView(RateProDialogFragment.ReviewCategory category){
        this.category = category;
        starsView.setVisibility(INVISIBLE);
        circlesView.setVisibility(INVISIBLE);
        switch (category){
            case OVERALL:
                titleView.setText(getContext().getString(ResourceIdsSecondary.overallTitle));
                subtitleView.setText(getContext().getString(ResourceIdsSecondary.overallSubtitle));
                submitButton.setVisibility(INVISIBLE);
                starsView.setVisibility(VISIBLE);
                break;
            case PROFESSIONALISM:
                titleView.setText(getContext().getString(ResourceIdsSecondary.professionalismTitle));
                subtitleView.setText(getContext().getString(ResourceIdsSecondary.professionalismSubtitle));
                submitButton.setVisibility(VISIBLE);
                circlesView.setVisibility(VISIBLE);
                break;
            case TIMING:
                titleView.setText(getContext().getString(ResourceIdsSecondary.timingTitle));
                subtitleView.setText(getContext().getString(ResourceIdsSecondary.timingSubtitle));
                submitButton.setVisibility(VISIBLE);
                circlesView.setVisibility(VISIBLE);
                break;
            case PRICING:
                titleView.setText(getContext().getString(ResourceIdsSecondary.pricingTitle));
                subtitleView.setText(getContext().getString(ResourceIdsSecondary.pricingSubtitle));
                submitButton.setVisibility(VISIBLE);
                circlesView.setVisibility(VISIBLE);
                break;
            // Only hides both inputs; title, subtitle and button keep whatever the previous
            // setView call left.
            case USER_INPUT:
                starsView.setVisibility(INVISIBLE);
                circlesView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Single-method callback used by the stars and circles views, which lets it take method
     * references such as this::onCircleRated.
     */
    @FunctionalInterface
    public interface RatingListener{
        void onRated(int rating);
    }
}
