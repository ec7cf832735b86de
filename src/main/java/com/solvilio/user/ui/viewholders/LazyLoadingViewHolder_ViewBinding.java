/*
 * Sets the row field of a LazyLoadingViewHolder through Utils.c, using the source view and
 * R.id.view, and clears it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.LazyLoadingRowView;

import el.habayit.ltd.pro.R;

public class LazyLoadingViewHolder_ViewBinding implements Unbinder {
    private LazyLoadingViewHolder target;

    public LazyLoadingViewHolder_ViewBinding(LazyLoadingViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", LazyLoadingRowView.class);
    }

    @Override
    public void unbind() {
        LazyLoadingViewHolder target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With row null, a later bind would throw NullPointerException at startLoading.
        target.row = null;
    }
}
