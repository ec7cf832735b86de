/*
 * Wires the row field of a CancelledOrderViewHolder through Utils.c, using the source view and
 * R.id.view, and unbind clears both the target reference and that field.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customJobListViews.CancelledOrderListItem;

import el.habayit.ltd.pro.R;

public class CancelledOrderViewHolder_ViewBinding implements Unbinder {
    private CancelledOrderViewHolder target;

    public CancelledOrderViewHolder_ViewBinding(CancelledOrderViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", CancelledOrderListItem.class);
    }

    @Override
    public void unbind() {
        CancelledOrderViewHolder target = this.target;
        // Throws when unbind is called after a previous unbind, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
