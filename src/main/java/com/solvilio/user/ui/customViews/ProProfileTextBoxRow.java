/*
 * Renders one section of a business profile as a title plus either a single text block or a list
 * of service chips, chosen by the business type. setView dispatches to one of three fillers. The
 * about and working-area fillers show frameContainer and hide innerLayout, while the services
 * filler does the reverse and rebuilds innerLayout from scratch.
 */
package com.solvilio.user.ui.customViews;

import resources.ResourceIdsSecondary;

import app.util.DisplayUtils;

import model.Business;

import app.ui.binding.LinearFrameBinding;

import app.popup.BaseFrameView;
import app.popup.MessageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import v4.WorkingAreaFormatter;

public class ProProfileTextBoxRow extends BaseFrameView
{
    private LinearFrameBinding binding;


    public ProProfileTextBoxRow( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = LinearFrameBinding.inflate( LayoutInflater.from( context ), this, true );
    }

    private void setWorkingAreaView( Business business )
    {
        binding.primaryText.setText( getContext().getString( ResourceIdsSecondary.workingAreaTitle ) );
        binding.innerLayout.setVisibility( GONE );
        binding.frameContainer.setVisibility( VISIBLE );
        // The text comes from WorkingAreaFormatter.format, which receives the whole Business.
        binding.secondaryText.setText( WorkingAreaFormatter.format( business ) );
    }

    public void setAboutView( Business business )
    {
        binding.primaryText.setText( getContext().getString( ResourceIdsSecondary.aboutTitle ) );
        binding.innerLayout.setVisibility( GONE );
        binding.frameContainer.setVisibility( VISIBLE );
        binding.secondaryText.setText( business.getDescription() );
    }

    public void setServicesView( Business business )
    {
        binding.primaryText.setText( getContext().getString( ResourceIdsSecondary.servicesTitle ) );

        binding.frameContainer.setVisibility( GONE );
        binding.innerLayout.setVisibility( VISIBLE );
        // Children are removed first, so calling this again does not add duplicate chips.
        binding.innerLayout.removeAllViews();

        List< String > services = business.getServices();

        // A null list leaves innerLayout empty but visible, with only the title shown.
        if( services != null )
        {
            // One LayoutParams object is shared by every MessageView. Its margins and gravity are
            // reset to the same values on each pass, which gives each chip a 20 dp bottom margin
            // and right gravity.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            for( String service : services )
            {
                MessageView messageView = new MessageView( getContext() );
                messageView.setText( service );
                params.setMargins( 0, 0, 0, ( int ) DisplayUtils.dpToPx( getContext(), 20 ) );
                params.gravity = Gravity.RIGHT;
                messageView.setLayoutParams( params );

                binding.innerLayout.addView( messageView );
            }
        }
    }

    public void setView( Business business )
    {
        // Type 11 shows the services, 10 the description and 111 the working area; any other type
        // returns without touching the views.
        switch( business.getType() )
        {
            case 11:
                setServicesView( business );
                break;
            case 10:
                setAboutView( business );
                break;
            case 111:
                setWorkingAreaView( business );
                break;
        }
    }
}
