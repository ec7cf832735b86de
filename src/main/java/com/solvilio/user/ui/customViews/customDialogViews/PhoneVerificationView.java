/*
 * Custom view asking the user to confirm an entered phone number, passing button taps to a
 * DialogYesNo.YesNoListener. continueBtn maps to onContinue, and closeBtn, handled by
 * onCorrectNumber, maps to onClose; with no listener set, taps do nothing.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class PhoneVerificationView extends BaseCustomView {

    @BindView(R.id.tvBody) TextView tvBody;

    private DialogYesNo.YesNoListener listener;

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (null != listener) {
            listener.onContinue();
        }
    }

    @OnClick(R.id.closeBtn)
    public void onCorrectNumber() {
        if (null != listener) {
            listener.onClose();
        }
    }

    public void setBody(String enteredPhoneNumber) {
        // The number fills the format argument of verify_phone_number_body; tvBody must already be
        // bound.
        tvBody.setText(getContext().getString(R.string.verify_phone_number_body, enteredPhoneNumber));
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    protected PhoneVerificationView() {
        super(null);
    }
}
