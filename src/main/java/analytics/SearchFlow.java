/*
 * Holds the current search in one shared instance: the SearchEngine object from the server and a
 * SearchDetails record built from it or from a promotion. setActiveSearch() copies the search's
 * fields into SearchDetails and passes its address to LocationStore. updateSearch() does the same
 * with a promotion's category and address.
 */
package analytics;

import app.model.SearchDetails;
import app.push2.Promotion;
import app.util.Logger;

import model.Category;
import model.Problem;
import model.SearchEngine;
import model.UserAddress;

public class SearchFlow {
    private static SearchFlow instance;
    private SearchEngine activeSearch;
    private SearchDetails searchState;
    private UserAddress pendingState;
    private boolean initialized;
    private boolean searchStarted;


    private SearchFlow() {
        searchState = new SearchDetails();
        pendingState = new UserAddress();
    }


    public static SearchFlow getInstance() {
        if (instance == null) instance = new SearchFlow();
        return instance;
    }

    public SearchEngine getActiveSearch() {
        return activeSearch;
    }

    public SearchDetails getSearchState() {
        return searchState;
    }

    public boolean hasNoSearchResult() {
        // True while the stored details have no category set through setAddress(), which
        // updateSearch() and setActiveSearch() both call.
        return searchState.getAddress() == null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean hasActiveSearchResult() {
        // Needs both an active search and a non-null getBusinessApproved() on it.
        return activeSearch != null && activeSearch.getBusinessApproved() != null;
    }

    public void reset() {
        // Replaces the details only; activeSearch and initialized keep their values.
        searchState = new SearchDetails();
        pendingState = new UserAddress();
    }


    public void setInitialized(boolean initialized) {
        Logger.debug("flowflow", "setInit: " + initialized);
        this.initialized = initialized;
    }


    public void updateSearch(Promotion promotionMessage) {
        LocationStore.getInstance().setFromMapPlace(promotionMessage.getAddress());
        // The promotion's category goes into the same setAddress() slot that setActiveSearch()
        // fills.
        searchState.setAddress(new Category(
                promotionMessage.getCategoryName(),
                promotionMessage.getCategoryId()));
    }


    public void setActiveSearch(SearchEngine search) {
        searchStarted = true;
        activeSearch = search;
        LocationStore.getInstance().setFromPlace(search.getAddress());
        // Each SearchEngine field goes to the setter shown, for example the search id into
        // setCreatedAt and the pay type into setCount. Readers must use the matching getters.
        searchState.setCreatedAt(search.getSearchId());
        searchState.setAddress(new Category(
                search.getCategoryName(),
                search.getCategoryId()));
        searchState.setLocation(new Problem(
                search.getUserProblem(),
                search.getProblemId()));
        searchState.setFlag(search.isMarkedUrgent());
        searchState.setTimestamp(search.getScheduledMeetingTimeMillis());
        searchState.setCount(search.getPayType());
        searchState.setRangeInfo(search.getPaymentMethod());
        searchState.setRemark(search.getComments());
    }


}
