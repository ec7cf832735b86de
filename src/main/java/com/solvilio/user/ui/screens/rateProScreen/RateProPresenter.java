/*
 * Sends the review to the server and records analytics events for RateProActivity. Page indices
 * map to categories in a fixed order (0 time, 1 craft, 2 price, 3 overall) for both page views and
 * exits. Entry-point events are chosen by NotificationType, and any origin other than
 * SWITCH_TO_CASH, PAYMENT_APPROVAL and PUSH is logged under the Oldjob name. submitReview enqueues
 * the call asynchronously and reports back to the view only for reviews marked completed.
 */
package com.solvilio.user.ui.screens.rateProScreen;

import com.solvilio.user.data.httpNew.responses.BaseResponse;

import analytics.AnalyticsTracker;
import contract.RateProView;
import domain.pro.NotificationType;
import app.util.Logger;
import model.NetworkError;
import app.network.ApiCallback;
import app.network.ApiClient;
import api.request.AddReviewRequest;

public class RateProPresenter {

    private static final String TAG = "a";
    /**
     * Receives submit results; it is set once in the constructor and nothing here replaces it.
     */
    private RateProView view;

    public RateProPresenter(RateProView view) {
        this.view = view;
    }

    /**
     * Show review page viewed analytics
     */
    void trackReviewPageShown(int pageIndex) {
        // Indices outside 0 to 3 send no event.
        switch (pageIndex) {
            case 0:
                AnalyticsTracker.trackScreenView("TimeReview", "Time Review");
                break;
            case 1:
                AnalyticsTracker.trackScreenView("CraftReview", "Craft Review");
                break;
            case 2:
                AnalyticsTracker.trackScreenView("PriceReview", "Price Review");
                break;
            case 3:
                AnalyticsTracker.trackScreenView("OverallReview", "Overall Review");
                break;
        }
    }

    /**
     * Show review dialog skipped analytics
     */
    void trackReviewSkipped(RateProDialogFragment.ReviewCategory category) {
        // Only the three sub-ratings have skip events; OVERALL and USER_INPUT send nothing.
        switch (category) {
            case PRICING:
                AnalyticsTracker.trackButtonClick("Skip Price Review", "SkipPriceReview");
                break;
            case TIMING:
                AnalyticsTracker.trackButtonClick("Skip Time Review", "SkipTimeReview");
                break;
            case PROFESSIONALISM:
                AnalyticsTracker.trackButtonClick("Skip Craft Review", "Skip CraftReview");
                break;
        }
    }

    /**
     * Show review page start analytics
     */
    void trackReviewStarted(NotificationType origin) {
        // DEFAULT, the activity's fallback origin, lands in the Oldjob case here and in every
        // other origin switch.
        switch (origin) {
            case SWITCH_TO_CASH:
                AnalyticsTracker.trackButtonClick("Start Review Lamp", "StartReviewLamp");
                break;
            case PAYMENT_APPROVAL:
                AnalyticsTracker.trackButtonClick("Start Review Summary", "StartReviewSummary");
                break;
            case PUSH:
                AnalyticsTracker.trackButtonClick("Start Review Push", "Start Review Push");
                break;
            default:
                AnalyticsTracker.trackButtonClick("Start Review Oldjob", "StartReviewOldjob");
                break;
        }
    }

    /**
     * When showing review welcome page analytics
     */
    void trackIntroPopupShown(NotificationType origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                AnalyticsTracker.trackScreenView("ReviewIntroPopupLamp", " Review Intro Popup Lamp");
                break;
            case PAYMENT_APPROVAL:
                AnalyticsTracker.trackScreenView("ReviewIntroPopupSummary", "Review Intro Popup Summary");
                break;
            case PUSH:
                AnalyticsTracker.trackScreenView("ReviewIntroPopupPush", "Review Intro Popup Push");
                break;
            default:
                AnalyticsTracker.trackScreenView("ReviewIntroPopupOldjob", "Review Intro Popup Oldjob");
                break;
        }
    }

    /**
     * Sent when the welcome dialog's later button is pressed, using the same origin mapping as the
     * other intro events.
     */
    void trackRemindLater(NotificationType origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                AnalyticsTracker.trackButtonClick("Review Remind Me Later Lamp", "ReviewRemindMeLaterLamp");
                break;
            case PAYMENT_APPROVAL:
                AnalyticsTracker.trackButtonClick("Review Remind Me Later Summary", "ReviewRemindMeLaterSummary");
                break;
            case PUSH:
                AnalyticsTracker.trackButtonClick("Review Remind Me Later Push", "ReviewRemindMeLaterPush");
                break;
            default:
                AnalyticsTracker.trackButtonClick("Review Remind Me Later Oldjob", "ReviewRemindMeLaterOldjob");
        }
    }

    /**
     * Dialog exited while in welcome screen
     */
    void trackIntroPopupExited(NotificationType origin) {
        switch (origin) {
            case SWITCH_TO_CASH:
                AnalyticsTracker.trackButtonClick("Exit Review Intro Popup Lamp", "ExitReviewIntroPopupLamp");
                break;
            case PAYMENT_APPROVAL:
                AnalyticsTracker.trackButtonClick("Exit Review Intro Popup Summary", "ExitReviewIntroPopupSummary");
                break;
            case PUSH:
                AnalyticsTracker.trackButtonClick("Exit Review Intro Popup Push", "ExitReviewIntroPopupPush");
                break;
            default:
                AnalyticsTracker.trackButtonClick("Exit Review Intro Popup Oldjob", "ExitReviewIntroPopupOldjob");
                break;
        }
    }

    /**
     * Review exited while on one of the rating pages
     */
    void trackReviewExited(int pageIndex) {
        // Receives the page index at the moment the exit popup appears; other indices send
        // nothing.
        switch (pageIndex) {
            case 0:
                AnalyticsTracker.trackButtonClick("Exit Review On Time Review", "ExitReviewOnTimeReview");
                break;
            case 1:
                AnalyticsTracker.trackButtonClick("Exit Review On Craft Review", "ExitReviewOnCraftReview");
                break;
            case 2:
                AnalyticsTracker.trackButtonClick("Exit Review On Price Review", "ExitReviewOnPriceReview");
                break;
            case 3:
                AnalyticsTracker.trackButtonClick("Exit Review On Overall Review", "ExitReviewOnOverallReview");
                break;
        }
    }

    /**
     * Runs asynchronously. Both callbacks check isCompleted on the review, so only the final send
     * from onSendReview reaches onReviewSubmitSucceeded or onReviewSubmitFailed. Per-category
     * saves end silently, although errors are still logged with their code.
     */
    public void submitReview(long jobId, AddReviewRequest review) {
        ApiClient.getInstance().getApiService().submitJobReview(jobId, review).enqueue(new ApiCallback() {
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
