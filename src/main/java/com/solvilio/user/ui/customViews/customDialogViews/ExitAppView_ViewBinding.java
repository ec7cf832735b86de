/*
 * Connects an ExitAppView's continue and close buttons to onContinueBtn and onCloseBtn through
 * debouncing listeners, keeping each button view so unbind can detach it. The view has no bound
 * fields, so unbind only drops the target and the two listeners, and it throws if run twice.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ExitAppView_ViewBinding implements Unbinder {
    private ExitAppView target;

    private View closeBtnView;
    private View continueBtnView;

    public ExitAppView_ViewBinding(final ExitAppView target, View source) {
        this.target = target;

        View view;
        // Both lookups are required, so a layout missing either id fails here when the binding is
        // built rather than at click time.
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
        ExitAppView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
