/*
 * Fills the row field of a PriceListWorkTypeViewHolder through Utils.c, using the source view and
 * R.id.view, and releases it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.WorkTypeView;

import el.habayit.ltd.pro.R;

public class PriceListWorkTypeViewHolder_ViewBinding implements Unbinder {
    private PriceListWorkTypeViewHolder target;

    public PriceListWorkTypeViewHolder_ViewBinding(PriceListWorkTypeViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", WorkTypeView.class);
    }

    @Override
    public void unbind() {
        PriceListWorkTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind throws instead of clearing fields again.
        this.target = null;

        // After this, row is null, so calling bind on the holder would throw NullPointerException.
        target.row = null;
    }
}
