/*
 * Shows one rating page for a single ReviewCategory: a header built from the job and a footer that
 * collects a rating or a skip. The category and job arrive as arguments from newInstance. Every
 * footer event is forwarded to the hosting activity, which must implement RatingListener, tagged
 * with this page's category.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.RateProHeaderFooterBinding;
import model.Job;
import resources.RStrings;

/**
 * Review page for a single rating category
 */
public class RateProDialogFragment extends Fragment {

    private RateProHeaderFooterBinding binding;
    private Job jobDetails;
    private ReviewCategory dialogType;
    private RatingListener listener;
    /**
     * Time of the last accepted submit, starting at construction, so a submit within 500 ms of
     * creating the fragment is also dropped.
     */
    private long lastClickTime;

    public enum ReviewCategory {USER_INPUT, TIMING, PROFESSIONALISM, PRICING, OVERALL}

    public static RateProDialogFragment newInstance(ReviewCategory dialogType, Job jobDetails) {
        RateProDialogFragment fragment = new RateProDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("rateProDialogType", dialogType);
        args.putParcelable("orderDetails", jobDetails);
        fragment.setArguments(args);
        return fragment;
    }

    public RateProDialogFragment() {
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement RatingListener fails at attach with a ClassCastException
        // carrying the listenerRequired string.
        try {
            listener = (RatingListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getString(RStrings.listenerRequired));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dialogType stays null, and onViewCreated then leaves the header and
        // footer unset.
        if (getArguments() != null) {
            dialogType = (ReviewCategory) getArguments().getSerializable("rateProDialogType");
            jobDetails = getArguments().getParcelable("orderDetails");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RateProHeaderFooterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dialogType != null) {
            binding.header.setHeader(jobDetails);
            // The category the footer reports is ignored, and this page's dialogType is forwarded
            // instead.
            binding.footer.showGenericRating(dialogType, new RatingListener() {
                @Override
                public void onRatingSkipped(ReviewCategory category) {
                    if (listener != null)
                        listener.onRatingSkipped(dialogType);
                }

                @Override
                public void onRatingSubmitted(ReviewCategory category, int rating) {
                    // lastClickTime moves only on accepted clicks. With the last accepted submit
                    // at time T, a submit at T+300 ms is dropped, while one at T+600 ms is passed
                    // on and becomes the new T.
                    long clickTime = System.currentTimeMillis();
                    // Prevent multiple clicks on submit review.
                    if ((clickTime - lastClickTime) < 500L) {
                        return;
                    } else {
                        lastClickTime = clickTime;
                    }
                    if (listener != null)
                        listener.onRatingSubmitted(dialogType, rating);
                }
            });
        }
    }

    public interface RatingListener {

        void onRatingSkipped(ReviewCategory category);

        void onRatingSubmitted(ReviewCategory category, int rating);
    }
}
