/*
 * Fills and clears the problem holder's row field: the constructor looks up the view with id view
 * in the source and casts it to ProblemItemView, while unbind drops both the holder and its row
 * reference.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customProListViews.ProblemItemView;

import el.habayit.ltd.pro.R;

public class ProListProblemViewHolder_ViewBinding implements Unbinder {
    private ProListProblemViewHolder target;

    public ProListProblemViewHolder_ViewBinding(ProListProblemViewHolder target, View source) {
        this.target = target;

        target.row = Utils.findRequiredViewAsType(source, R.id.view, "field 'row'", ProblemItemView.class);
    }

    @Override
    public void unbind() {
        ProListProblemViewHolder target = this.target;
        // A second unbind throws here, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
