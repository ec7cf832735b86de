package com.solvilio.user.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilio.user.ui.customViews.customDialogViews.DialogYesNo;

import el.habayit.ltd.pro.R;

/**
 * The {@link UpgradeClientView} shows
 * the client upgrade layout
 */
public class UpgradeClientView extends BaseCustomView {

        /**
         * Stays null until setListener is called.
         */
        private DialogYesNo.YesNoListener listener;

        /**
         * Main constructor
         * @param context context
         */
        public UpgradeClientView(Context context) {
                super(context);
                initView(context, null, 0);
        }

        /**
         * Init this view instance
         * @param context context
         * @param attrs view attributes
         * @param defStyle view default style
         */
        private void initView(Context context, AttributeSet attrs, int defStyle) {
                // Inflates view_upgrade_client into this view and binds it, so closeBtn taps reach
                // onCloseBtn. attrs and defStyle are not used.
                ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_upgrade_client, this));
        }

        /**
         * Triggered when the close btn is clicked
         */
        @OnClick(R.id.closeBtn)
        public void onCloseBtn() {
                // Closing reports onContinue to the listener; with no listener, the tap does
                // nothing.
                if (listener != null) {
                        listener.onContinue();
                }
        }

        /**
         * Set {@link DialogYesNo.YesNoListener} instance to this instance
         * @param listener {@link DialogYesNo.YesNoListener} instance
         */
        public void setListener(DialogYesNo.YesNoListener listener) {
                this.listener = listener;
        }
}
