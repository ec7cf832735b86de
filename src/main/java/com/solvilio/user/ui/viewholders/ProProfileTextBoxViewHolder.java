/*
 * Shows a profile detail item in a text box row: construction binds the row view and stores a
 * listener, and each bind call passes the item to that view.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.data.profile.models.ProfileDetailsItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.ProProfileTextBoxRow;
import com.solvilio.user.utils.listeners.BaseListener;

import el.habayit.ltd.pro.R;

public class ProProfileTextBoxViewHolder extends BaseViewHolder<ProfileDetailsItem> {

    @BindView(R.id.view)
    ProProfileTextBoxRow view;
    private final BaseListener listener;

    public ProProfileTextBoxViewHolder(View itemView, BaseListener listener) {
        super(itemView);
        // ButterKnife sets view here, and bind relies on it being non-null.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ProfileDetailsItem item, int position) {
        view.setView(item);
    }
}
