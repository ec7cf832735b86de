/*
 * Completion callback for TimingItemView's drop-down expansion, which marks the item expanded,
 * shows the expanded arrow and reports onItemUpdated.
 */
package com.solvilio.user.ui.customViews.customProListViews;

import resources.DrawableRes;

import app.util.ViewAnimations;

class DropDownShownListener implements ViewAnimations.AnimationCallback {
    final TimingItemView timingItemView;

    DropDownShownListener(TimingItemView timingItemView) {
        this.timingItemView = timingItemView;
    }

    public void onStart() {
    }

    public void onEnd() {
        // With no listener set nothing changes, and the item stays unexpanded.
        if (TimingItemView.listenerOf(this.timingItemView) != null) {
            TimingItemView.itemOf(this.timingItemView).setExpanded(true);
            TimingItemView.dropArrowOf(this.timingItemView).setImageResource(DrawableRes.arrowExpanded);
            TimingItemView.listenerOf(this.timingItemView).onItemUpdated(TimingItemView.itemOf(this.timingItemView));
        }
    }
}
