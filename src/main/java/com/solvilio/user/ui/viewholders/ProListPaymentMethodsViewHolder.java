/*
 * Shows a ProblemItem in the PaymentMethodItemView bound from R.id.view, setting the
 * ProblemListener from construction and then the item on every bind; the position is not used.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customProListViews.PaymentMethodItemView;
import com.solvilio.user.utils.listeners.ProblemListener;

import app.data.model.view.items.ProblemItem;

import el.habayit.ltd.pro.R;

public class ProListPaymentMethodsViewHolder extends BaseViewHolder<ProblemItem> {

    @BindView(R.id.view)
    PaymentMethodItemView row;

    private final ProblemListener listener;

    public ProListPaymentMethodsViewHolder(View v, ProblemListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        // ButterKnife.bind has already filled row at this point, and both row and listener must be
        // set before bind is called.
        this.listener = listener;
    }

    @Override
    public void bind(ProblemItem item, int position) {
        row.setListener(listener);
        row.setItem(item);
    }
}
