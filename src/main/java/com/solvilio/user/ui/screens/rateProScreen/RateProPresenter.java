package com.solvilio.user.ui.screens.rateProScreen;

import com.solvilio.user.data.httpNew.responses.BaseResponse;

import common.Analytics;
import contract.RateProView;
import enums.ReviewOrigin;
import helpers.Logger;
import model.NetworkError;
import network.ApiCallback;
import network.ApiClient;
import reviews.ReviewData;

/**
 * Maps page indexes and review origins to analytics events, and posts reviews for the host view.
 */
public class RateProPresenter {

    private static final String TAG = "a";
    private RateProView view;

    public RateProPresenter(RateProView view) {
        this.view = view;
    }

    /**
     * Show review page viewed analytics
     */
    void trackReviewPageShown(int pageIndex) {
        // Index order is 0 timing, 1 professionalism, 2 pricing, 3 overall, the same order
        // trackReviewExited uses. Any other index logs nothing.
        switch (pageIndex) {
            case 0:
                Analytics.trackScreenView("TimeReview", "Time Review");
                break;
            case 1:
                Analytics.trackScreenView("CraftReview", "Craft Review");
                break;
            case 2:
                Analytics.trackScreenView("PriceReview", "Price Review");
                break;
            case 3:
                Analytics.trackScreenView("OverallReview", "Overall Review");
                break;
        }
    }

    /**
     * Show review dialog skipped analytics
     */
    void trackReviewSkipped(RateProDialogFragment.ReviewCategory category) {
        // OVERALL and USER_INPUT log no skip event.
        switch (category) {
            case PRICING:
                Analytics.trackButtonClick("Skip Price Review", "SkipPriceReview");
                break;
            case TIMING:
                Analytics.trackButtonClick("Skip Time Review", "SkipTimeReview");
                break;
            case PROFESSIONALISM:
                Analytics.trackButtonClick("Skip Craft Review", "Skip CraftReview");
                break;
        }
    }

    /**
     * Show review page start analytics
     */
    void trackReviewStarted(ReviewOrigin origin) {
        // Every origin not listed, including DEFAULT, is logged as "Oldjob". A null origin would
        // throw on the switch; the activity keeps DEFAULT unless the extra is non-null.
        switch (origin) {
            case SWITCH_TO_CASH:
                Analytics.trackButtonClick("Start Review Lamp", "StartReviewLamp");
                break;
            case PAYMENT_APPROVAL:
                Analytics.trackButtonClick("Start Review Summary", "StartReviewSummary");
                break;
            case PUSH:
                Analytics.trackButtonClick("Start Review Push", "Start Review Push");
                break;
            default:
                Analytics.trackButtonClick("Start Review Oldjob", "StartReviewOldjob");
                break;
        }
    }

    /**
     * When showing review welcome page analytics
     */
    void trackIntroPopupShown(ReviewOrigin origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                Analytics.trackScreenView("ReviewIntroPopupLamp", " Review Intro Popup Lamp");
                break;
            case PAYMENT_APPROVAL:
                Analytics.trackScreenView("ReviewIntroPopupSummary", "Review Intro Popup Summary");
                break;
            case PUSH:
                Analytics.trackScreenView("ReviewIntroPopupPush", "Review Intro Popup Push");
                break;
            default:
                Analytics.trackScreenView("ReviewIntroPopupOldjob", "Review Intro Popup Oldjob");
                break;
        }
    }

    void trackRemindLater(ReviewOrigin origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                Analytics.trackButtonClick("Review Remind Me Later Lamp", "ReviewRemindMeLaterLamp");
                break;
            case PAYMENT_APPROVAL:
                Analytics.trackButtonClick("Review Remind Me Later Summary", "ReviewRemindMeLaterSummary");
                break;
            case PUSH:
                Analytics.trackButtonClick("Review Remind Me Later Push", "ReviewRemindMeLaterPush");
                break;
            default:
                Analytics.trackButtonClick("Review Remind Me Later Oldjob", "ReviewRemindMeLaterOldjob");
        }
    }

    /**
     * Dialog exited while in welcome screen
     */
    void trackIntroPopupExited(ReviewOrigin origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                Analytics.trackButtonClick("Exit Review Intro Popup Lamp", "ExitReviewIntroPopupLamp");
                break;
            case PAYMENT_APPROVAL:
                Analytics.trackButtonClick("Exit Review Intro Popup Summary", "ExitReviewIntroPopupSummary");
                break;
            case PUSH:
                Analytics.trackButtonClick("Exit Review Intro Popup Push", "ExitReviewIntroPopupPush");
                break;
            default:
                Analytics.trackButtonClick("Exit Review Intro Popup Oldjob", "ExitReviewIntroPopupOldjob");
                break;
        }
    }

    /**
     * Review exited while on one of the rating pages
     */
    void trackReviewExited(int pageIndex) {
        switch (pageIndex) {
            case 0:
                Analytics.trackButtonClick("Exit Review On Time Review", "ExitReviewOnTimeReview");
                break;
            case 1:
                Analytics.trackButtonClick("Exit Review On Craft Review", "ExitReviewOnCraftReview");
                break;
            case 2:
                Analytics.trackButtonClick("Exit Review On Price Review", "ExitReviewOnPriceReview");
                break;
            case 3:
                Analytics.trackButtonClick("Exit Review On Overall Review", "ExitReviewOnOverallReview");
                break;
        }
    }

    /**
     * Every call posts the whole ReviewData for the job. Errors are always logged, but either
     * outcome reaches the view only if review.isCompleted() is true when the response is
     * delivered.
     */
    public void submitReview(long jobId, ReviewData review) {
        ApiClient.getInstance().getApiService().addReview(jobId, review).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                if (view != null && review.isCompleted()) {
                    view.onReviewSubmitSucceeded();
                }
            }

            @Override
            public void deliverError(NetworkError error) {
                Logger.error(TAG, "onFailure2: " + error.getErrorCode());
                if (view != null && review.isCompleted()) {
                    view.onReviewSubmitFailed();
                }
            }
        });
    }
}
