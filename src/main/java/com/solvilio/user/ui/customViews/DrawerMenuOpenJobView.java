/*
 * A drawer card for an open job that shows the business and category plus a formatted meeting
 * time, and forwards two kinds of taps to a listener. setJob stores the job, position and
 * listener. Taps on the primary text call onPrimaryAction, and taps on the detail layout call
 * onSecondaryAction, each with the job last passed to setJob.
 */
package com.solvilio.user.ui.customViews;

import resources.ResourceIdsSecondary;

import app.util.DateUtils;

import model.Job;

import app.ui.binding.CardInfoBinding;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solvilio.user.utils.listeners.OnPositionChangeListener;

public class DrawerMenuOpenJobView extends BaseFrameView
{
    private CardInfoBinding binding;
    private JobActionListener listener;
    private int position;
    private Job job;

    public DrawerMenuOpenJobView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs, 0 );
    }

    private void initView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        binding = CardInfoBinding.inflate( LayoutInflater.from( context ), this, true );

        binding.textPrimary.setOnClickListener( v -> onPrimaryClick( v ) );
        binding.detailLayout.setOnClickListener( v -> onSecondaryClick( v ) );
    }

    private void onPrimaryClick( View view )
    {
        notifyPrimaryClick();
    }

    private void onSecondaryClick( View view )
    {
        notifySecondaryClick();
    }

    public void setJob( Job job, OnPositionChangeListener positionChangeListener, int position )
    {
        // The listener must implement JobActionListener, or the cast throws ClassCastException;
        // with null, both kinds of tap are ignored.
        this.listener = ( JobActionListener ) positionChangeListener;
        this.position = position;
        this.job = job;

        // pro plus category
        binding.textTertiary.setText( job.getBusinessName()!= null && job.getCategoryName()!= null ? job.getBusinessName() +"-"+ job.getCategoryName() : "");

        // meeting time
        if( job.getScheduledMeetingTimeMillis() != 0 )
        {
            // A meeting time of 0 clears the text; any other value is formatted by
            // DateUtils.formatSlotLabel with true and inserted into the meetingTimeFormat string.
            // The business and category text above appears only when both names are non-null:
            // names A and B give "A-B".
            String meetTime = getContext().getString( ResourceIdsSecondary.meetingTimeFormat, DateUtils.formatSlotLabel( job.getScheduledMeetingTimeMillis() , true));
            binding.textSecondary.setText( meetTime );
        }
        else binding.textSecondary.setText( "" );


    }

    /**
     * Before any setJob call the listener is null, so a tap does nothing.
     */
    public void notifySecondaryClick()
    {
        if( listener != null ) listener.onSecondaryAction( job );
    }

    public void notifyPrimaryClick()
    {
        if( listener != null ) listener.onPrimaryAction( job );
    }

    public interface JobActionListener extends OnPositionChangeListener
    {
        void onSecondaryAction( Job job );

        void onPrimaryAction( Job job );
    }
}
