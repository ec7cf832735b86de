/*
 * Binds a ThanksRateProRatePlayStoreView to the views under source by putting a debounced click
 * listener on each of four views: closeBtn calls onCloseBtn, exitBtn calls onExitBtn, and both
 * continueBtn and ivPlayStore call onContinueButton. Each view is kept in its own field only so
 * unbind can remove its listener. unbind runs once, clearing the target reference first so a
 * repeated call throws.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import el.habayit.ltd.pro.R;

public class ThanksRateProRatePlayStoreView_ViewBinding implements Unbinder {
    private ThanksRateProRatePlayStoreView target;

    private View closeBtnView;

    private View exitBtnView;

    private View continueBtnView;

    private View playStoreView;

    public ThanksRateProRatePlayStoreView_ViewBinding(final ThanksRateProRatePlayStoreView target,
                                                      View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onCloseBtn'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.exitBtn, "method 'onExitBtn'");
        exitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitBtn();
            }
        });
        // continueBtn and ivPlayStore share a handler but get separate listener instances and
        // separate fields, so each can be detached on its own.
        view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onContinueButton'");
        continueBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueButton();
            }
        });
        // Both lookups are required; if ivPlayStore is missing, the error names onContinueButton,
        // the same method as for continueBtn.
        view = Utils.findRequiredView(source, R.id.ivPlayStore, "method 'onContinueButton'");
        playStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueButton();
            }
        });
    }

    @Override
    public void unbind() {
        ThanksRateProRatePlayStoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed from all four views in the order they were bound; any one left
        // attached would keep calling the released target.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        exitBtnView.setOnClickListener(null);
        exitBtnView = null;
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        playStoreView.setOnClickListener(null);
        playStoreView = null;

    }
}
