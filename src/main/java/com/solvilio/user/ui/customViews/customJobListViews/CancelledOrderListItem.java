/*
 * Read-only list row for a cancelled job. setJob fills three line views: a title made of a fixed
 * label and the job number, a line with the category and business name plus an icon picked from
 * the job's max capacity, and a status line. No click handling is attached, and the title's
 * subtitle is made invisible.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import resources.ColorRes;
import resources.DrawableRes;
import resources.ResourceIdsSecondary;

import model.Job;

import app.ui.binding.LineItemsBinding;

import analytics.IconResolver;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;

import java.util.Locale;

public class CancelledOrderListItem extends BaseFrameView {
    private LineItemsBinding binding;
    private static final String TAG = FutureOrderListItem.class.getSimpleName();
    private FrameLayout container;
    private LineImageAndText2 titleLine;
    private LineImageAndText routeLine;
    private LineImageAndText noteLine;
    public CancelledOrderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs,0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        // initViews runs from the constructor, so the line fields are always set before setJob can
        // be called.
        binding = LineItemsBinding.inflate(LayoutInflater.from(context),this,true);
        titleLine = binding.mainItems;
        routeLine = binding.lineSubTotalItem;
        noteLine = binding.lineNotesItem;
        container = binding.scrollingParent;

    }

    public void setJob (Job job) {
        // A job id of 42 gives the Q0 string followed by " #42".
        titleLine.setTitle(String.format(Locale.ENGLISH,"%s #%s",getContext().getString(ResourceIdsSecondary.Q0), job.getJobId()));
        // INVISIBLE, unlike GONE, keeps the subtitle's layout space.
        titleLine.getSubtitle().setVisibility(INVISIBLE);
        titleLine.getTitle().setTextColor(ContextCompat.getColor(getContext(), ColorRes.p));
        titleLine.setIv(DrawableRes.P);
        // The icon lookup takes max capacity as text, so a capacity of 3 is passed as "3". A null
        // business object throws NullPointerException here.
        routeLine.setIconAndText(job.getCategoryName() + " - " + job.getBusinessObject().getBusinessTitle(), IconResolver.getCategoryIconRes(String.valueOf(job.getMaxCapacity())));
        // A status label resource of -1 means there is no label, so the note line gets empty text
        // but still shows its icon.
        noteLine.setIconAndText(job.getStatusLabelRes() != -1 ? getContext().getString(job.getStatusLabelRes()) : "", DrawableRes.F);
    }
}
