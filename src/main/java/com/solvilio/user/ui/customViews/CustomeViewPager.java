/*
 * A ViewPager whose page-change scroll duration is multiplied by an adjustable factor. At
 * construction, initScroller uses reflection to read the static field named n0 as the interpolator
 * and to put a DurationScroller into the instance field named n. If either lookup fails, the
 * exception is swallowed, scroller stays null and setScrollDurationFactor does nothing.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomeViewPager extends ViewPager
{

    private DurationScroller scroller = null;

    public CustomeViewPager( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initScroller();
    }

    // swaps the pager's private scroller for one whose scroll duration can be scaled
    private void initScroller()
    {
        try
        {
            Field scrollerField = ViewPager.class.getDeclaredField( "n" );
            scrollerField.setAccessible( true );
            Field interpolatorField = ViewPager.class.getDeclaredField( "n0" );
            interpolatorField.setAccessible( true );

            scroller = new DurationScroller( getContext(), ( Interpolator ) interpolatorField.get( null ) );
            scrollerField.set( this, scroller );
        }
        catch( Exception ignored )
        {

        }
    }

    public void setScrollDurationFactor( double scrollFactor )
    {
        if( scroller != null )
        {
            scroller.setScrollFactor( scrollFactor );
        }
    }

    private class DurationScroller extends Scroller
    {

        private double scrollFactor = 4;

        public DurationScroller( Context context, Interpolator interpolator )
        {
            super( context, interpolator );
        }

        public void setScrollFactor( double scrollFactor )
        {
            this.scrollFactor = scrollFactor;
        }

        @Override public void startScroll( int startX, int startY, int dx, int dy, int duration )
        {
            // The duration is scaled and truncated to int. With the default factor of 4, a 250 ms
            // request becomes 1000 ms; a factor of 1.5 turns 333 ms into 499 ms.
            super.startScroll( startX, startY, dx, dy, ( int ) ( duration * scrollFactor ) );
        }
    }
}
