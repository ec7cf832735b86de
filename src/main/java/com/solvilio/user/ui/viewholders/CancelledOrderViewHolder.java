/*
 * Shows a Job in the CancelledOrderListItem bound from R.id.view; bind passes only the job to the
 * row.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customJobListViews.CancelledOrderListItem;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.remote.response.entities.Job;

import el.habayit.ltd.pro.R;

public class CancelledOrderViewHolder extends BaseViewHolder<Job> {

    @BindView(R.id.view)
    CancelledOrderListItem row;

    private final BaseListener listener;

    public CancelledOrderViewHolder(View v, BaseListener listener) {
        super(v);
        // ButterKnife.bind must run here, before any bind call, or row stays null and bind throws
        // NullPointerException.
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Job job, int position) {
        row.setJob(job);
    }
}
