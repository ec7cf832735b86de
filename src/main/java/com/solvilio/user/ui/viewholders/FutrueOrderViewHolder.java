/*
 * Shows a Job in the FutureOrderListItem bound from R.id.view, passing the job and the
 * FutureOrderListItem.Listener given at construction; the position argument is not forwarded.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;

import app.data.model.remote.response.entities.Job;

import el.habayit.ltd.pro.R;

public class FutrueOrderViewHolder extends BaseViewHolder<Job> {

    @BindView(R.id.view)
    FutureOrderListItem row;

    private final FutureOrderListItem.Listener listener;

    public FutrueOrderViewHolder(View v, FutureOrderListItem.Listener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Job job, int position) {
        // The listener is handed over on each bind, so a reused holder keeps the listener it was
        // built with.
        row.bind(job, listener);
    }
}
