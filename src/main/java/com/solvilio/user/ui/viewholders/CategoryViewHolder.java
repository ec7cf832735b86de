/*
 * Shows a Category in the CategoryRow bound from R.id.v_cat_row, setting the listener from
 * construction and the bind position before the category each time bind runs.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.CategoryRow;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.remote.response.entities.Category;

import el.habayit.ltd.pro.R;

public class CategoryViewHolder extends BaseViewHolder<Category> {

    @BindView(R.id.v_cat_row)
    CategoryRow categoryRow;

    private final BaseListener listener;

    public CategoryViewHolder(View v, BaseListener listener) {
        super(v);
        // Binds categoryRow from v, so the layout passed in must hold a CategoryRow under
        // R.id.v_cat_row.
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Category category, int position) {
        categoryRow.setListener(listener);
        categoryRow.setPosition(position);
        categoryRow.setCategory(category);
    }
}
