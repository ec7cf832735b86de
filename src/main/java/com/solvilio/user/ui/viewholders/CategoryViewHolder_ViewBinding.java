/*
 * Fills categoryRow of a CategoryViewHolder through Utils.c, using the source view and
 * R.id.v_cat_row, and releases it in unbind.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoryRow;

import el.habayit.ltd.pro.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
    private CategoryViewHolder target;

    public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
        this.target = target;

        target.categoryRow = Utils.c(source, R.id.v_cat_row, "field 'categoryRow'", CategoryRow.class);
    }

    @Override
    public void unbind() {
        CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field ensures only the first unbind does work; later ones
        // throw IllegalStateException.
        this.target = null;

        target.categoryRow = null;
    }
}
