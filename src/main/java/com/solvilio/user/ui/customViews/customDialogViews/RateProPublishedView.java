/*
 * Custom view built from the view_yesno_review_published layout that forwards its two buttons to a
 * DialogYesNo.YesNoListener. The constructor inflates the layout into this view and binds the
 * click handlers; closeBtn calls onClose and continueBtn calls onContinue when a listener is set.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class RateProPublishedView extends BaseCustomView {

    public RateProPublishedView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private DialogYesNo.YesNoListener listener;

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with this as root attaches the layout and returns this view, so ButterKnife
        // wires the handlers below on this instance.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_yesno_review_published, this));
    }

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (null != listener) {
            listener.onClose();
        }
    }

    @OnClick(R.id.continueBtn)
    public void onContinueBtn() {
        if (null != listener) {
            listener.onContinue();
        }
    }

    public void setListener(DialogYesNo.YesNoListener listener) {
        this.listener = listener;
    }
}
