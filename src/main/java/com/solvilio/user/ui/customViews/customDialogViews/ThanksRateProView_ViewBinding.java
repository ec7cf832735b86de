/*
 * Routes debounced clicks on closeBtn under source to the target ThanksRateProView's onCloseBtn,
 * keeping the button so unbind can detach the listener. unbind clears the target and the listener
 * once; calling it again throws IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ThanksRateProView_ViewBinding implements Unbinder {
    private ThanksRateProView target;

    private View closeBtnView;

    public ThanksRateProView_ViewBinding(final ThanksRateProView target, View source) {
        this.target = target;

        View view;
        // A missing closeBtn makes this lookup throw, with onCloseBtn named in the message.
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
        ThanksRateProView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

    }
}
