/*
 * Custom view with close and continue buttons that forward to a DialogYesNo.YesNoListener's
 * onClose and onContinue; a tap before setListener is ignored. Its constructor passes a null
 * context to BaseCustomView.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class TakeReceiptView extends BaseCustomView {

    private DialogYesNo.YesNoListener listener;

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (null != this.listener) {
            listener.onClose();
        }
    }

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (null != this.listener) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    protected TakeReceiptView() {
        super(null);
    }
}
