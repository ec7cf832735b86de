/*
 * Draws a five-star rating from a decimal string, with whole stars for the integer part and a half
 * or full star for the fraction. setRating shows placeholder stars when there is no rating.
 * Otherwise it first resets all five stars to empty, then fills them from the left. Any parse or
 * index error is caught and logged, and the stars stay as far as they had been filled.
 */
package com.solvilio.user.ui.customViews;

import resources.DrawableRes;

import app.ui.binding.ImageStripBinding;

import app.popup.BaseFrameView;

import app.util.Logger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import java.util.ArrayList;

public class StarsView extends BaseFrameView
{
    private ImageStripBinding binding;

    public StarsView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = ImageStripBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    private void setEmptyStars()
    {
        binding.firstImage.setImageResource( DrawableRes.starEmpty );
        binding.secondImage.setImageResource( DrawableRes.starEmpty );
        binding.thirdImage.setImageResource( DrawableRes.starEmpty );
        binding.fourthImage.setImageResource( DrawableRes.starEmpty );
        binding.fifthImage.setImageResource( DrawableRes.starEmpty );

    }

    private void setPlaceholderStars()
    {
        binding.firstImage.setImageResource( DrawableRes.starPlaceholder );
        binding.secondImage.setImageResource( DrawableRes.starPlaceholder );
        binding.thirdImage.setImageResource( DrawableRes.starPlaceholder );
        binding.fourthImage.setImageResource( DrawableRes.starPlaceholder );
        binding.fifthImage.setImageResource( DrawableRes.starPlaceholder );
    }

    public void setRating( String rating, boolean hasRating )
    {
        if( !hasRating )
        {
            setPlaceholderStars();
        }
        else
        {
            setEmptyStars();
            try
            {
                // A one-character rating such as "4" becomes "4.0" so the split below finds a
                // fraction. A two-character integer such as "10" gets no fraction, so the split
                // yields one element and the exception leaves all stars empty.
                if( rating.length() == 1 ) rating = rating + ".0";
                double ratingDouble = Double.parseDouble( rating );


                // The fraction digits are padded and cut to two: "3.6" gives "60" and so 60,
                // "4.75" gives 75, and "4.2" gives 20.
                int decimals = Integer.parseInt( ( rating.split( "\\." )[ 1 ] + "0" ).substring( 0, 2 ) );

                // 5 marks a half star, 10 a full one for the fractional part
                if( decimals >= 25 && decimals < 75 )
                {
                    decimals = 5;
                }
                else if( decimals >= 75 )
                {
                    decimals = 10;
                }
                else
                {
                    decimals = 0;
                }

                int ratingInt = ( int ) ratingDouble;

                ArrayList< ImageView > starViews = new ArrayList<>();
                starViews.add( binding.firstImage );
                starViews.add( binding.secondImage );
                starViews.add( binding.thirdImage );
                starViews.add( binding.fourthImage );
                starViews.add( binding.fifthImage );

                for( int i = 0; i < ratingInt; i++ )
                {
                    starViews.get( i ).setImageResource( DrawableRes.starFull );
                }
                // The extra star sits right after the full ones. "3.6" fills three full stars and
                // a half fourth, and "4.8" rounds up to five full stars. "5.5" fills five full
                // stars and then fails on a sixth index, which logs the error.
                if( decimals == 10 )
                {
                    starViews.get( ratingInt ).setImageResource( DrawableRes.starFull );
                }
                else if( decimals == 5 )
                {
                    starViews.get( ratingInt ).setImageResource( DrawableRes.starHalf );
                }

            }
            catch( Exception e )
            {
                Logger.log( "rating exception: " + e.toString() );
            }
        }
    }
}
