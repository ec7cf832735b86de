/*
 * Binds a JobRescheduleView. Its body field is filled from the source view, the continue and close
 * buttons get debouncing listeners that call onContinueBtn and onCloseBtn, and both button views
 * are remembered. unbind reverses this once, clearing body and the listeners; a second call throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class JobRescheduleView_ViewBinding implements Unbinder {
    private JobRescheduleView target;

    private View continueBtnView;
    private View closeBtnView;

    public JobRescheduleView_ViewBinding(final JobRescheduleView target, View source) {
        this.target = target;

        View view;
        target.body = Utils.c(source, R.id.body, "field 'body'", TextView.class);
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
        JobRescheduleView target = this.target;
        // Nulling target first makes this binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.body = null;

        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
