/*
 * Single-button view inflated from view_thanks_ratepro whose closeBtn reports to a
 * DialogYesNo.YesNoListener. The constructor inflates and binds in one step, and taps before
 * setListener are ignored.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class ThanksRateProView extends BaseCustomView {
    public ThanksRateProView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private DialogYesNo.YesNoListener listener;

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_thanks_ratepro, this));
    }

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        // The close button triggers onContinue, not onClose, so listeners receive this dismissal
        // on the continue path.
        if (null != this.listener) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
