/*
 * Binds a RateProPublishedView to the views under source by attaching debounced click listeners:
 * continueBtn calls onContinueBtn and closeBtn calls onCloseBtn. No fields are injected, and the
 * button views are kept only so unbind can remove their listeners. unbind may run once, after
 * which the target reference is cleared.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class RateProPublishedView_ViewBinding implements Unbinder {
    private RateProPublishedView target;

    private View continueBtnView;

    private View closeBtnView;

    public RateProPublishedView_ViewBinding(final RateProPublishedView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if continueBtn is missing from source, naming onContinueBtn in
        // the message.
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueBtn'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtn'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBtn();
            }
        });
    }

    @Override
    public void unbind() {
        RateProPublishedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind fails at the check above instead of
        // touching null fields.
        this.target = null;

        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

    }
}
