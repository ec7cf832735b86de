/*
 * Shows a CategoryLabel in the CategoryLabelRow bound from R.id.v_cat_label_row, an id other than
 * the R.id.view used by most holders here, and gives it the listener and position before the
 * label.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.CategoryLabelRow;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.view.items.CategoryLabel;

import el.habayit.ltd.pro.R;

public class CategoriesLabelViewholder extends BaseViewHolder<CategoryLabel> {

    @BindView(R.id.v_cat_label_row)
    CategoryLabelRow categoriesLabelRow;

    private final BaseListener listener;

    public CategoriesLabelViewholder(View v, BaseListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(CategoryLabel categoryLabel, int position) {
        // Resetting the listener and position on each call keeps a reused holder's row in step
        // with its current slot.
        categoriesLabelRow.setListener(listener);
        categoriesLabelRow.setPosition(position);
        categoriesLabelRow.setLabel(categoryLabel);
    }
}
