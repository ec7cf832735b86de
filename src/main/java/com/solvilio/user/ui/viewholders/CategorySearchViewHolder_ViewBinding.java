/*
 * Assigns categoryRow of a CategorySearchViewHolder through Utils.c, using the source view and
 * R.id.view, and unbind later drops both that field and the held target.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvilio.user.ui.customViews.CategoryResultRow;

import el.habayit.ltd.pro.R;

public class CategorySearchViewHolder_ViewBinding implements Unbinder {
    private CategorySearchViewHolder target;

    public CategorySearchViewHolder_ViewBinding(CategorySearchViewHolder target, View source) {
        this.target = target;

        target.categoryRow = Utils.c(source, R.id.view, "field 'categoryRow'", CategoryResultRow.class);
    }

    @Override
    public void unbind() {
        CategorySearchViewHolder target = this.target;
        // Guards against a double unbind: the first call nulls target, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryRow = null;
    }
}
