/*
 * Shows a ProblemItem in the WorkTypeView bound from R.id.view, setting the ProblemListener from
 * construction and then the item; no position is passed.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.WorkTypeView;
import com.solvilio.user.utils.listeners.ProblemListener;

import app.data.model.view.items.ProblemItem;

import el.habayit.ltd.pro.R;

public class PriceListWorkTypeViewHolder extends BaseViewHolder<ProblemItem> {

    @BindView(R.id.view)
    WorkTypeView row;

    private final ProblemListener listener;

    public PriceListWorkTypeViewHolder(View v, ProblemListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(ProblemItem item, int position) {
        // This uses the same listener-then-item order as PriceListCategoryViewHolder, which shows
        // the same ProblemItem type through a CategoryRow instead.
        row.setListener(listener);
        row.setItem(item);
    }
}
