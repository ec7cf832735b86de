/*
 * Two-button view inflated from view_under_maintenance that forwards taps to a
 * DialogYesNo.YesNoListener: btn1 calls onContinue and btn2 calls onClose. The constructor
 * inflates the layout into this view and binds both handlers; with no listener set, taps do
 * nothing.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class UnderMaintenanceView extends BaseCustomView {
    public UnderMaintenanceView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private DialogYesNo.YesNoListener listener;

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // The layout is attached to this view, which the inflate call returns, so binding targets
        // this instance.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_under_maintenance, this));
    }

    @OnClick(R.id.btn1)
    public void onGoToWebsiteBtn() {
        if (null != this.listener) {
            listener.onContinue();
        }
    }

    @OnClick(R.id.btn2)
    public void onCloseAppBtn() {
        if (null != this.listener) {
            listener.onClose();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
