package categories;

import java.util.List;

/**
 * The categories screen as CategoriesPresenter drives it.
 */
public interface CategoriesView {

    void showCategories(List popTags, List searchTags);

    void setSuggestions(List adapterData);

    void showSearchResults(List searchResults);

    /**
     * The searched text, shown under the no-results message.
     */
    void showNoResults(String logMessage);

    void requestLocation();

    void onRequestFailed();

    void onRequestFinished();
}
