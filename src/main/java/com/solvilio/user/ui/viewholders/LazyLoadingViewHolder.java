/*
 * Shows a LazyLoadingRowView bound from R.id.view and starts its loading state on every bind; the
 * item and position are not read, and no listener is kept.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.LazyLoadingRowView;

import app.data.model.view.items.MenuItem;

import el.habayit.ltd.pro.R;

public class LazyLoadingViewHolder extends BaseViewHolder<MenuItem> {

    @BindView(R.id.view)
    LazyLoadingRowView row;

    public LazyLoadingViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void bind(MenuItem item, int position) {
        row.startLoading();
    }
}
