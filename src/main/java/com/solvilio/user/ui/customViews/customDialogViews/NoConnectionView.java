/*
 * A no-connection notice with one button, inflated into itself and bound on construction. Its
 * close button reports YesNoListener.onContinue, and it does nothing until setListener supplies a
 * listener.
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

public class NoConnectionView extends BaseCustomView {
    private DialogYesNo.YesNoListener listener;

    public NoConnectionView(Context context) {
        super(context);
        inflateView(context, null, 0);
    }

    private void inflateView(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout to this view, so ButterKnife binds
        // this NoConnectionView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_yesno_no_connection, this);
        ButterKnife.bind(rootView);
    }

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
