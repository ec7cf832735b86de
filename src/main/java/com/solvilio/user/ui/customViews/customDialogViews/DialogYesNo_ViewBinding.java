/*
 * Wires a DialogYesNo to its inflated layout. The constructor fills the dialog's four view fields
 * from the source view and attaches a click listener to the exit button that calls onExitClick;
 * unbind reverses both. The exit button view is kept in its own field so unbind can still detach
 * the listener after the dialog's fields are cleared. Each instance can be unbound once.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class DialogYesNo_ViewBinding implements Unbinder {
    private DialogYesNo target;

    private View exitBtnView;

    public DialogYesNo_ViewBinding(final DialogYesNo target, View source) {
        this.target = target;

        View view;
        target.container = Utils.c(source, R.id.container, "field 'container'", FrameLayout.class);
        target.rootView = Utils.c(source, R.id.root, "field 'rootView'", RelativeLayout.class);
        target.header = Utils.c(source, R.id.header, "field 'header'", FrameLayout.class);
        // The exit button is both a bound field and a click target, so it is looked up once and
        // that one view is reused for both.
        view = Utils.findRequiredView(source, R.id.exitBtn, "field 'exitBtn' and method 'onExitClick'");
        target.exitBtn = Utils.a(view, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
        exitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitClick();
            }
        });
    }

    @Override
    public void unbind() {
        DialogYesNo target = this.target;
        // A second unbind throws here, because clearing target on the first call marks the binding
        // as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.rootView = null;
        target.header = null;
        target.exitBtn = null;

        exitBtnView.setOnClickListener(null);
        exitBtnView = null;
    }
}
