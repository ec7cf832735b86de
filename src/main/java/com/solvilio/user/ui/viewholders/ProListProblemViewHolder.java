/*
 * Shows one problem entry in a pro list: construction binds the row view from the layout, and each
 * bind call gives that row the listener kept from construction and then the item.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.common.items.ProblemItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customProListViews.ProblemItemView;
import com.solvilio.user.utils.listeners.ProblemListener;

import el.habayit.ltd.pro.R;

public class ProListProblemViewHolder extends BaseViewHolder<ProblemItem> {

    @BindView(R.id.view)
    ProblemItemView row;
    private final ProblemListener listener;


    public ProListProblemViewHolder(View itemView, ProblemListener listener) {
        super(itemView);
        // ButterKnife fills row here, so a bind call made before this would hit a null row.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ProblemItem item, int position) {
        row.setListener(listener);
        row.setItem(item);

    }
}
