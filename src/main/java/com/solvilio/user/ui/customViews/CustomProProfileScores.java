/*
 * Fills a rating summary for a business: a star bar, three vote boxes (punctuality,
 * professionalism, fair price) and review-count text. bindScores serves list rows in a compact or
 * detailed form. setViewProfile always uses the detailed form and shows the average to two
 * decimals. Both methods branch first on isDisplayRank, and when it is false every vote shows a
 * placeholder and is inactive and unavailable. When ranks are shown, the votes are available
 * unless the view state is 1, and each one is active only when its value is above zero.
 */
package com.solvilio.user.ui.customViews;

import resources.ResourceIdsSecondary;

import app.util.SpanUtils;

import model.Business;

import app.ui.binding.VoteSummaryBinding;
import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class CustomProProfileScores extends BaseFrameView {

    private VoteSummaryBinding binding;

    public CustomProProfileScores(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context, attrs, 0);
    }

    private void initBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        binding = VoteSummaryBinding.inflate(LayoutInflater.from(context), this, true);
    }


    /**
     * detailed picks the layout. Example with 12 reviews and average 4.5: true shows the third row
     * with "(12 <reviewsLabel>)" and "4.5 <ratingOutOf> 5" with "4.5" in bold. false hides that
     * row and puts "12 <reviewsLabel>" in the title.
     */
    public void bindScores(Business business, boolean detailed) {
        if(business.isDisplayRank()) {
            if (detailed) {
                binding.thirdRow.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.subtitleText.setText(String.format(Locale.ENGLISH, "(%d %s)",
                    business.getReviewCount(), getContext().getString(ResourceIdsSecondary.reviewsLabel)));
                String formattedStars = String.format(Locale.ENGLISH, "%s %s %s",
                    business.getAverageRank(), getContext().getString(ResourceIdsSecondary.ratingOutOf), "5");
                // boldSpan finds the part to bold by matching this text, which equals the
                // average's text inside formattedStars, because %s and String.valueOf give the
                // same string for a number.
                String rating = String.valueOf(business.getAverageRank());
                binding.detailText.setText(SpanUtils.boldSpan(getContext(), formattedStars, rating));
            } else {
                binding.thirdRow.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(String.format(Locale.ENGLISH, "%s %s", business.getReviewCount(), getContext().getString(ResourceIdsSecondary.reviewsLabel)));
            }

            // A zero or negative average shows the stars as 0 and inactive instead of the stored
            // value.
            if(business.getAverageRank() > 0) {
                binding.stars.setRating(String.valueOf(business.getAverageRank()), true);
            } else {
                binding.stars.setRating(String.valueOf(0), false);
            }

            // A view state of 1 makes all three votes unavailable. BusinessRow sets it to 1 right
            // after binding its scores.
            boolean isAvailable = business.getViewState() != 1;

            // Each vote box shows its value as active when it is above zero, otherwise "--" as
            // inactive. Availability is the same for all three.
            if (business.getPunctualityRank() > 0) {
                binding.voteAvgThree.setVote(String.valueOf(business.getPunctualityRank()), getContext().getString(ResourceIdsSecondary.punctualityLabel), isAvailable, true);
            } else {
                binding.voteAvgThree.setVote("--", getContext().getString(ResourceIdsSecondary.punctualityLabel), isAvailable, false);
            }
            if (business.getProfessionalismValue() > 0) {
                binding.voteAvgTwo.setVote(String.valueOf(business.getProfessionalismValue()), getContext().getString(ResourceIdsSecondary.professionalismLabel), isAvailable, true);
            } else {
                binding.voteAvgTwo.setVote("--", getContext().getString(ResourceIdsSecondary.professionalismLabel), isAvailable, false);
            }
            if (business.getFairPrice() > 0) {
                binding.voteAvgOne.setVote(String.valueOf(business.getFairPrice()), getContext().getString(ResourceIdsSecondary.fairPriceLabel), isAvailable, true);
            } else {
                binding.voteAvgOne.setVote("--", getContext().getString(ResourceIdsSecondary.fairPriceLabel), isAvailable, false);
            }

        } else {
            // Without rank display all votes are inactive and unavailable, and the stars show the
            // stored average inactive. The title is shown and the third row is hidden.
            binding.thirdRow.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getContext().getString(ResourceIdsSecondary.noRatingText));
            binding.stars.setRating(String.valueOf(business.getAverageRank()), false);
            binding.voteAvgOne.setVote("--", getContext().getString(ResourceIdsSecondary.fairPriceLabel), false, false);
            binding.voteAvgTwo.setVote("--", getContext().getString(ResourceIdsSecondary.professionalismLabel), false, false);
            binding.voteAvgThree.setVote("--", getContext().getString(ResourceIdsSecondary.punctualityLabel), false, false);
        }

    }

    /**
     * Profile-screen variant that is always detailed, taking the review total from
     * getReviews().getTotalReviewsNum(). Example: average 4.5 gives "4.50 <ratingOutOf> 5" with
     * "4.50" in bold, while the star bar still receives "4.5".
     */
    public void setViewProfile(Business business) {
        if (business.isDisplayRank()) {
            binding.thirdRow.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setText(String.format(Locale.ENGLISH,
                "(%s %s)", business.getReviews().getTotalReviewsNum(), getContext().getString(ResourceIdsSecondary.reviewsLabel)));
            // %.2f needs a floating-point value, or String.format throws
            // IllegalFormatConversionException. The same string is given to boldSpan so the span
            // matches the text.
            String ratingStringFormat = String.format(Locale.ENGLISH, "%.2f", business.getAverageRank());
            String formattedStars = String.format(Locale.ENGLISH,
                    "%s %s %s", ratingStringFormat, getContext().getString(ResourceIdsSecondary.ratingOutOf), "5");
            binding.detailText.setText(SpanUtils.boldSpan(getContext(), formattedStars, ratingStringFormat));

            if(business.getAverageRank() > 0) {
                binding.stars.setRating(String.valueOf(business.getAverageRank()), true);
            } else {
                binding.stars.setRating(String.valueOf(0), false);
            }

            boolean isAvailable = business.getViewState() != 1;

            if (business.getPunctualityRank() > 0) {
                binding.voteAvgThree.setVote(String.valueOf(business.getPunctualityRank()), getContext().getString(ResourceIdsSecondary.punctualityLabel), isAvailable, true);
            } else {
                binding.voteAvgThree.setVote("--", getContext().getString(ResourceIdsSecondary.punctualityLabel), isAvailable, false);
            }
            if (business.getProfessionalismValue() > 0) {
                binding.voteAvgTwo.setVote(String.valueOf(business.getProfessionalismValue()), getContext().getString(ResourceIdsSecondary.professionalismLabel), isAvailable, true);
            } else {
                binding.voteAvgTwo.setVote("--", getContext().getString(ResourceIdsSecondary.professionalismLabel), isAvailable, false);
            }
            if (business.getFairPrice() > 0) {
                binding.voteAvgOne.setVote(String.valueOf(business.getFairPrice()), getContext().getString(ResourceIdsSecondary.fairPriceLabel), isAvailable, true);
            } else {
                binding.voteAvgOne.setVote("--", getContext().getString(ResourceIdsSecondary.fairPriceLabel), isAvailable, false);
            }
        } else {
            // This branch changes no visibility and uses a single dash as the placeholder, so the
            // title shows only if the layout or an earlier bind left it visible.
            binding.titleText.setText(getContext().getString(ResourceIdsSecondary.noRatingText));
            binding.stars.setRating(String.valueOf(business.getAverageRank()), false);
            binding.voteAvgOne.setVote("-", getContext().getString(ResourceIdsSecondary.fairPriceLabel), false, false);
            binding.voteAvgTwo.setVote("-", getContext().getString(ResourceIdsSecondary.professionalismLabel), false, false);
            binding.voteAvgThree.setVote("-", getContext().getString(ResourceIdsSecondary.punctualityLabel), false, false);

        }
    }
}
