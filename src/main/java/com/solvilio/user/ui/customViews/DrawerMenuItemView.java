/*
 * A drawer row that shows a menu item's text and, when the item has open orders, a count badge,
 * and reports taps through a listener. setMenuItem stores the item, position and listener that a
 * later tap on the content layout passes to onMenuItemClick.
 */
package com.solvilio.user.ui.customViews;

import model.MenuItem2;

import app.ui.binding.ImageTextListBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solvilio.user.utils.listeners.OnPositionChangeListener;

public class DrawerMenuItemView extends BaseFrameView
{
    private MenuItem2 item;
    private int position;
    private ImageTextListBinding binding;
    private MenuItemListener listener;

    public DrawerMenuItemView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = ImageTextListBinding.inflate( LayoutInflater.from( context ), this, true );

        binding.contentLayout.setOnClickListener( v -> onItemClick( v ) );
    }

    private void onItemClick( View view )
    {
        notifyItemClicked();
    }

    public void setMenuItem( MenuItem2 item, OnPositionChangeListener positionChangeListener, int position )
    {
        this.item = item;
        // The listener must implement MenuItemListener, or this cast throws ClassCastException;
        // null passes the cast and makes taps do nothing.
        this.listener = ( MenuItemListener ) positionChangeListener;
        this.position = position;


        binding.textBottom.setText( item.getText() != null && !item.getText().isEmpty() ? item.getText() : "" );

        // A count of 0 or less makes the badge INVISIBLE rather than GONE, so it still takes up
        // its space; a count of 3 shows "3".
        binding.textTop.setVisibility( item.getOpenOrders() > 0 ? VISIBLE : INVISIBLE );
        binding.textTop.setText( item.getOpenOrders() > 0 ? String.valueOf( item.getOpenOrders() ) : "" );


    }

    public void notifyItemClicked()
    {
        if( listener != null ) listener.onMenuItemClick( item, position );
    }

    public interface MenuItemListener extends OnPositionChangeListener
    {
        void onMenuItemClick( MenuItem2 item, int position );

    }
}
