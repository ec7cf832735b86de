/*
 * Wires the row field of a PastOrderViewHolder through Utils.c, using the source view and
 * R.id.view, and clears it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customJobListViews.PastOrderListItem;

import el.habayit.ltd.pro.R;

public class PastOrderViewHolder_ViewBinding implements Unbinder {
    private PastOrderViewHolder target;

    public PastOrderViewHolder_ViewBinding(PastOrderViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", PastOrderListItem.class);
    }

    @Override
    public void unbind() {
        PastOrderViewHolder target = this.target;
        // Guards against double unbinding: target is nulled on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
