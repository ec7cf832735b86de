package proprofile;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetBusinessResponse;

import app.network.ApiCallback;
import app.network.ApiClient;
import model.Business;
import model.NetworkError;

/**
 * Loads further review pages of one business and books it for a running search. Results are
 * dropped while no view is set.
 */
public class ProProfilePresenter {
    private ProProfileView view;
    private final Business business;
    private final int totalPages;
    private int page = 1;

    public ProProfilePresenter(ProProfileView view, Business business, int totalPages) {
        this.view = view;
        this.business = business;
        this.totalPages = totalPages;
    }

    /**
     * Marks the business as the search's winner.
     */
    public void loadProfile(long searchId, long businessId) {
        ApiClient.getInstance().getApiService().markBusinessWinner(searchId, businessId).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                if (view != null) view.onJobFailed();
            }

            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onError(error.getErrorCode(), error.getErrorMessage());
            }
        });
    }

    /**
     * Asks for the next review page; after the last page the load-more row goes away.
     */
    public void loadMore() {
        if (page >= totalPages) return;
        final int requested = page + 1;
        ApiClient.getInstance().getApiService().getBusinessReviews(business.getBusinessIdValue(), requested, business.getCategoryId())
                .enqueue(new ApiCallback() {
                    @Override
                    public void deliverResponse(BaseResponse response) {
                        // A second tap before the answer asks for the same page; only its first answer counts.
                        if (requested != page + 1) return;
                        Business next = ((GetBusinessResponse) response).getBusiness();
                        page++;
                        if (view == null || next == null || next.getReviews() == null) return;
                        view.addMoreItems(next.getReviews().getList());
                        if (page >= totalPages) view.removeLoadMoreRow();
                    }

                    @Override
                    public void deliverError(NetworkError error) {
                        if (view != null) view.onError(error.getErrorCode(), error.getErrorMessage());
                    }
                });
    }

    public ProProfileView getView() {
        return view;
    }

    public void setView(ProProfileView view) {
        this.view = view;
    }
}
