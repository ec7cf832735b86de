/*
 * A ViewPager whose swiping can be switched off with setPagingEnabled, and which starts with
 * paging enabled. When paging is disabled, onInterceptTouchEvent and onTouchEvent both return
 * false without calling the ViewPager versions, so touches never move the pager.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyPager extends ViewPager
{

    private boolean pagingEnabled = true;

    public MyPager( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    @Override public boolean onInterceptTouchEvent( MotionEvent event )
    {
        if( pagingEnabled ) return super.onInterceptTouchEvent( event );
        else return false;
    }

    @Override public boolean onTouchEvent( MotionEvent event )
    {
        if( pagingEnabled )
        {
            return super.onTouchEvent( event );
        }
        else
        {
            return false;
        }
    }

    public void setPagingEnabled( boolean pagingEnabled )
    {
        this.pagingEnabled = pagingEnabled;
    }

}
