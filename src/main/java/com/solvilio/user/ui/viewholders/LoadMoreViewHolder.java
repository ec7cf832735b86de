/*
 * Shows a CustomLoadMoreRow bound from R.id.view, giving it the bind position and the listener
 * from construction; the MenuItem itself is not read.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.CustomLoadMoreRow;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.view.items.MenuItem;

import el.habayit.ltd.pro.R;

public class LoadMoreViewHolder extends BaseViewHolder<MenuItem> {

    @BindView(R.id.view)
    CustomLoadMoreRow row;

    private final BaseListener listener;

    public LoadMoreViewHolder(View v, BaseListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(MenuItem item, int position) {
        // Position comes first in this row's bind, unlike the drawer rows, which take the item,
        // the listener and then the position.
        row.bind(position, listener);
    }
}
