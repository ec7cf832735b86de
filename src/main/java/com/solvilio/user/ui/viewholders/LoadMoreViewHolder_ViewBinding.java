/*
 * Fills the row field of a LoadMoreViewHolder through Utils.c, using the source view and
 * R.id.view, and empties it again in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CustomLoadMoreRow;

import el.habayit.ltd.pro.R;

public class LoadMoreViewHolder_ViewBinding implements Unbinder {
    private LoadMoreViewHolder target;

    public LoadMoreViewHolder_ViewBinding(LoadMoreViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", CustomLoadMoreRow.class);
    }

    @Override
    public void unbind() {
        LoadMoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null makes unbind one-shot: later calls throw IllegalStateException.
        this.target = null;

        target.row = null;
    }
}
