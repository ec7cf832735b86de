/*
 * Lets the user write a review, enter a name and choose anonymity after rating a pro, and reports
 * the result to the host activity through ReviewInputListener. newInstance stores the order
 * details, which onViewCreated shows in the header. Butterknife binds the views in onCreateView
 * and wires the back, cancel and submit buttons to their matching methods. Each button logs an
 * analytics event before calling the listener, and focus and checkbox changes log events too.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.solvilio.user.ui.customViews.customRateProViews.RateProDialogHeader;
import com.solvilio.user.utils.ClickUtils;

import el.habayit.ltd.pro.R;

import lib.app.common.analytics.tracking.AnalyticsTracker;
import lib.app.common.data.model.order.OrderDetails;

public class RateProUserInputFragment extends Fragment {
    private static final String TAG = RateProUserInputFragment.class.getSimpleName();

    @BindView(R.id.header)
    RateProDialogHeader header;
    @BindView(R.id.etReview)
    TextInputEditText etReview;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private ReviewInputListener listener;
    /**
     * Set at construction and refreshed on each accepted submit; it is the reference time passed
     * to ClickUtils.isDoubleClick.
     */
    private long lastSubmitTime = System.currentTimeMillis();

    public static RateProUserInputFragment newInstance(OrderDetails jobDetails) {
        RateProUserInputFragment fragment = new RateProUserInputFragment();
        Bundle args = new Bundle();
        args.putParcelable("jobDetails", jobDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to a host that does not implement ReviewInputListener throws a
            // ClassCastException with a resource string message.
            listener = (ReviewInputListener) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(getString(R.string.activity_must_implement));
        }
    }

    @OnClick(R.id.backBtn)
    public void onBackButton() {
        AnalyticsTracker.trackEvent("Write Review Back", "WriteReviewBack");
        if (listener != null) {
            listener.onBack();
        }
    }

    @OnClick(R.id.cancelBtn)
    public void onCancelBtn() {
        AnalyticsTracker.trackEvent("Exit Review On Write Review", "ExitReviewOnWriteReview");
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ratepro_user_input, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.submitBtn)
    public void onSubmitBtn() {

        // When ClickUtils.isDoubleClick reports a double click for the previous submit time, the
        // submit is dropped with no analytics event and no callback.
        if (ClickUtils.isDoubleClick(lastSubmitTime)) {
            return;
        }

        // The time is recorded and the event tracked even when no listener is attached.
        lastSubmitTime = System.currentTimeMillis();

        AnalyticsTracker.trackEvent("Send Review Final", "SendReviewFinal");

        // Empty strings are the defaults, so a blank field is sent as "" rather than null; for
        // example, a review of "Great" with an empty name submits ("Great", "", checkbox state).
        String reviewText = "";
        String reviewerName = "";

        if (listener != null) {

            if (etReview.getText() != null && etReview.getText().length() > 0) {
                reviewText = etReview.getText().toString();
            }

            if (etName.getText() != null && etName.getText().length() > 0) {
                reviewerName = etName.getText().toString();
            }

            // The checkbox state is passed as isAnonymous.
            listener.onReviewSubmitted(reviewText, reviewerName, checkBox.isChecked());
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // analytics
        AnalyticsTracker.trackScreenView("WriteReview", "Write Review");

        // With no arguments, the header is left without order details.
        if (getArguments() != null) {
            header.setHeader(getArguments().getParcelable("jobDetails"));
        }

        // Focus listeners log only when a field gains focus, not when it loses focus.
        etReview.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AnalyticsTracker.trackEvent("Add Review Field Focus", "AddReviewFieldFocus");
            }
        });

        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AnalyticsTracker.trackEvent("Edit Name Field Focus", "EditNameFieldFocus");
            }
        });

        // Each toggle logs one of two events, chosen by the new checked state.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {

                AnalyticsTracker.trackEvent("Anon Review Checkbox In", "AnonReviewCheckboxIn");

            } else {

                AnalyticsTracker.trackEvent("Anon Review Checkbox Out", "AnonReviewCheckboxOut");
            }
        });
    }

    public interface ReviewInputListener {

        void onBack();

        void onCancel();

        void onReviewSubmitted(String review, String reviewerName, boolean isAnonymous);
    }
}
