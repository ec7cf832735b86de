/*
 * Fills and clears the reviews title holder's view field: the constructor finds the view with id
 * view in the source as a ProProfileTitleRow, and unbind nulls both the holder reference and the
 * field.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.ProProfileTitleRow;

import el.habayit.ltd.pro.R;

public class ProProfileReviewsTitleViewHolder_ViewBinding implements Unbinder {
    private ProProfileReviewsTitleViewHolder target;

    public ProProfileReviewsTitleViewHolder_ViewBinding(ProProfileReviewsTitleViewHolder target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ProProfileTitleRow.class);
    }

    @Override
    public void unbind() {
        ProProfileReviewsTitleViewHolder target = this.target;
        // Throws on a second unbind, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
    }
}
