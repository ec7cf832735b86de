/*
 * Collects a written note, a display name and an anonymity choice for a job review, and hands them
 * to the hosting activity through WriteReviewCallbacks. onAttach checks that the host implements
 * that interface, and onViewCreated fills the header from the job stored by newInstance. Both
 * text-field focus listeners and the checkbox listener only record analytics events. The submit,
 * subtitle and title clicks each record an event and then forward to onSendReview, onCancel or
 * onBack.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import app.util.ClickGuard;

import app.ui.binding.RateProDialogBinding2;

import analytics.AnalyticsTracker;

import model.Job;

import resources.RStrings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public class WriteReviewFragment extends Fragment {

    /**
     * The host activity must implement this; onSendReview always receives non-null strings, which
     * are empty when the matching field is empty.
     */
    public interface WriteReviewCallbacks {
        void onSendReview(String note, String name, boolean isAnonymous);
        void onBack();
        void onCancel();
    }

    private RateProDialogBinding2 binding;
    private WriteReviewCallbacks callbacks;
    /**
     * Set to the creation time rather than zero, so even the first send is checked by ClickGuard
     * against when this object was built.
     */
    private long lastSendClickTime = System.currentTimeMillis();

    /**
     * Use this factory rather than the constructor, so the job sits in the argument bundle that
     * the fragment keeps when the system recreates it.
     */
    public static WriteReviewFragment newInstance(Job jobDetails) {
        WriteReviewFragment fragment = new WriteReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("jobDetails", jobDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws if the activity does not implement the interface, replacing the default cast
            // message with a localized one.
            callbacks = (WriteReviewCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getString(RStrings.mustImplementCallbacks));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = RateProDialogBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackScreenView("WriteReview", "Write Review");

        // A fragment built without newInstance has no arguments, and its header is then left as
        // the layout defines it.
        if (getArguments() != null) {
            Job jobDetails = getArguments().getParcelable("jobDetails");
            binding.dialogHeader.setHeader(jobDetails);
        }

        binding.noteInput.setOnFocusChangeListener((focusedView, hasFocus) -> {
            onReviewFieldFocusChanged(focusedView, hasFocus);
        });

        binding.nameInput.setOnFocusChangeListener((focusedView, hasFocus) -> {
            onNameFieldFocusChanged(focusedView, hasFocus);
        });

        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAnonCheckboxChanged(buttonView, isChecked);
        });

        // Submit sends the review, the subtitle view exits through onCancel, and the title view
        // goes back through onBack.
        binding.submitButton.setOnClickListener(this::onSendButtonClick);
        binding.subtitleView.setOnClickListener(this::onExitButtonClick);
        binding.titleView.setOnClickListener(this::onBackButtonClick);
    }

    private static void onReviewFieldFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            AnalyticsTracker.trackButtonClick("Add Review Field Focus", "AddReviewFieldFocus");
        }
    }

    private static void onNameFieldFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            AnalyticsTracker.trackButtonClick("Edit Name Field Focus", "EditNameFieldFocus");
        }
    }

    private static void onAnonCheckboxChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AnalyticsTracker.trackButtonClick("Anon Review Checkbox In", "AnonReviewCheckboxIn");
        } else {
            AnalyticsTracker.trackButtonClick("Anon Review Checkbox Out", "AnonReviewCheckboxOut");
        }
    }

    private void onSendButtonClick(View v) {
        sendReview();
    }

    private void onExitButtonClick(View v) {
        handleExit();
    }

    private void onBackButtonClick(View v) {
        handleBack();
    }

    /**
     * callbacks is set only in onAttach; the null check skips forwarding when the fragment is not
     * attached, but the event is still tracked.
     */
    public void handleBack() {
        AnalyticsTracker.trackButtonClick("Write Review Back", "WriteReviewBack");
        if (callbacks != null) callbacks.onBack();
    }

    public void handleExit() {
        AnalyticsTracker.trackButtonClick("Exit Review On Write Review", "ExitReviewOnWriteReview");
        if (callbacks != null) callbacks.onCancel();
    }

    public void sendReview() {
        // Ignore repeated taps in quick succession
        if (ClickGuard.isRecentClick(lastSendClickTime)) return;
        // Updated only after the guard passes, so the window is measured from the last accepted
        // send, not from the last tap.
        lastSendClickTime = System.currentTimeMillis();
        AnalyticsTracker.trackButtonClick("Send Review Final", "SendReviewFinal");

        // The analytics event above is recorded even when no host is attached and nothing is sent.
        if (callbacks != null) {
            // Null or zero-length text becomes "", so the host never sees null; the name is
            // normalized the same way below.
            String note = (binding.noteInput.getText() != null && binding.noteInput.getText().length() > 0) ?
                    binding.noteInput.getText().toString() : "";
            String name = (binding.nameInput.getText() != null && binding.nameInput.getText().length() > 0) ?
                    binding.nameInput.getText().toString() : "";
            callbacks.onSendReview(note, name, binding.checkBox.isChecked());
        }
    }
}
