/*
 * Connects a TakeReceiptView to the views under source by putting debounced click listeners on
 * continueBtn and closeBtn that call onContinueBtn and onCloseBtn. Only the button views are kept,
 * so unbind can detach the listeners; the target gets no fields. unbind succeeds once and throws
 * IllegalStateException afterwards.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class TakeReceiptView_ViewBinding implements Unbinder {
    private TakeReceiptView target;

    private View continueBtnView;

    private View closeBtnView;

    public TakeReceiptView_ViewBinding(final TakeReceiptView target, View source) {
        this.target = target;

        // One local is reused for both lookups; each found view is saved to its field before the
        // next assignment.
        View view;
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
        TakeReceiptView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners stops the buttons from calling into the target after it is
        // released.
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

    }
}
