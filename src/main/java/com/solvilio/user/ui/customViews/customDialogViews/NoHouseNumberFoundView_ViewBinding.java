/*
 * Attaches debouncing listeners to a NoHouseNumberFoundView's continue and close buttons, calling
 * onContinueBtn and onCorrectNumber, and keeps both button views for unbind. The view has no bound
 * fields, so unbind only clears the target and removes the two listeners. A second unbind throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class NoHouseNumberFoundView_ViewBinding implements Unbinder {
    private NoHouseNumberFoundView target;

    private View continueBtnView;
    private View closeBtnView;

    public NoHouseNumberFoundView_ViewBinding(final NoHouseNumberFoundView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueBtn'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueBtn();
            }
        });
        // The close id is bound to onCorrectNumber, which the view maps to the listener's onClose.
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCorrectNumber'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCorrectNumber();
            }
        });
    }

    @Override
    public void unbind() {
        NoHouseNumberFoundView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
