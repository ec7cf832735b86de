/*
 * A reminder prompt with editable body text and two buttons, inflated into itself and bound in the
 * constructor. setView replaces the body text; close reports YesNoListener.onClose and continue
 * reports onContinue. With no listener set, either click is ignored.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class JobReminderGenericView extends BaseCustomView {
    @BindView(R.id.body)
    TextView body;

    private DialogYesNo.YesNoListener listener;

    public JobReminderGenericView(Context context) {
        super(context);
        inflateView(context, null, 0);
    }

    private void inflateView(Context context, AttributeSet attrs, int defStyle) {
        // With this as the root, the inflater returns this view, so the binding found is
        // JobReminderGenericView's and body is filled before setView can be called.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_yesno_job_reminder, this);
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

    public void setView(String content) {
        body.setText(content);
    }
}
