/*
 * An autocomplete text field that takes over the back key and reports it to a listener.
 * enoughToFilter always returns false, so typed text alone never meets the filter threshold.
 * setAutoCompleteListener sets the single listener that onKeyPreIme notifies; the other overrides
 * pass straight through to AppCompatAutoCompleteTextView.
 */
package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.ViewCompat;

public class InstantAutoComplete extends AppCompatAutoCompleteTextView
{


    private AutoCompleteListener listener;


    public InstantAutoComplete( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    @Override public boolean enoughToFilter()
    {
        return false;
    }

    public void setAutoCompleteListener( AutoCompleteListener autoCompleteListener )
    {
        this.listener = autoCompleteListener;
    }

    @Override protected void onFocusChanged( boolean focused, int direction, Rect previouslyFocusedRect )
    {
        super.onFocusChanged( focused, direction, previouslyFocusedRect );

    }

    @Override public boolean onKeyPreIme( int keyCode, KeyEvent event )
    {
        // Only the ACTION_DOWN of the back key is handled here; its ACTION_UP and every other key
        // return false and go on to the IME as usual.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
        {
            if( listener != null )
            {
                listener.onBackPressed();
            }

            // The event is consumed whether or not a listener is set, so this down event never
            // reaches the keyboard.
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override protected void performFiltering( CharSequence text, int keyCode )
    {
        super.performFiltering( text, keyCode );
    }

    @Override public void setText( CharSequence text, boolean filter )
    {
        super.setText( text, filter );
    }

    @Override public void onFilterComplete( int count )
    {
        super.onFilterComplete( count );
    }

    @Override public void setDropDownHeight( int height )
    {
        super.setDropDownHeight( height );
    }

    /**
     * The dropdown opens only when ViewCompat.isAttachedToWindow(this) is true. Any exception is printed and swallowed,
     * and the dropdown stays closed.
     */
    @Override public void showDropDown()
    {
        try
        {
            if( ViewCompat.isAttachedToWindow( this ) )
            {
                super.showDropDown();
            }
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    public interface AutoCompleteListener
    {
        void onBackPressed();
    }


}
