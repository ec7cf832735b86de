/*
 * Shows one profile detail entry: construction binds the row view and keeps a listener and a
 * profile helper, and each bind call hands the item together with both of these to the row in a
 * single call.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.common.helpers.ProfileHelper;
import base.app.core.data.profile.models.ProfileDetailsItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.proProfile.ProProfileListRow;
import com.solvilio.user.utils.listeners.BaseListener;

import el.habayit.ltd.pro.R;

public class ProProfileDetailsViewHolder extends BaseViewHolder<ProfileDetailsItem> {

    @BindView(R.id.view)
    ProProfileListRow row;
    private final BaseListener listener;
    private final ProfileHelper helper;

    public ProProfileDetailsViewHolder(View itemView, BaseListener listener, ProfileHelper helper) {
        super(itemView);
        // Fills row here, before any bind call can use it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.helper = helper;
    }

    @Override
    public void bind(ProfileDetailsItem item, int position) {
        row.bind(item, listener, helper);
    }
}
