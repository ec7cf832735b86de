/*
 * Fills a review card from a Review: a verified badge, the reviewer's name and city, a total
 * score, the review text, a creation date and three rated attributes. setView and setViewProfile
 * share the same name, score, text, date and attribute steps. Only setView also makes the badge
 * visible and styles it for verified reviews. Each call overwrites the same shared fields, so
 * either method can be called again to rebind the card.
 */
package com.solvilio.user.ui.customViews;

import resources.ColorRes;
import resources.DrawableRes;
import resources.ResourceIdsSecondary;

import model.Review;

import app.ui.binding.ReviewBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class ProProfileReview extends BaseFrameView
{
    private ReviewBinding binding;

    public ProProfileReview( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = ReviewBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    public void setView( Review review )
    {
        // The badge becomes visible for every review. For an unverified review, nothing here
        // changes its text, color or background, so it keeps whatever it already shows.
        binding.textThree.setVisibility( VISIBLE );

        if( review.isVerified() )
        {
            binding.textThree.setText( getContext().getString( ResourceIdsSecondary.verifiedLabel ) );
            binding.textThree.setTextColor( ContextCompat.getColor( getContext(), ColorRes.verifiedText ) );
            binding.textThree.setBackground( ContextCompat.getDrawable( getContext(), DrawableRes.verifiedBackground ) );
        }

        // Name and city are chosen case by case. When both are non-empty, the text is "Name,
        // City". When the city is non-empty and the name is null, the anonymousName string is
        // followed by the city. Anything else shows the name alone or an empty string, so an
        // empty-string name with a city shows nothing and the city is dropped.
        if( review.getCity() != null && !review.getCity().equals( "" ) && review.getName() != null &&  !review.getName().equals( "" ) )
        {
            binding.textFour.setText( String.format(Locale.ENGLISH, "%s, %s", review.getName() != null ? review.getName() : "",review.getCity() != null ? review.getCity() : "") );
        }
        else if( review.getCity() != null && !review.getCity().equals("") && review.getName() == null)
        {
            binding.textFour.setText( String.format( Locale.ENGLISH, "%s, %s", getContext().getString( ResourceIdsSecondary.anonymousName ),review.getCity() != null ? review.getCity() : "" ) );
        }
        else
        {
            binding.textFour.setText( String.format( Locale.ENGLISH, "%s", review.getName() != null ? review.getName() : "" ) );
        }

        // A rank of 0 or below is shown as 0; the second argument is always true here.
        binding.scoreView.setScore( review.getTotalRank() > 0 ? review.getTotalRank() : 0, true );
        binding.textOne.setText( review.getText() != null && !review.getText().isEmpty() ? review.getText() : getContext().getString( ResourceIdsSecondary.emptyReviewText ) );
        // Every '/' in the date text becomes '.' before it fills reviewDateFormat, so "1/2"
        // becomes "1.2"; a null date clears the field.
        binding.textTwo.setText( review.getCreateDateText() != null ? getContext().getString( ResourceIdsSecondary.reviewDateFormat,review.getCreateDateText().replace( "/", "." ) ) : "" );

        // Each attribute box gets its label and raw value. The last argument is false for a value
        // above 0 and true for 0 or below, so a punctuality of 4 passes false and 0 passes true.
        if( review.getFairPrice() > 0 )
            binding.attrBoxFirst.setAttribute( getContext().getString( ResourceIdsSecondary.fairPriceLabel ), review.getFairPrice(), false );
        else
            binding.attrBoxFirst.setAttribute( getContext().getString( ResourceIdsSecondary.fairPriceLabel ), review.getFairPrice(), true );

        if( review.getProfessionalism() > 0 )
            binding.attrBoxSecond.setAttribute( getContext().getString( ResourceIdsSecondary.professionalismLabel ), review.getProfessionalism(), false );
        else
            binding.attrBoxSecond.setAttribute( getContext().getString( ResourceIdsSecondary.professionalismLabel ), review.getProfessionalism(), true );

        if( review.getPunctuality() > 0 )
            binding.attrBoxThird.setAttribute( getContext().getString( ResourceIdsSecondary.punctualityLabel ), review.getPunctuality(), false );
        else
            binding.attrBoxThird.setAttribute( getContext().getString( ResourceIdsSecondary.punctualityLabel ), review.getPunctuality(), true );

    }
    /**
     * Works like setView but leaves the verified badge untouched, so its visibility and style stay
     * as the layout or an earlier setView left them.
     */
    public void setViewProfile( Review review )
    {

        if( review.getCity() != null && !review.getCity().equals( "" ) && review.getName() != null &&  !review.getName().equals( "" ) )
        {
            binding.textFour.setText( String.format(Locale.ENGLISH, "%s, %s", review.getName() != null ? review.getName() : "",review.getCity() != null ? review.getCity() : "") );
        }
        else if( review.getCity() != null && !review.getCity().equals("") && review.getName() == null)
        {
            binding.textFour.setText( String.format( Locale.ENGLISH, "%s, %s", getContext().getString( ResourceIdsSecondary.anonymousName ),review.getCity() != null ? review.getCity() : "" ) );
        }
        else
        {
            binding.textFour.setText( String.format( Locale.ENGLISH, "%s", review.getName() != null ? review.getName() : "" ) );
        }

        // As in setView, a rank of 0 or below reaches the score view as 0.
        binding.scoreView.setScore( review.getTotalRank() > 0 ? review.getTotalRank() : 0, true );
        binding.textOne.setText( review.getText() != null && !review.getText().isEmpty() ? review.getText() : getContext().getString( ResourceIdsSecondary.emptyReviewText ) );
        binding.textTwo.setText( review.getCreateDateText() != null ? getContext().getString( ResourceIdsSecondary.reviewDateFormat,review.getCreateDateText().replace( "/", "." ) ) : "" );

        if( review.getFairPrice() > 0 )
            binding.attrBoxFirst.setAttribute( getContext().getString( ResourceIdsSecondary.fairPriceLabel ), review.getFairPrice(), false );
        else
            binding.attrBoxFirst.setAttribute( getContext().getString( ResourceIdsSecondary.fairPriceLabel ), review.getFairPrice(), true );

        if( review.getProfessionalism() > 0 )
            binding.attrBoxSecond.setAttribute( getContext().getString( ResourceIdsSecondary.professionalismLabel ), review.getProfessionalism(), false );
        else
            binding.attrBoxSecond.setAttribute( getContext().getString( ResourceIdsSecondary.professionalismLabel ), review.getProfessionalism(), true );

        if( review.getPunctuality() > 0 )
            binding.attrBoxThird.setAttribute( getContext().getString( ResourceIdsSecondary.punctualityLabel ), review.getPunctuality(), false );
        else
            binding.attrBoxThird.setAttribute( getContext().getString( ResourceIdsSecondary.punctualityLabel ), review.getPunctuality(), true );

    }
}
