/*
 * Shows one timing entry in a pro list using the problem item type: construction binds the row
 * view, and each bind call passes the stored listener, cast to TimingListener, and then the item
 * to the row.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.common.items.ProblemItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.customProListViews.TimingItemView;
import com.solvilio.user.utils.listeners.ProblemListener;
import com.solvilio.user.utils.listeners.TimingListener;

import el.habayit.ltd.pro.R;

public class ProListTimingViewHolder extends BaseViewHolder<ProblemItem> {

    @BindView(R.id.view)
    TimingItemView row;
    private final ProblemListener listener;


    public ProListTimingViewHolder(View itemView, ProblemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ProblemItem item, int position) {
        // Throws ClassCastException unless the listener also implements TimingListener, checked on
        // every bind; a null listener passes the cast.
        row.setListener((TimingListener) listener);
        row.setItem(item);
    }
}
