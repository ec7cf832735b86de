/*
 * Routes a NoConnectionView's close button through a debouncing listener to onCloseBtn, and keeps
 * the button so unbind can detach it. There are no view fields to clear. unbind throws if called
 * after the binding is already cleared.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class NoConnectionView_ViewBinding implements Unbinder {
    private NoConnectionView target;

    private View closeBtnView;

    public NoConnectionView_ViewBinding(final NoConnectionView target, View source) {
        this.target = target;

        View view;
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
        NoConnectionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
