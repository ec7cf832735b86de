/*
 * Binds a NoProFoundView's search and index buttons. Each is looked up once, assigned to the
 * view's field, kept here, and given a debouncing listener that calls onBtnSearchAgain or
 * onBtnIndex. unbind clears both fields and both listeners and can run only once; a later call
 * throws IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class NoProFoundView_ViewBinding implements Unbinder {
    private NoProFoundView target;

    private View btnSearchView;
    private View btnIndexView;

    public NoProFoundView_ViewBinding(final NoProFoundView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onBtnSearchAgain'");
        target.btnSearch = Utils.a(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnSearchAgain();
            }
        });
        // The index button follows the same steps as the search button, and its reference is kept
        // so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btnIndex, "field 'btnIndex' and method 'onBtnIndex'");
        target.btnIndex = Utils.a(view, R.id.btnIndex, "field 'btnIndex'", Button.class);
        btnIndexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnIndex();
            }
        });
    }

    @Override
    public void unbind() {
        NoProFoundView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSearch = null;
        target.btnIndex = null;

        // The view's fields are already null at this point, so the views kept here, not those
        // fields, are used to remove the listeners.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnIndexView.setOnClickListener(null);
        btnIndexView = null;
    }
}
