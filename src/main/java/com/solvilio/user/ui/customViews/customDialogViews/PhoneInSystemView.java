/*
 * Custom view that shows an entered phone number and passes its two buttons to a
 * DialogYesNo.YesNoListener: close goes to onClose and continue goes to onContinue. setBody needs
 * tvBody to be bound to the layout first, and taps before setListener are ignored.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class PhoneInSystemView extends BaseCustomView {
    @BindView(R.id.tvBody)
    TextView tvBody;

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

    public void setBody(String enteredPhoneNumber) {
        // The number fills the format argument of the phone_number_in_system_body string resource.
        tvBody.setText(getContext().getString(R.string.phone_number_in_system_body, enteredPhoneNumber));
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    protected PhoneInSystemView() {
        super(null);
    }
}
