/*
 * Writes the user's choices on the pro list screen into the shared search state from SearchFlow
 * and sends loaded data or errors back to a ProListView. Payment methods come from the
 * PaymentMethodsManager singleton, either fetched or read from its cache. Problem types come from
 * an ApiClient request. Each view call inside a callback is guarded by a null check, because
 * setView can detach the view while a request is still running. Choosing a payment option or
 * finishing card entry changes the count and card fields of the search state, and may open the
 * search summary screen.
 */
package com.solvilio.user.ui.screens.proListScreen;

import app.util.Logger;

import analytics.AnalyticsTracker;
import analytics.PaymentMethodsManager;
import analytics.SearchFlow;
import analytics.YaadResultParser;

import app.model.DateTimeItem;
import app.model.DisplayItem;
import app.model.OptionalMeetingTime;
import app.model.SearchDetails;

import model.NetworkError;
import model.Problem;

import app.models.Option;

import app.network.ApiCallback;
import app.network.ApiClient;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetProblemsByCategoryResponse;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;
import com.solvilio.user.utils.ProApp;
import com.prolificinteractive.materialcalendarview.b_2;

import java.util.ArrayList;
import java.util.List;

import prolist.ListItemFactory;
import prolist.ProListView;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class ProListPresenter {

    private static final String TAG = "a";
    private ProListView view;
    private Context context;
    /**
     * Elapsed-realtime stamp of the last accepted search click, which onSearchClicked compares
     * against. Starting at 0 lets the first click through in practice.
     */
    private long lastClickTime = 0;

    public ProListPresenter(ProListView view) {
        this.view = view;
        context = ProApp.getAppContext();
    }

    /**
     * returnToSummary is passed straight to the summary screen's intent factory. The list activity
     * is not finished here, so it stays on the back stack.
     */
    private void startSearchSummary(ProListActivity activity, boolean returnToSummary) {
        Intent intent = SearchSummaryActivity.Companion.createIntent(activity, returnToSummary);
        activity.startActivity(intent);
    }

    public void applySelection(ProListActivity activity, ProListActivity.ListMode mode, DisplayItem item, boolean fromPassengers) {
        // The item is cast to the type that matches mode, so an item of another type throws
        // ClassCastException.
        SearchDetails searchDetails = SearchFlow.getInstance().getSearchState();

        // Modes other than PROBLEMS and DATE_AND_TIME leave the search state unchanged.
        switch (mode) {
            case PROBLEMS:
                Problem problem = (Problem)item;
                searchDetails.setLocation(problem);
                break;
            case DATE_AND_TIME:
                DateTimeItem dateTimeItem = (DateTimeItem)item;

                searchDetails.setType(dateTimeItem.getTypeEnum());
                searchDetails.setFlag(dateTimeItem.isUrgent());
                searchDetails.setDateLabel(dateTimeItem.getDateWhen());
                searchDetails.setTimeLabel(dateTimeItem.getHourWhen());
                searchDetails.setPhone(dateTimeItem.getWorkDate());
                searchDetails.setTimestampSilently(dateTimeItem.getUnixDate());
                searchDetails.setSubtitle(dateTimeItem.getDay());
                searchDetails.setOptionalMeetingTime(dateTimeItem.getOptionalMeetingTime());

                // For urgent picks, the meeting time set just above is replaced by one built from
                // the item's Unix date with all five flags false. Non-urgent picks keep the item's
                // own value.
                if (!dateTimeItem.isUrgent()) {
                    searchDetails.setOptionalMeetingTime(dateTimeItem.getOptionalMeetingTime());
                } else {
                    searchDetails.setOptionalMeetingTime(new OptionalMeetingTime(dateTimeItem.getUnixDate(), false, false, false, false, false));
                }
                break;
            default:
                break;
        }
    }

    public void loadPaymentMethods(boolean forceReload) {
        PaymentMethodsManager paymentManager = PaymentMethodsManager.INSTANCE;

        // Fetches when nothing is loaded yet or when the caller forces it. Otherwise the cached
        // list for the same type and size (COMPLETE, 25) is delivered at once, inside this call.
        if (!paymentManager.isLoaded() || forceReload) {
            paymentManager.fetchPaymentMethods(
                    PaymentMethodsManager.PaymentListType.COMPLETE,
                    25,
                    new PaymentMethodsManager.PaymentMethodsListener() {
                        @Override
                        public void onMethodsLoaded(List items) {
                            if (view != null) {
                                // The view gets a new ArrayList holding the same elements, not the
                                // manager's list object.
                                view.onItemsLoaded(new ArrayList<>(items));
                            }
                        }

                        @Override
                        public void onMethodsFailed(int errorCode, String message) {
                            if (view != null) {
                                view.onProfileError(errorCode, message);
                            }
                        }
                    },
                    null, null);
        } else {
            // Already loaded: use the cached items
            if (view != null) {
                // Uses the same type and size as the fetch above, so both paths deliver the same
                // selection of methods.
                List cached = paymentManager.getMethodsForType(PaymentMethodsManager.PaymentListType.COMPLETE, 25);
                view.onItemsLoaded(cached);
            }
        }
    }

    public void loadProblemsByCategory(int category) {
        // The request is asynchronous. Its response is cast to GetProblemsByCategoryResponse, so
        // this call relies on the service returning that type.
        ApiClient.getInstance().getApiService().getProblemTypes(category).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                onProblemsLoaded((GetProblemsByCategoryResponse) response);
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onProfileError(error.getErrorCode(), error.getErrorMessage());
            }

            public void onProblemsLoaded(GetProblemsByCategoryResponse response) {
                if (view != null) view.onProblemTypesLoaded(response.getProblems());
            }
        });
    }

    /**
     * Dispatches the payment result carried by the intent and forwards its callbacks to the view.
     */
    public void handlePaymentResult(Intent data) {
        // The parser reads the intent and calls back into the listener below. onFinished always
        // hands the view the manager's current COMPLETE list of 25.
        YaadResultParser.INSTANCE.dispatchResult(data, new PaymentMethodsManager.AddPaymentMethodListener() {

            @Override
            public void onTokenCreated(String token, String cardType) {
                Logger.log(TAG, "onAddPaymentMethodSuccess: ");

                SearchDetails searchDetails = SearchFlow.getInstance().getSearchState();
                // Count 2 is the value updatePaymentMethods sets for both credit options; here it
                // is stored with the newly created token and card type before the view moves on to
                // the summary.
                searchDetails.setCount(2);
                searchDetails.setCardNumber(token);
                searchDetails.setCardType(cardType);

                if (view != null) {
                    view.onSummaryRequested();
                }
            }

            @Override
            public void onResultCode(String code) {
                if (view != null) view.onResultCode(code);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (view != null) {
                    view.onFailure(errorCode, message);
                }
            }

            @Override
            public void onFinished() {
                if (view != null) {
                    List methods = PaymentMethodsManager.INSTANCE
                            .getMethodsForType(PaymentMethodsManager.PaymentListType.COMPLETE, 25);

                    view.onItemsLoaded(methods);
                }
            }
        });
    }

    public void updatePaymentMethods(ProListActivity activity, Option item, boolean fromSteps) {
        Logger.log(TAG, "updateSearchDetailsPaymentMethods: " + item);

        SearchDetails searchDetails = SearchFlow.getInstance().getSearchState();

        // The four flags are checked one after another, not as else-if. An option with several
        // flags set runs each matching branch in order, and later branches overwrite the count and
        // card number set by earlier ones.
        if (item.isEnabled()) {
            // Count 1 with an empty card number is the choice recorded as CASH in the analytics
            // call below.
            searchDetails.setCount(1);
            searchDetails.setCardNumber("");
            startSearchSummary(activity, fromSteps);

            AnalyticsTracker.trackButtonClick("Pay Type", "CASH");
        }
        if (item.isDefault()) {
            searchDetails.setCount(2);
            searchDetails.setCardNumber(item.getToken());
            searchDetails.setCardValue(item.getValue());
            searchDetails.setCardType(item.getSubtitle());

            startSearchSummary(activity, fromSteps);

            AnalyticsTracker.trackButtonClick("Pay Type", "Existing CREDIT");
        }
        // Count 2 with an empty card number is the choice tracked as FUTURE CREDIT.
        if (item.isSelected()) {
            searchDetails.setCount(2);
            searchDetails.setCardNumber("");

            startSearchSummary(activity, fromSteps);

            AnalyticsTracker.trackButtonClick("Pay Type", "FUTURE CREDIT");
        }
        // This flag opens card entry through the view instead of starting the summary.
        if (item.isVisible()) {
            if (view != null) view.onAddCardClicked();
        }
    }

    public void onSearchClicked(DisplayItem item, b_2 day){
        // With no view attached, the click is ignored and the stamp is left unchanged.
        if (this.view != null) {
            // Ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
               return;
            }
            // The stamp is taken only after a click passes, so ignored clicks do not extend the
            // window. For example, with the last accepted click at 5000 ms, taps at 5800 and 6000
            // give gaps of 800 (dropped) and 1000 (accepted, stamp becomes 6000).
            this.lastClickTime = SystemClock.elapsedRealtime();
            // item is cast to DateTimeItem, so this entry point only accepts date-and-time items.
            this.view.onItemUpdated2(ListItemFactory.create((DateTimeItem) item, day));
        }
    }

    public ProListView getView() {
        return view;
    }

    /**
     * Passing null detaches the view, and callbacks that arrive later are dropped by their null
     * checks.
     */
    public void setView(ProListView view) {
        this.view = view;
    }
}
