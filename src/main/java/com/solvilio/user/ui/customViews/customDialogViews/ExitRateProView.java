/*
 * A two-button content view, inflated into itself, whose buttons report through
 * DialogYesNo.YesNoListener: the close button calls onContinue and the continue button calls
 * onClose. A click with no listener set does nothing.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class ExitRateProView extends BaseCustomView {
    private DialogYesNo.YesNoListener listener;

    public ExitRateProView(Context context) {
        super(context);
        inflateView(context, null, 0);
    }

    private void inflateView(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout to this view and returns it, so the
        // bind call resolves the ExitRateProView binding.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_exit_ratepro, this);
        ButterKnife.bind(rootView);
    }

    @OnClick(R.id.closeBtn)
    public void onCancelBtn() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
