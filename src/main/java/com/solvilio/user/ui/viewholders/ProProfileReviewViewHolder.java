/*
 * Shows one profile review: construction binds the review view and stores a listener, and each
 * bind call passes only the review item to that view.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.data.profile.models.ProfileReviewItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.ProProfileReview;
import com.solvilio.user.utils.listeners.BaseListener;

import el.habayit.ltd.pro.R;

public class ProProfileReviewViewHolder extends BaseViewHolder<ProfileReviewItem> {

    @BindView(R.id.view)
    ProProfileReview view;
    private final BaseListener listener;

    public ProProfileReviewViewHolder(View itemView, BaseListener listener) {
        super(itemView);
        // ButterKnife sets view here, and bind relies on it being non-null.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ProfileReviewItem item, int position) {
        view.setViewProfile(item);
    }
}
