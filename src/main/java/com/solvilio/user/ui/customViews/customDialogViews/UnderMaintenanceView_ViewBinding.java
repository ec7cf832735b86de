/*
 * Binds an UnderMaintenanceView to the views under source: debounced listeners send btn1 clicks to
 * onGoToWebsiteBtn and btn2 clicks to onCloseAppBtn. The two button views are kept in fields only
 * so unbind can remove their listeners, and unbind may be called once, after which it throws
 * IllegalStateException.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class UnderMaintenanceView_ViewBinding implements Unbinder {
    private UnderMaintenanceView target;

    private View btn1View;

    private View btn2View;

    public UnderMaintenanceView_ViewBinding(final UnderMaintenanceView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent, naming the handler method in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn1, "method 'onGoToWebsiteBtn'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGoToWebsiteBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'onCloseAppBtn'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseAppBtn();
            }
        });
    }

    @Override
    public void unbind() {
        UnderMaintenanceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the button fields turns a second unbind into the exception above.
        this.target = null;

        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;

    }
}
