/*
 * List row for a finished job. bindJob stores the job and a JobSelectionListener. It fills a title
 * with the job number and a close-time label in a specific font, a category and business line, the
 * user's problem note, and a price line. The price line's wording and icon depend on whether the
 * job was paid by credit. Taps are routed as in FutureOrderListItem: the container and the title's
 * second action call onPositionChanged(job, -1), and the title's first action calls
 * onJobSelected(job). Before bindJob, taps are ignored.
 */
package com.solvilio.user.ui.customViews.customJobListViews;

import resources.DrawableRes;
import resources.FontIds;
import resources.ResourceIdsSecondary;

import app.util.DateUtils;

import model.Job;

import app.ui.binding.LineItemsBinding2;

import analytics.IconResolver;

import app.popup.BaseFrameView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.solvilio.user.ui.customViews.lines.LineImageAndText;
import com.solvilio.user.ui.customViews.lines.LineImageAndText2;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import java.util.Locale;

public class PastOrderListItem extends BaseFrameView {
    private LineItemsBinding2 binding;
    private FrameLayout container;
    private LineImageAndText2 titleLine;
    private LineImageAndText routeLine;
    private LineImageAndText noteLine;
    private JobSelectionListener listener;
    private Job job;
    private LineImageAndText priceLine;
    private static final String TAG = FutureOrderListItem.class.getSimpleName();

    public PastOrderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs,0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        binding = LineItemsBinding2.inflate(LayoutInflater.from(context),this,true);
        titleLine = binding.extraLine;
        routeLine = binding.lineOne;
        noteLine = binding.lineTwo;
        priceLine = binding.lineThree;
        container = binding.wrapper;
        // The click target is binding.container, not the wrapper stored in the container field.
        binding.container.setOnClickListener(v -> onClickArea(v));
    }

    private void onClickArea(View v) {
        notifyClick();
    }

    /**
     * Reports position -1 with the stored job, and only after bindJob has supplied a listener.
     */
    public void notifyClick() {
        if (listener != null)
            listener.onPositionChanged(job,-1);
    }

    /**
     * Each call replaces the job, the listener and the title click listener. Every line, the price
     * included, is rewritten, so nothing from an earlier job remains.
     */
    public void bindJob (Job job, JobSelectionListener listener) {
        this.job = job;
        this.listener = listener;
        // Uses the pro close time with the flag false, unlike the scheduled time with true in the
        // upcoming-job row.
        String label = DateUtils.formatSlotLabel(job.getProCloseTimeValue(), false);
        titleLine.setTitle(String.format(Locale.ENGLISH,"%s #%s",getContext().getString(ResourceIdsSecondary.Q0), job.getJobId()));
        titleLine.setSubtitle(String.format(Locale.ENGLISH,"%s",label));
        // Only the subtitle's typeface is changed. Its color is left as inflated.
        titleLine.getSubtitle().setTypeface(ResourcesCompat.getFont(getContext(),FontIds.b));
        titleLine.setIv(DrawableRes.P);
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
        // A null business object throws NullPointerException while building the "category -
        // business title" text.
        routeLine.setIconAndText(job.getCategoryAppName() + " - " + job.getBusinessObject().getBusinessTitle(), IconResolver.getCategoryIconRes(String.valueOf(job.getMaxCapacity())));
        noteLine.setIconAndText(job.getUserProblem() != null && !job.getUserProblem().isEmpty() ? job.getUserProblem() : "", DrawableRes.F);
        // The branch decides the price wording and the icon: credit payments show the card's last
        // digits with icon s, and others use the N string with icon q.
        if (job.isCreditPayment()) {
            // With a price of 40 and last digits 1234, the text is the Q1 string, a space, 40 plus
            // the q1 string, a space, the X string, a space, then 1234 plus the R string. Null
            // last digits become empty text.
            priceLine.setIconAndText(String.format(Locale.ENGLISH,"%s %s%s %s %s%s",getContext().getString(ResourceIdsSecondary.Q1), job.getPrice(),getContext().getString(ResourceIdsSecondary.q1),getContext().getString(ResourceIdsSecondary.X),job.getLastDigits() != null ? job.getLastDigits() : "",getContext().getString(ResourceIdsSecondary.R)), DrawableRes.s);
        }   else {
            // With a price of 40, the text is the Q1 string, a space, 40 plus the q1 string, a
            // space, and the N string.
            priceLine.setIconAndText(String.format(Locale.ENGLISH,"%s %s%s %s",getContext().getString(ResourceIdsSecondary.Q1), job.getPrice(),getContext().getString(ResourceIdsSecondary.q1),getContext().getString(ResourceIdsSecondary.N)), DrawableRes.q);
        }
    }

    /**
     * This is a separate type from FutureOrderListItem.JobSelectionListener, even though the
     * methods match. A listener used for both rows must implement both interfaces.
     */
    public interface JobSelectionListener extends OnPositionChangeListener {
        void onJobSelected(Job job);
    }

}
