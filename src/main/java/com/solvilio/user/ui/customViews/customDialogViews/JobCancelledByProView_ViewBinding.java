/*
 * Fills a JobCancelledByProView's body field from the source view and routes its close button
 * through a debouncing listener to onCloseBtn. unbind clears the body field and the close button's
 * listener, and throws if the binding was already cleared.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class JobCancelledByProView_ViewBinding implements Unbinder {
    private JobCancelledByProView target;

    private View closeBtnView;

    public JobCancelledByProView_ViewBinding(final JobCancelledByProView target, View source) {
        this.target = target;

        View view;
        target.body = Utils.c(source, R.id.body, "field 'body'", TextView.class);
        // Only the click target is needed, so the close button is kept here for unbinding but is
        // assigned to no field of the view.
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
        JobCancelledByProView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.body = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
