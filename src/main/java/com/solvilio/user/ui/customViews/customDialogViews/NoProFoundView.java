/*
 * A no-result prompt with two buttons held as fields. The search button reports
 * YesNoListener.onContinue and the index button reports onClose, each only if a listener is set.
 * The button fields are filled by a binding, not by this class.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class NoProFoundView extends BaseCustomView {

    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.btnIndex)
    Button btnIndex;

    private DialogYesNo.YesNoListener listener;

    @OnClick(R.id.btnSearch)
    public void onBtnSearchAgain() {
        if (listener != null) {
            listener.onContinue();
        }
    }

    @OnClick(R.id.btnIndex)
    public void onBtnIndex() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }

    protected NoProFoundView() {
        super(null);
    }
}
