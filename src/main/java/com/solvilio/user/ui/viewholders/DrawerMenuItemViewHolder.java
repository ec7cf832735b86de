/*
 * Shows a DrawerMenuItem in the DrawerMenuItemView bound from R.id.view, handing item, listener
 * and position to the row in one bind call rather than through separate setters.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.DrawerMenuItemView;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.remote.response.entities.DrawerMenuItem;

import el.habayit.ltd.pro.R;

public class DrawerMenuItemViewHolder extends BaseViewHolder<DrawerMenuItem> {

    @BindView(R.id.view)
    DrawerMenuItemView row;

    private final BaseListener listener;

    public DrawerMenuItemViewHolder(View v, BaseListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(DrawerMenuItem item, int position) {
        // The listener comes from construction and the position from this call, so the row
        // receives fresh values on every bind.
        row.bind(item, listener, position);
    }
}
