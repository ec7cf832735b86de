/*
 * Binds a NoAvailabilityView. It fills the tvSub and tvDesc fields from the source view and routes
 * the back button, through a debouncing listener, to onBackBtn. The back button view is kept only
 * for unbind, which nulls both text fields, detaches the listener, and throws if the binding was
 * already cleared.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class NoAvailabilityView_ViewBinding implements Unbinder {
    private NoAvailabilityView target;

    private View backBtnView;

    public NoAvailabilityView_ViewBinding(final NoAvailabilityView target, View source) {
        this.target = target;

        View view;
        target.tvSub = Utils.c(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        target.tvDesc = Utils.c(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // The back button must exist in the layout, but it is stored only here and not in a field
        // of the view.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackBtn'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackBtn();
            }
        });
    }

    @Override
    public void unbind() {
        NoAvailabilityView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSub = null;
        target.tvDesc = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
