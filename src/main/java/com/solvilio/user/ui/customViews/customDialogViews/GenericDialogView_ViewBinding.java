/*
 * Binds a GenericDialogView. Title, body and image are assigned to its fields. The two buttons are
 * assigned to fields and also given debouncing listeners that call onBtn1 and onBtn2. The button
 * views are kept here so unbind can detach their listeners after setting the view's five fields to
 * null. After unbind, setDialogContent and setViewHeaderDraweable must not be called, since the
 * fields they use are null.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class GenericDialogView_ViewBinding implements Unbinder {
    private GenericDialogView target;

    private View btn1View;
    private View btn2View;

    public GenericDialogView_ViewBinding(final GenericDialogView target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.c(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvBody = Utils.c(source, R.id.body, "field 'tvBody'", TextView.class);
        // Each button view is found once and used for three things: its field, the reference kept
        // here, and its listener.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onBtn1'");
        target.btn1 = Utils.a(view, R.id.btn1, "field 'btn1'", TextView.class);
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtn1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onBtn2'");
        target.btn2 = Utils.a(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtn2();
            }
        });
        target.iv = Utils.c(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        GenericDialogView target = this.target;
        // Clearing target before anything else makes a repeated unbind throw instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBody = null;
        target.btn1 = null;
        target.btn2 = null;
        target.iv = null;

        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
    }
}
