/*
 * Three-choice view inflated from view_thanks_ratepro_playstore whose buttons report to a
 * DialogYesNo.ThreeOptionListener. closeBtn maps to onFirstOption, both continueBtn and the
 * ivPlayStore image map to onSecondOption, and exitBtn maps to onThirdOption; taps with no
 * listener set do nothing.
 */
package com.solvilio.user.ui.customViews.customDialogViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.BaseCustomView;

import el.habayit.ltd.pro.R;

public class ThanksRateProRatePlayStoreView extends BaseCustomView {

    public ThanksRateProRatePlayStoreView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_thanks_ratepro_playstore, this));
    }

    private DialogYesNo.ThreeOptionListener listener;

    @OnClick(R.id.closeBtn)
    public void onCloseBtn() {
        if (null != this.listener) {
            listener.onFirstOption();
        }
    }
    @OnClick(R.id.exitBtn)
    public void onExitBtn() {
        if (null != this.listener) {
            listener.onThirdOption();
        }
    }

    /**
     * One handler covers two views, so tapping either the image or the button gives the same
     * result.
     */
    @OnClick({R.id.ivPlayStore, R.id.continueBtn})
    public void onContinueButton() {
        if (null != this.listener) {
            listener.onSecondOption();
        }
    }

    public void setListener(DialogYesNo.ThreeOptionListener listener) {
        this.listener = listener;
    }

    public void setPushTextAsSubheader(String push) {
        // The subtitle view is looked up on each call rather than bound, so it relies on the
        // inflated layout containing headerSubtitleTv.
        TextView subTitleTv = findViewById(R.id.headerSubtitleTv);
        subTitleTv.setText(push);
    }
}
