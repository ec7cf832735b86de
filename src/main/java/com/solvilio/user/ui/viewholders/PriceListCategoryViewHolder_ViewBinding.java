/*
 * Assigns the row field of a PriceListCategoryViewHolder through Utils.c, using the source view
 * and R.id.view, and clears it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoryRow;

import el.habayit.ltd.pro.R;

public class PriceListCategoryViewHolder_ViewBinding implements Unbinder {
    private PriceListCategoryViewHolder target;

    public PriceListCategoryViewHolder_ViewBinding(PriceListCategoryViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", CategoryRow.class);
    }

    @Override
    public void unbind() {
        PriceListCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The first unbind nulls target, so the check above stops any further call with
        // IllegalStateException.
        this.target = null;

        target.row = null;
    }
}
