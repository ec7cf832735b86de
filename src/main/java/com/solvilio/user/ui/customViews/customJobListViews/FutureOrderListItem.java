/*
 * List row for an upcoming job. bindJob stores the job and a JobSelectionListener, and fills the
 * title with the job number and a label made from the scheduled meeting time. It also fills the
 * category and business line and the user's problem note. A tap on the details area, or the
 * title's second action, reports onPositionChanged(job, -1). The title's first action reports
 * onJobSelected(job). Before bindJob runs, both the listener and the job are null, so taps do
 * nothing.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import resources.ColorRes;
import resources.DrawableRes;
import resources.ResourceIdsSecondary;

import app.util.DateUtils;

import model.Job;

import app.ui.binding.LineDetailsBinding;

import analytics.IconResolver;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import java.util.Locale;

public class FutureOrderListItem extends BaseFrameView {
    private LineDetailsBinding binding;
    private LinearLayout clickableArea;
    private FrameLayout container;
    private LineImageAndText2 titleLine;
    private LineImageAndText routeLine;
    private LineImageAndText noteLine;
    private JobSelectionListener listener;
    private Job job;

    public FutureOrderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs,0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        binding = LineDetailsBinding.inflate(LayoutInflater.from(context),this,true);
        titleLine = binding.mainItems;
        routeLine = binding.lineSubTotalItem;
        noteLine = binding.lineNotesItem;
        container = binding.scrollingParent;
        clickableArea = binding.detailsItems;
        binding.detailsItems.setOnClickListener(v -> onClickArea(v));
    }

    private void onClickArea(View v) {
        notifyClick();
    }

    /**
     * Always reports the position -1 together with the stored job.
     */
    public void notifyClick() {
        if (listener != null)
            listener.onPositionChanged(job,-1);
    }

    /**
     * Each call replaces the stored job and listener and installs a new title click listener, so a
     * row bound again reports only its latest job.
     */
    public void bindJob (Job job, JobSelectionListener listener) {
        this.listener = listener;
        this.job = job;
        // Formats the scheduled meeting time with the flag true. PastOrderListItem formats its
        // close time with false instead.
        String label = DateUtils.formatSlotLabel(job.getScheduledMeetingTimeMillis(), true);
        titleLine.setTitle(String.format(Locale.ENGLISH,"%s #%s",getContext().getString(ResourceIdsSecondary.Q0), job.getJobId()));
        titleLine.setSubtitle(String.format(Locale.ENGLISH,"%s",label));
        titleLine.setSubtitleColor(ColorRes.a);
        titleLine.setIv(DrawableRes.P);
        // The anonymous listener captures the bindJob parameters, which are the same objects just
        // stored in the fields.
        titleLine.setListener(new LineImageAndText2.ClickListener() {
            @Override
            public void onFirstAction() {
                if (listener != null)
                    listener.onJobSelected(job);
            }

            @Override
            public void onSecondAction() {
                notifyClick();
            }
        });
        // The route text is "category - business title". A null business object throws
        // NullPointerException.
        routeLine.setIconAndText(job.getCategoryAppName()+ " - " + job.getBusinessObject().getBusinessTitle(), IconResolver.getCategoryIconRes(String.valueOf(job.getMaxCapacity())));
        // A null or empty problem becomes empty text, while the icon is still set.
        noteLine.setIconAndText(job.getUserProblem() != null && !job.getUserProblem().isEmpty() ? job.getUserProblem() : "", DrawableRes.F);
    }

    /**
     * Adds job selection to the position-change callback, so a single implementer receives both
     * kinds of tap from this row.
     */
    public interface JobSelectionListener extends OnPositionChangeListener {
        void onJobSelected(Job job);
    }



}
