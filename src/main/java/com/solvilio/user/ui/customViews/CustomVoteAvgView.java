/*
 * Displays a percentage vote as a label plus a progress bar, and switches between a dimmed no-vote
 * look and a normal look. initView records the title colors and subtitle alpha as inflated, and
 * setVote restores them in the normal branch. A view once shown as no-vote therefore returns to
 * its original styling when it later gets a vote.
 */
package com.solvilio.user.ui.customViews;

import resources.ColorRes;

import app.ui.binding.ProgressTextBinding;

import app.popup.BaseFrameView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class CustomVoteAvgView extends BaseFrameView
{

    private ProgressTextBinding binding;
    private ColorStateList defaultTitleColors;
    private float defaultSubtitleAlpha;


    public CustomVoteAvgView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = ProgressTextBinding.inflate( LayoutInflater.from( context ), this, true );
        defaultTitleColors = binding.titleText.getTextColors();
        defaultSubtitleAlpha = binding.subtitleText.getAlpha();
    }

    public void setVote( String number, String subtitle, boolean animate, boolean hasVote )
    {
        binding.subtitleText.setText( subtitle );
        // hasVote is checked first, so a null number only reaches equals when hasVote is true.
        if( !hasVote || number.equals( "0" ) )
        {
            binding.titleText.setText( "" );
            binding.titleText.setTextColor( ContextCompat.getColor( getContext(), ColorRes.noVoteText ) );
            binding.subtitleText.setAlpha( .3f );
            binding.progressBar.setProgress( 0 );
        }
        else
        {
            binding.titleText.setText( String.format( Locale.ENGLISH, "%s%%", number ) );
            binding.titleText.setTextColor( defaultTitleColors );
            binding.subtitleText.setAlpha( defaultSubtitleAlpha );
            // number must parse as an int: "72" shows "72%" and progress 72, while "72.5" throws
            // NumberFormatException after the title has already been set.
            binding.progressBar.setProgress( Integer.parseInt( number ) );
            if( animate )
            {
                // The animation restarts the bar from 0 even though progress was just set, and
                // eases up to the value over 1000 ms.
                ObjectAnimator anim = ObjectAnimator.ofInt( binding.progressBar, "progress", 0, Integer.parseInt( number ) );
                anim.setDuration( 1000 );
                anim.setInterpolator( new DecelerateInterpolator( 1.5f ) );
                anim.start();
            }
        }

    }
}
