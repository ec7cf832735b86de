/*
 * Shows a title row above profile reviews: construction binds the title view and stores a
 * listener, and each bind call passes the title item to the view's setTitleSubtitle.
 */
package com.solvilio.user.ui.viewholders;

import android.view.View;

import base.app.core.common.items.TitleItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvilio.user.ui.customViews.ProProfileTitleRow;
import com.solvilio.user.utils.listeners.BaseListener;

import el.habayit.ltd.pro.R;

public class ProProfileReviewsTitleViewHolder extends BaseViewHolder<TitleItem> {

    @BindView(R.id.view)
    ProProfileTitleRow view;
    private final BaseListener listener;

    public ProProfileReviewsTitleViewHolder(View itemView, BaseListener listener) {
        super(itemView);
        // Sets view before any bind call can use it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bind(TitleItem item, int position) {
        view.setTitleSubtitle(item);
    }
}
