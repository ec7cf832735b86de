/*
 * Shows a TitleItem in the BizListHeader bound from R.id.view. It passes that view the listener
 * given at construction and the position from each bind call.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.BizListHeader;

import app.data.model.view.items.TitleItem;

import el.habayit.ltd.pro.R;

public class BizListHeaderViewHolder extends BaseViewHolder<TitleItem> {

    @BindView(R.id.view)
    BizListHeader bizHeader;

    private final BizListHeader.Listener listener;

    public BizListHeaderViewHolder(View v, BizListHeader.Listener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(TitleItem header, int position) {
        // Listener and position are reset on every bind, so a reused holder never keeps an earlier
        // position.
        bizHeader.setListener(listener);
        bizHeader.setPosition(position);
        bizHeader.setHeader(header);
    }
}
