/*
 * Shows a Job in the PastOrderListItem bound from R.id.view, passing the job and the
 * PastOrderListItem.Listener from construction; the position is not passed on.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;

import app.data.model.remote.response.entities.Job;

import el.habayit.ltd.pro.R;

public class PastOrderViewHolder extends BaseViewHolder<Job> {

    @BindView(R.id.view)
    PastOrderListItem row;

    private final PastOrderListItem.Listener listener;

    public PastOrderViewHolder(View v, PastOrderListItem.Listener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Job job, int position) {
        // This runs on every bind, so the row is refilled with the current job each time.
        row.bind(job, listener);
    }
}
