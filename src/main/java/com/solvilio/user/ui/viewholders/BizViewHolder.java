/*
 * Shows a ProfileDetailsItem in the BusinessRow bound from R.id.view, giving the row the listener
 * from construction and each bind's position.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.BusinessRow;

import app.data.model.remote.response.entities.ProfileDetailsItem;

import el.habayit.ltd.pro.R;

public class BizViewHolder extends BaseViewHolder<ProfileDetailsItem> {

    @BindView(R.id.view)
    BusinessRow bizRow;

    private final BusinessRow.Listener listener;

    public BizViewHolder(View v, BusinessRow.Listener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;
    }

    @Override
    public void bind(ProfileDetailsItem biz, int position) {
        // All three setters run on every bind, so a reused holder's row always carries the newest
        // position.
        bizRow.setListener(listener);
        bizRow.setPosition(position);
        bizRow.setBusiness(biz);
    }
}
