/*
 * A single-button notice view. setView puts caller text into its body, and the close button
 * reports YesNoListener.onContinue if a listener is set. setView dereferences body, so it must run
 * only after a binding has filled that field.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class JobCancelledByProView extends BaseCustomView {
    @BindView(R.id.body)
    TextView body;

    private DialogYesNo.YesNoListener listener;

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    public void setView(String content) {
        body.setText(content);
    }

    protected JobCancelledByProView() {
        super(null);
    }
}
