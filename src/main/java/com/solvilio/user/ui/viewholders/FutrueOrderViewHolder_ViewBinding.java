/*
 * Fills the row field of a FutrueOrderViewHolder through Utils.c, using the source view and
 * R.id.view, and releases it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.customJobListViews.FutureOrderListItem;

import el.habayit.ltd.pro.R;

public class FutrueOrderViewHolder_ViewBinding implements Unbinder {
    private FutrueOrderViewHolder target;

    public FutrueOrderViewHolder_ViewBinding(FutrueOrderViewHolder target, View source) {
        this.target = target;

        target.row = Utils.c(source, R.id.view, "field 'row'", FutureOrderListItem.class);
    }

    @Override
    public void unbind() {
        FutrueOrderViewHolder target = this.target;
        // Throws on a repeated unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.row = null;
    }
}
