/*
 * Binds a LineImageAndText2 to its inflated view. The constructor finds the title, subtitle and
 * ivBtn views by id, stores them in the target's fields, and attaches debounced click listeners
 * that forward clicks on ivBtn and titleContainer to onBtnClick and onTitleClick. unbind reverses
 * this by clearing the fields and removing both listeners. A second unbind call returns early
 * because target is already null.
 */
package com.solvilio.user.ui.customViews.lines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class LineImageAndText2_ViewBinding implements Unbinder {
    private LineImageAndText2 target;

    /**
     * Held here so unbind can remove the click listener after target.iv has been cleared.
     */
    private View viewIvBtn;

    private View viewTitleContainer;

    public LineImageAndText2_ViewBinding(final LineImageAndText2 target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBtn, "field 'iv' and method 'onBtnClick'");
        target.iv = Utils.castView(view, R.id.ivBtn, "field 'iv'", ImageView.class);
        viewIvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick();
            }
        });
        // titleContainer has no field on the target and only its click is bound, so the view
        // reference is kept in this class.
        view = Utils.findRequiredView(source, R.id.titleContainer, "method 'onTitleClick'");
        viewTitleContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.title = null;
        target.subtitle = null;
        target.iv = null;
        target = null;

        viewIvBtn.setOnClickListener(null);
        viewIvBtn = null;
        viewTitleContainer.setOnClickListener(null);
        viewTitleContainer = null;
    }
}
