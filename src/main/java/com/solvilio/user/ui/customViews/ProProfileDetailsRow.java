package com.solvilio.user.ui.customViews;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvilio.user.utils.listeners.BaseListener;

import data.model.pro.profile.business.details.ProfileDetailsItem;
import data.model.pro.list.rows.ItemModel;

import el.habayit.ltd.pro.R;

/**
 * The {@link ProProfileDetailsRow} responsible
 * for showing pro information
 */
public class ProProfileDetailsRow extends BaseCustomView implements CustomProProfileHeader.HeaderListener {

        @BindView(R.id.header)
        CustomProProfileHeader header;

        @BindView(R.id.body)
        CustomProProfileScores body;

        @BindView(R.id.tv1)
        TextView tv1;

        @BindView(R.id.tv2)
        TextView tv2;

        @BindView(R.id.phoneTv)
        TextView phoneTv;

        @BindView(R.id.availableTv)
        TextView notAvailableTv;

        @BindView(R.id.callBtn)
        FrameLayout callBtnContainer;

        private ActionListener listener;

        private ProfileDetailsItem business;

        private int position;

        /**
         * When true, the call button is gone, the not-available note stays invisible, and call and
         * share taps are ignored. Once set, it stays true for this instance.
         */
        private boolean hidden;

        /**
         * Main constructor
         */
        protected ProProfileDetailsRow() {
                super(null);
        }

        /**
         * Bind body with pro information
         */
        private void bindBody() {
                body.setViewProfile(business);
        }

        /**
         * Bind texts with pro information
         */
        private void bindTexts() {
                tv1.setText(getContext().getString(R.string.pro_profile_recommended_from, business.getRecommendedFrom()));
                tv2.setText(getContext().getString(R.string.pro_profile_years_in_business, business.getYearsInBusiness()));
        }

        /**
         * Bind header with pro information
         */
        private void bindHeader() {
                header.setView(business);
                header.setListener(this);

                if (hidden) {
                        callBtnContainer.setVisibility(View.GONE);
                        header.setHiddenMode(true);
                } else {
                        callBtnContainer.setVisibility(View.VISIBLE);
                        header.setHiddenMode(false);
                }

                // Unavailable or inactive pros get a disabled, half-transparent button with no
                // icon, showing the not-available text instead of a number.
                if (business.isNotAvailableForWork() || business.isInactive()) {
                        updateCallButton(false, false, 0.5f,
                                null, getContext().getString(R.string.not_available_for_work));
                } else if (business.isAvailableNow() || business.isInactive()) {
                        // Callable now: the button is enabled with no availability note, and it
                        // falls back to the customer service number when the pro has no phone.
                        updateCallButton(true, false, 1.0f,
                                c.h.j.a.f(getContext(), R.drawable.ic_phone_white_solid), business.getPhoneNumber() != null
                                        ? business.getPhoneNumber()
                                        : getContext().getString(R.string.customer_service_number));
                } else {
                        // Otherwise the button stays enabled, but the not-available note is shown
                        // under it unless the row is hidden.
                        updateCallButton(true, true, 1.0f,
                                c.h.j.a.f(getContext(), R.drawable.ic_phone_white_solid), business.getPhoneNumber() != null
                                        ? business.getPhoneNumber()
                                        : getContext().getString(R.string.customer_service_number));
                }
        }

        /**
         * Update call button based on pro availability for call
         * @param enabled enabled call button
         * @param showNoAvailabilityText show no availability text for call
         * @param alpha button alpha
         * @param drawable call icon
         * @param phoneNumber text shown on the call button
         */
        private void updateCallButton(boolean enabled, boolean showNoAvailabilityText, float alpha, Drawable drawable, String phoneNumber) {
                phoneTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                phoneTv.setText(phoneNumber);
                callBtnContainer.setEnabled(enabled);
                callBtnContainer.setClickable(enabled);
                callBtnContainer.setAlpha(alpha);
                // INVISIBLE rather than GONE keeps the note's space, so the layout does not shift
                // when it toggles.
                notAvailableTv.setVisibility(showNoAvailabilityText && !hidden ? VISIBLE : INVISIBLE);
        }

        /**
         * Handle click on share
         */
        @Override
        public void onHeaderShare(String businessLink, String customerLink) {
                if (listener != null && !hidden) {
                        listener.onShareClick();
                }
        }

        /**
         * Handle click on pro call
         */
        @OnClick(R.id.callBtn)
        public void onCallClick() {
                // Taps do nothing while no listener is set or the row is hidden.
                if (listener != null && !hidden) {
                        listener.onPhoneClick();
                }
        }

        /**
         * Called on instance data set
         * @param business current business item
         */
        public void setBusiness(ProfileDetailsItem business) {
                // business must not be null; every bind step below reads it.
                this.business = business;

                // type 61 hides the call button and ignores clicks
                if (business.getType() == 61) {
                        this.hidden = true;
                }

                // bindHeader reads hidden, so the type check must run first.
                bindHeader();
                bindBody();
                bindTexts();
        }

        /**
         * Set listener for this instance
         * @param listener instance of {@link ActionListener}
         */
        public void setListener(BaseListener listener) {
                // Throws ClassCastException unless the listener implements ActionListener; null is
                // accepted and silences both callbacks.
                this.listener = (ActionListener) listener;
        }

        /**
         * Set instance position
         * @param position instance position
         */
        public void setPosition(int position) {
                this.position = position;
        }

        @Override
        public void onItemBound(ItemModel model, int position) {

        }

        @Override
        public void onBusinessChanged(ProfileDetailsItem newBusiness) {

        }

        /**
         * Listener interface for this view instance
         */
        public interface ActionListener extends BaseListener {

                /**
                 * Trigger when call btn handled
                 */
                void onPhoneClick();

                /**
                 * Trigger when share btn handled
                 */
                void onShareClick();
        }
}
