/*
 * Sets the bizRow field of a BizViewHolder through Utils.c, using the source view and R.id.view,
 * and clears it again in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.BusinessRow;

import el.habayit.ltd.pro.R;

public class BizViewHolder_ViewBinding implements Unbinder {
    private BizViewHolder target;

    public BizViewHolder_ViewBinding(BizViewHolder target, View source) {
        this.target = target;

        target.bizRow = Utils.c(source, R.id.view, "field 'bizRow'", BusinessRow.class);
    }

    @Override
    public void unbind() {
        BizViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw rather than silently succeed.
        this.target = null;

        target.bizRow = null;
    }
}
