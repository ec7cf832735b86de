/*
 * Shows a title and subtitle pair taken from the "TITLE" and "SUBTITLE" entries of a MapItem's
 * map.
 */
package com.solvilio.user.ui.customViews;

import app.ui.binding.FrameTextPairBinding;

import app.model.MapItem;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class ProProfileTitleRow extends BaseFrameView
{
    private FrameTextPairBinding binding;

    public ProProfileTitleRow( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = FrameTextPairBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    public void setTitleSubtitle( MapItem itemSection )
    {
        // Both values are cast to String, so a non-String entry throws ClassCastException; a
        // missing key yields null, which is passed straight to setText.
        String title = ( String ) itemSection.getMap().get( "TITLE" );
        String subtitle = ( String ) itemSection.getMap().get( "SUBTITLE" );
        binding.titleView.setText( title );
        binding.subtitleView.setText( subtitle );

    }

}
