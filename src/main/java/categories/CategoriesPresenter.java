/*
 * A presenter that holds a replaceable view and checks it for null before each use, so
 * setView(null) makes late results do nothing. loadCategories and search bring data in from the
 * repository and the API. setCategories keeps the list that later selections are looked up in.
 * previousSearches is static, so picks are shared by every instance and last as long as the
 * process.
 */
package categories;

import analytics.SearchFlow;

import app.model.BaseItem;
import app.model.ListHeader;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.repository.CategoryRepository;

import com.solvilio.user.data.httpNew.responses.GetCategoriesResponse;

import model.Category;
import model.NetworkError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies the categories screen: popular categories by priority, the categories picked before
 * (kept for the process, most recent first), keyword suggestions and the keyword search.
 */
public class CategoriesPresenter {

    private static final List<Category> previousSearches = new ArrayList<>();

    private CategoriesView view;
    private List<Category> categories = new ArrayList<>();

    public CategoriesPresenter(CategoriesView view) {
        this.view = view;
    }

    public CategoriesView getView() {
        return view;
    }

    public void setView(CategoriesView view) {
        this.view = view;
    }

    public void loadCategories() {
        // observeForever has no lifecycle owner and the observer is never removed here; the null
        // view check is what stops a detached presenter from touching a screen.
        CategoryRepository.INSTANCE.loadCategories().observeForever(wrapper -> {
            if (view == null) {
                return;
            }
            // If a wrapper carries both, the error wins; a wrapper with neither error nor data
            // changes nothing.
            if (wrapper.getErrorData() != null) {
                view.onRequestFailed();
            } else if (wrapper.getData() != null) {
                // The raw cast is unchecked; the loops in setCategories need every element to be a
                // Category.
                setCategories((List) wrapper.getData());
            }
        });
    }

    /**
     * Shows the lists and builds one suggestion per category and auto-complete word; a suggestion's
     * key is its category id.
     */
    public void setCategories(List categories) {
        // The list is stored before the view check, so findCategory can still resolve suggestion
        // keys while no view is attached.
        this.categories = categories;
        if (view == null) {
            return;
        }
        List<Category> popular = new ArrayList<>(this.categories);
        // Sorts a copy by descending priority. For example, priorities 1, 5, 3 become 5, 3, 1,
        // while the stored list keeps its received order.
        Collections.sort(popular, (a, b) -> b.getPriority() - a.getPriority());
        // The recent picks are copied, so later selections do not change the list the screen was
        // given.
        view.showCategories(popular, new ArrayList<>(previousSearches));

        List<ListHeader> suggestions = new ArrayList<>();
        for (Category category : this.categories) {
            // A category without auto-complete words adds no suggestion. One with three words adds
            // three, all sharing that category's id as their key.
            if (category.getAutoCompleteWords() != null) {
                for (Object word : category.getAutoCompleteWords()) {
                    suggestions.add(new ListHeader(category.getAppName(), String.valueOf(category.getCategoryId()), category.getName(), (String) word));
                }
            }
        }
        view.setSuggestions(suggestions);
    }

    public void search(String text) {
        ApiClient.getInstance().getApiService().getRelatedCategories(text).enqueue(new ApiCallback<GetCategoriesResponse>() {
            @Override
            public void deliverError(NetworkError error) {
                if (view != null) {
                    view.onRequestFailed();
                }
            }

            @Override
            public void deliverResponse(GetCategoriesResponse response) {
                if (view == null) {
                    return;
                }
                // A null response, a null list and an empty list are all treated as no results.
                List<Category> found = response == null ? null : response.getSearchResultsCategories();
                if (found == null || found.isEmpty()) {
                    view.showNoResults(text);
                } else {
                    view.showSearchResults(found);
                }
            }
        });
    }

    public void onSuggestionSelected(ListHeader item, boolean toSummary) {
        onItemSelected(item, toSummary);
    }

    /**
     * Remembers the category and, outside summary mode, stores it in the search and asks for the
     * address. In summary mode the screen checks availability itself.
     */
    public void onItemSelected(BaseItem item, boolean toSummary) {
        Category category = findCategory(item);
        if (category == null) {
            return;
        }
        // Walks backwards so that removing by index skips nothing. It drops every earlier entry
        // with the same id, so picking B from [A, B] gives [B, A], with no duplicates.
        for (int i = previousSearches.size() - 1; i >= 0; i--) {
            if (previousSearches.get(i).getCategoryId() == category.getCategoryId()) {
                previousSearches.remove(i);
            }
        }
        previousSearches.add(0, category);

        if (!toSummary) {
            SearchFlow.getInstance().getSearchState().setAddress(category);
            if (view != null) {
                view.requestLocation();
            }
        }
    }

    /**
     * A Category is returned as is. A ListHeader is matched by comparing its key with each
     * category id as a string, the form setCategories wrote. Any other item, or a key with no
     * matching category, gives null and the selection is ignored.
     */
    private Category findCategory(BaseItem item) {
        if (item instanceof Category) {
            return (Category) item;
        }
        if (item instanceof ListHeader) {
            for (Category category : categories) {
                if (String.valueOf(category.getCategoryId()).equals(((ListHeader) item).getKey())) {
                    return category;
                }
            }
        }
        return null;
    }
}
