/*
 * Fills categoriesLabelRow of a CategoriesLabelViewholder through Utils.c with
 * R.id.v_cat_label_row, the same id its @BindView names, and empties it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoryLabelRow;

import el.habayit.ltd.pro.R;

public class CategoriesLabelViewholder_ViewBinding implements Unbinder {
    private CategoriesLabelViewholder target;

    public CategoriesLabelViewholder_ViewBinding(CategoriesLabelViewholder target, View source) {
        this.target = target;

        target.categoriesLabelRow = Utils.c(source, R.id.v_cat_label_row, "field 'categoriesLabelRow'", CategoryLabelRow.class);
    }

    @Override
    public void unbind() {
        CategoriesLabelViewholder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field means a repeated unbind hits the check above
        // and throws IllegalStateException.
        this.target = null;

        target.categoriesLabelRow = null;
    }
}
