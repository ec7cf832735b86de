/*
 * Hooks an ExitRateProView's buttons to its handlers: continueBtn goes to onContinueBtn and
 * closeBtn to onCancelBtn, each through a debouncing click listener. The two button views are kept
 * only so unbind can remove their listeners. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ExitRateProView_ViewBinding implements Unbinder {
    private ExitRateProView target;

    private View closeBtnView;
    private View continueBtnView;

    public ExitRateProView_ViewBinding(final ExitRateProView target, View source) {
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
        // The close button is wired to onCancelBtn, which in the view reports onContinue to the
        // listener.
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCancelBtn'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelBtn();
            }
        });
    }

    @Override
    public void unbind() {
        ExitRateProView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
