/*
 * A yes/no content view for leaving the app. It inflates its layout into itself, binds its two
 * buttons, and maps the close button to YesNoListener.onClose and the continue button to
 * onContinue. Clicks that arrive before a listener is set are ignored.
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

public class ExitAppView extends BaseCustomView {
    private DialogYesNo.YesNoListener listener;

    public ExitAppView(Context context) {
        super(context);
        inflateView(context, null, 0);
    }

    private void inflateView(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout and returns this same view, so
        // ButterKnife binds it as an ExitAppView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_yesno_exit_app, this);
        ButterKnife.bind(rootView);
    }

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
