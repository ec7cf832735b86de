/*
 * Shows a ProblemItem in a CategoryRow bound from R.id.view, passing a ProblemListener before the
 * item; unlike CategoryViewHolder, it sets no position.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.CategoryRow;
import com.solvilio.user.utils.listeners.ProblemListener;

import app.data.model.view.items.ProblemItem;

import el.habayit.ltd.pro.R;

public class PriceListCategoryViewHolder extends BaseViewHolder<ProblemItem> {

    @BindView(R.id.view)
    CategoryRow row;

    private final ProblemListener listener;

    public PriceListCategoryViewHolder(View v, ProblemListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(ProblemItem item, int position) {
        // CategoryRow's setListener and setCategory accept these ProblemListener and ProblemItem
        // arguments as well as the BaseListener and Category used in CategoryViewHolder.
        row.setListener(listener);
        row.setCategory(item);
    }
}
