/*
 * Each method sends one request through the shared ApiClient. It reports to whichever view is
 * attached when the answer arrives, and each request has its own success and failure callbacks.
 * attach, detach and dispose only swap the view reference, and nothing here stops a request in
 * flight, so its answer is dropped if no view is set. checkStatus reads the search, confirm and
 * cancelOrder change it, and openProfile reads a business.
 */
package order;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetBusinessResponse;
import com.solvilio.user.data.httpNew.responses.GetSearchResponse;

import api.request.CancelSearchRequest;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.ApiService;
import model.NetworkError;

/**
 * Approves or cancels the offer chosen for a search. Results are dropped while no view is
 * attached.
 */
public class OrderPresenter {
    private OrderView view;

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * Looks the service up on every call, so each request uses whatever ApiClient holds at that
     * moment.
     */
    private static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    public void attach(OrderView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /**
     * Only drops the view, like detach; requests already sent still complete.
     */
    public void dispose() {
        detach();
    }

    public void checkStatus(long searchId) {
        api().getSearch(searchId).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                // The raw ApiCallback passes a BaseResponse, so it is cast to GetSearchResponse
                // before the search is read.
                if (view != null) view.onUseCaseLoaded(((GetSearchResponse) response).getSearch());
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onApiError(error);
            }
        });
    }

    /**
     * Books the business for the search (marks it the winner).
     */
    public void confirm(long searchId, long businessId) {
        api().markBusinessWinner(searchId, businessId).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                // The response body is not read; reaching this callback is the success signal.
                if (view != null) view.onOrderCompleted();
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onUpdateFailed(error);
            }
        });
    }

    /**
     * The reason code travels in the request body through CancelSearchRequest, and success reaches
     * the view as onOrderRejected.
     */
    public void cancelOrder(long searchId, int reason) {
        api().deleteSearch(searchId, new CancelSearchRequest(reason)).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                if (view != null) view.onOrderRejected();
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onActionFailed(error);
            }
        });
    }

    /**
     * Loads the business with its first review page.
     */
    public void openProfile(long businessId, int categoryId) {
        // Asks for review page 1 only; ProProfilePresenter.loadMore fetches pages 2 onward.
        api().getBusinessReviews(businessId, 1, categoryId).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                if (view != null) view.onProfileLoaded(((GetBusinessResponse) response).getBusiness());
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onRequestFailed(error);
            }
        });
    }
}
