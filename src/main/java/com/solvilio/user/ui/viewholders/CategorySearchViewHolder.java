/*
 * Shows a Category in the CategoryResultRow bound from R.id.view. It passes the listener from
 * construction and the position from each bind before the category itself.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.CategoryResultRow;
import com.solvilio.user.utils.listeners.BaseListener;

import app.data.model.remote.response.entities.Category;

import el.habayit.ltd.pro.R;

public class CategorySearchViewHolder extends BaseViewHolder< Category> {

    @BindView(R.id.view)
    CategoryResultRow categoryRow;

    private final BaseListener listener;

    public CategorySearchViewHolder(View v, BaseListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(Category category, int position) {
        // The same Category type also feeds CategoryViewHolder, but that holder shows it through a
        // CategoryRow under R.id.v_cat_row instead.
        categoryRow.setListener(listener);
        categoryRow.setPosition(position);
        categoryRow.setCategory(category);
    }
}
