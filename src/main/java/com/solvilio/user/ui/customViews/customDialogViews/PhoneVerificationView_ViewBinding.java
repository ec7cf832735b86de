/*
 * Attaches a PhoneVerificationView to the views under source: the required tvBody is stored on the
 * target, continueBtn clicks call onContinueBtn and closeBtn clicks call onCorrectNumber, each
 * through a debounced listener. unbind clears the target's field and both listeners exactly once;
 * a second call throws IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class PhoneVerificationView_ViewBinding implements Unbinder {
    private PhoneVerificationView target;

    private View continueBtnView;

    private View closeBtnView;

    public PhoneVerificationView_ViewBinding(final PhoneVerificationView target, View source) {
        this.target = target;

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
        // The quoted text names onCorrectNumber, the handler bound to closeBtn, so a missing
        // closeBtn is reported under that method name.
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
        PhoneVerificationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBody = null;

        // Listeners are detached before the fields are nulled, so the buttons stop calling into
        // the released target.
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

    }
}
