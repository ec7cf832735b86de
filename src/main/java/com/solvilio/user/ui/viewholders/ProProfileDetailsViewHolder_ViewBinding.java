/*
 * Fills and clears the profile details holder's row field: the constructor finds the view with id
 * view in the source as a ProProfileListRow, and unbind nulls both the holder reference and its
 * row.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.proProfile.ProProfileListRow;

import el.habayit.ltd.pro.R;

public class ProProfileDetailsViewHolder_ViewBinding implements Unbinder {
    private ProProfileDetailsViewHolder target;

    public ProProfileDetailsViewHolder_ViewBinding(ProProfileDetailsViewHolder target, View source) {
        this.target = target;

        target.row = Utils.findRequiredViewAsType(source, R.id.view, "field 'row'", ProProfileListRow.class);
    }

    @Override
    public void unbind() {
        ProProfileDetailsViewHolder target = this.target;
        // A repeated unbind throws here since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
