/*
 * Binds a PhoneInSystemView to the views under source: it stores the required tvBody on the target
 * and attaches debounced click listeners that call onContinueBtn for continueBtn and onCloseBtn
 * for closeBtn. The two button views are kept in fields only so unbind can detach their listeners;
 * unbind works once and throws on a repeat call.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class PhoneInSystemView_ViewBinding implements Unbinder {
    private PhoneInSystemView target;

    private View continueBtnView;

    private View closeBtnView;

    public PhoneInSystemView_ViewBinding(final PhoneInSystemView target, View source) {
        this.target = target;

        // view is reused for each button lookup, so each result is copied into its own field
        // before the next lookup overwrites it.
        View view;
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'tvBody'", TextView.class);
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
        PhoneInSystemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the members makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.tvBody = null;

        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

    }
}
