package pricelist;

import java.util.List;

/**
 * The price list screen as PriceListPresenter drives it.
 */
public interface PriceListView {

    void showItems(List items);

    void showUpdatedItems(List items);

    void showSuggestions(List suggestions);

    void onError();
}
