/*
 * Shows a whole-number score as a count label beside a star rating widget, both fed from the same
 * int by setScore. The count is formatted with Locale.ENGLISH so its digits stay ASCII, and the
 * stars receive it as a string.
 */
package com.solvilio.user.ui.customViews;

import app.ui.binding.StarsRatingBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.util.Locale;

public class CustomReviewScore extends BaseFrameView
{

    private StarsRatingBinding binding;

    public CustomReviewScore( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = StarsRatingBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    public void setScore( int count, boolean isRating )
    {
        binding.countText.setText( String.format( Locale.ENGLISH, "%d", count ) );
        binding.stars.setRating( String.valueOf( count ), isRating );
    }
}
