/*
 * Shows a MenuItem in the DrawerMenuVersionView bound from R.id.view, passing the item, the stored
 * listener and the bind position to the row in a single call.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.DrawerMenuVersionView;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.view.items.MenuItem;

import el.habayit.ltd.pro.R;

public class DrawerMenuVersionViewHolder extends BaseViewHolder<MenuItem> {

    @BindView(R.id.view)
    DrawerMenuVersionView row;

    private final BaseListener listener;

    public DrawerMenuVersionViewHolder(View v, BaseListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(MenuItem item, int position) {
        // This follows the same single-call pattern as the other drawer holders, so the row
        // receives the position afresh on each bind.
        row.bind(item, listener, position);
    }
}
