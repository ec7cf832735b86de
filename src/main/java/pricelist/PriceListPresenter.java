/*
 * Both loads go through the shared ApiClient and end in view.showItems, so one view method
 * receives the categories and, later, a category's work types. A failure of either load calls the
 * argument-less onError. Answers reach whatever view setView last set.
 */
package pricelist;

import app.model.ListHeader;
import app.network.ApiCallback;
import app.network.ApiClient;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetCategoriesResponse;
import com.solvilio.user.data.httpNew.responses.GetPriceListResponse;

import model.Category;
import model.NetworkError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the categories that have a price list, with one search suggestion per auto-complete word
 * (key: the category id, subtitle: its price list name), and one category's work types. The view
 * may be null, and every callback checks for that.
 */
public class PriceListPresenter {
    private PriceListView view;

    public PriceListPresenter(PriceListView view) {
        this.view = view;
    }

    public PriceListView getView() {
        return view;
    }

    public void setView(PriceListView view) {
        this.view = view;
    }

    public void loadCategories() {
        ApiClient.getInstance().getApiService().getPricedCategories().enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onError();
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                // With no view, the response is dropped before any suggestion is built.
                if (view == null) return;
                List<Category> categories = ((GetCategoriesResponse) response).getCategories();
                List<ListHeader> suggestions = new ArrayList<>();
                for (Category category : categories) {
                    // A category without words adds no suggestion but still appears in the list
                    // given to showItems.
                    if (category.getAutoCompleteWords() == null) continue;
                    for (Object word : category.getAutoCompleteWords()) {
                        // Example: category 12 with words "leak" and "pipe" yields two headers.
                        // Both carry key "12", the app name and the price list name, one for each
                        // word; each word is cast to String.
                        suggestions.add(new ListHeader(category.getAppName(), String.valueOf(category.getCategoryId()), category.getPriceListCategoryName(), (String) word));
                    }
                }
                // Items reach the view before suggestions, in that order.
                view.showItems(categories);
                view.showSuggestions(suggestions);
            }
        });
    }

    public void loadWorkTypes(int categoryId) {
        ApiClient.getInstance().getApiService().getPriceList(categoryId).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError error) {
                if (view != null) view.onError();
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                // The work types arrive through the same showItems call that received the
                // categories.
                if (view != null) view.showItems(((GetPriceListResponse) response).getWorkTypes());
            }
        });
    }
}
