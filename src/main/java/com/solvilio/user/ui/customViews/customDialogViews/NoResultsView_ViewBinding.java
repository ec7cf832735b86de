/*
 * Connects a NoResultsView to the views under source: the constructor stores the required text
 * view on the target and sends debounced back-button clicks to onBackButton, and unbind undoes
 * both once.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class NoResultsView_ViewBinding implements Unbinder {
    private NoResultsView target;

    private View backBtnView;

    public NoResultsView_ViewBinding(final NoResultsView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if R.id.tv is missing or is not a TextView; the quoted
        // text names the member in that error.
        target.resultsTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'resultsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackButton'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButton();
            }
        });
    }

    @Override
    public void unbind() {
        NoResultsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultsTv = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

    }
}
