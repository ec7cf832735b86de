/*
 * A two-button prompt reporting through YesNoListener. The continue button calls onContinue, and
 * the close button, handled by onCorrectNumber, calls onClose. Both are ignored while no listener
 * is set.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class NoHouseNumberFoundView extends BaseCustomView {
    private DialogYesNo.YesNoListener listener;

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    @OnClick(R.id.closeBtn)
    public void onCorrectNumber() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    protected NoHouseNumberFoundView() {
        super(null);
    }
}
