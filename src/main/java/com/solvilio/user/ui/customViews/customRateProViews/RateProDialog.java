/*
 * Hosts a header and a footer inflated from one layout. setContent fills the header from a job and
 * switches the footer to its welcome prompt, whose two controls report through the Listener below.
 */
package com.solvilio.user.ui.customViews.customRateProViews;

import app.popup.BaseFrameView;
import app.ui.binding.RateProHeaderFooterBinding;
import model.Job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class RateProDialog extends BaseFrameView {
    private RateProDialogHeader header;
    private RateProDialogFooter footer;

    private RateProHeaderFooterBinding binding;

    public RateProDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs,0);
    }

    private void initViews(Context context, AttributeSet attrs, int ref){
        binding = RateProHeaderFooterBinding.inflate(LayoutInflater.from(context), this, true);
        header = binding.header;
        footer = binding.footer;
    }

    public void setContent(Job job, RateProDialog.Listener baseListener){
        header.setHeader(job);
        footer.setBaseFooter(baseListener);
    }

    /**
     * Implemented by the caller of setContent; the welcome prompt calls onRateNow or onLater when
     * one of its controls is tapped.
     */
    public interface Listener{
        void onRateNow();
        void onLater();
    }
}
