/*
 * Shows a Job in the DrawerMenuOpenJobView bound from R.id.view, forwarding the job, the stored
 * listener and the bind position to the row's own bind method.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.DrawerMenuOpenJobView;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.remote.response.entities.Job;

import el.habayit.ltd.pro.R;

public class DrawerMenuOpenJobViewHolder extends BaseViewHolder<Job> {

    @BindView(R.id.view)
    DrawerMenuOpenJobView row;

    private final BaseListener listener;

    public DrawerMenuOpenJobViewHolder(View v, BaseListener listener) {
        super(v);
        // ButterKnife.bind has filled row before the listener is stored, and bind relies on both
        // being set.
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Job item, int position) {
        row.bind(item, listener, position);
    }
}
