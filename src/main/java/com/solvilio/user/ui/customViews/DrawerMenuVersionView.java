/*
 * A drawer row that shows a label from an item's extras and reports taps on it through a listener.
 * setItem reads the "TITLE" extra and stores the listener and position. A tap on the label calls
 * onVersionClick, which receives neither the item nor the position.
 */
package com.solvilio.user.ui.customViews;

import app.ui.binding.FrameTextBinding;

import app.model.ExtraDataItem;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solvilio.user.utils.listeners.OnPositionChangeListener;

public class DrawerMenuVersionView extends BaseFrameView
{
    private FrameTextBinding binding;
    private int position;
    private ExtraDataItem item;
    private VersionClickListener listener;

    public DrawerMenuVersionView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = FrameTextBinding.inflate( LayoutInflater.from( context ), this, true );

        binding.label.setOnClickListener( v -> onVersionViewClick( v ) );
    }

    private void onVersionViewClick( View view )
    {
        notifyVersionClick();
    }

    public void setItem( ExtraDataItem item, OnPositionChangeListener positionChangeListener, int position )
    {
        this.position = position;
        // The listener must implement VersionClickListener, or the cast throws ClassCastException;
        // null leaves taps ignored.
        this.listener = ( VersionClickListener ) positionChangeListener;
        this.item = item;

        // A missing TITLE gives an empty label; any other value is shown through toString, so a
        // number 3 shows "3". getExtras() must not return null, or the get call throws.
        String label = item.getExtras().get( "TITLE" ) != null ? item.getExtras().get( "TITLE" ).toString() : "";
        binding.label.setText( label );

    }

    public void notifyVersionClick()
    {
        if( listener != null ) listener.onVersionClick();
    }

    public interface VersionClickListener extends OnPositionChangeListener
    {
        void onVersionClick();
    }
}
