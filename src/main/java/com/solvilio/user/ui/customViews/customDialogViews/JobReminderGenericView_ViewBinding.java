/*
 * Connects a JobReminderGenericView. Its body is assigned to a field, and the close and continue
 * buttons get debouncing listeners that call onCloseBtn and onContinueBtn. unbind throws on a
 * second call; otherwise it clears body, removes both listeners and drops the kept button views.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class JobReminderGenericView_ViewBinding implements Unbinder {
    private JobReminderGenericView target;

    private View continueBtnView;
    private View closeBtnView;

    public JobReminderGenericView_ViewBinding(final JobReminderGenericView target, View source) {
        this.target = target;

        View view;
        target.body = Utils.c(source, R.id.body, "field 'body'", TextView.class);
        // The lookups go close first, then continue. A missing id for either makes construction
        // fail, so the layout must define both.
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtn'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueBtn'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueBtn();
            }
        });
    }

    @Override
    public void unbind() {
        JobReminderGenericView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.body = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
    }
}
