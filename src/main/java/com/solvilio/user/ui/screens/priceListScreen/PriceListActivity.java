/*
 * Shows a price list either as searchable categories (LIST) or as the work types of one category
 * (SINGLE), chosen by the "type" extra. handleIntent builds the recycler. For LIST it then wires
 * the search field and asks the presenter for categories; for SINGLE it shows work types passed in
 * the intent or loads them by category id. Choosing a category, from the list or from the
 * suggestion dropdown, opens a SINGLE copy of this screen with request code 9001, and coming back
 * clears the search text. onItemInserted, deselectItem and the custom smooth scroller share
 * selectedPositions to expand one row at a time, reporting some row changes only after a scroll
 * reaches them.
 */
package com.solvilio.user.ui.screens.priceListScreen;

import resources.ResourceIdsSecondary;

import model.Category;
import model.MenuItem2;

import app.ui.binding.CategoriesBinding;
import app.ui.adapters.FilterableArrayAdapter;
import app.ui.adapters.ItemListAdapter;

import app.model.DisplayItem;
import app.model.ListHeader;

import analytics.AnalyticsTracker;

import resources.AnimRes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity2;

import com.solvilio.user.utils.listeners.ItemListener;

import pricelist.PriceListView;
import pricelist.PriceListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PriceListActivity extends BaseActivity2 implements PriceListView, ItemListener {

    public enum PriceListType {SINGLE, LIST}

    private PriceListType type;
    private CategoriesBinding binding;
    private List items;
    private ItemListAdapter itemsAdapter;
    private LinearLayoutManager layoutManager;
    private PriceListPresenter presenter;
    private boolean suggestionsShown;
    /**
     * Row indices whose change is still to be reported to the adapter; onItemInserted adds to it,
     * and it is drained there or by the scroller's notifyFirstSelected.
     */
    private List selectedPositions;
    private long lastClickTime = System.currentTimeMillis();

    /**
     * Without extras or a "type" extra nothing below runs, so items, the adapter and the scroller
     * stay unset.
     */
    private void handleIntent() {
        if (getIntent().getExtras() != null) {
            type = (PriceListType) getIntent().getExtras().getSerializable("type");
            if (type != null) {
                // The recycler must exist before either branch, because SINGLE may call showItems
                // at once, which writes into items.
                setupRecyclerView();
                switch (type) {
                    case LIST:
                        setupSearchView();
                        binding.container.setVisibility(View.VISIBLE);
                        if (presenter != null) {
                            showProgressBar();
                            presenter.loadCategories();
                        }
                        break;
                    case SINGLE:
                        // The "category_name" extra fills the format argument of the title string;
                        // it is read with get, so its stored type is not checked.
                        binding.subtitle.setText(getString(ResourceIdsSecondary.priceListCategoryTitle,
                                getIntent().getExtras().get("category_name")));
                        binding.title.setVisibility(View.VISIBLE);

                        // Bundle.getInt gives 0 when "category_id" is absent.
                        int categoryId = getIntent().getExtras().getInt("category_id");

                        // Work types already in the intent are shown at once with no request;
                        // otherwise they are loaded by category id.
                        ArrayList workTypes = getIntent().getParcelableArrayListExtra("workTypes");

                        if (workTypes == null) {
                            if (presenter != null) {
                                showProgressBar();
                                presenter.loadWorkTypes(categoryId);
                            }
                        } else {
                            showItems(workTypes);
                        }
                        break;
                }
            }
        }
    }

    public static Intent createIntent(Activity activity, PriceListType type, int categoryId, String categoryName) {
        Intent intent = new Intent(activity, PriceListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_id", categoryId);
        return intent;
    }

    public static Intent createIntentWithMenu(Activity activity, PriceListType type, int categoryId, String categoryName, MenuItem2 menuItem) {
        Intent intent = new Intent(activity, PriceListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_name", categoryName);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("menuType", menuItem);
        return intent;
    }

    private void onResetClicked(View v) {
        resetSearch();
    }

    private void onFieldClicked(View v) {
        suggestionsShown = true;
    }

    /**
     * Returns false so the touch is not consumed and the field still handles it.
     */
    private boolean onFieldTouched(View view, MotionEvent motionEvent) {
        suggestionsShown = true;
        return false;
    }

    private void onSuggestionClicked(AdapterView parent, View view, int position, long id) {
        if (presenter != null) {

            handleBackPress();
            // Dropdown entries are ListHeader objects whose key is parsed as the category id;
            // Integer.parseInt throws NumberFormatException for a key that is not a whole number.
            ListHeader listHeader = (ListHeader) parent.getAdapter().getItem(position);
            startActivityForResult(
                    createIntent(PriceListActivity.this,
                            PriceListType.SINGLE,
                            Integer.parseInt(listHeader.getKey()),
                            listHeader.getSubtitle()),
                    9001);
            overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
        }
    }

    private static void dismissDropdown(PriceListActivity activity) {
        activity.handleBackPress();
    }

    /**
     * Called for removed and updated items. With nothing pending, an animated item is scrolled to
     * and unhighlighted. With one pending position, that row is scrolled to if it is animated, and
     * the scroller's onTargetFound then reports and clears it. A pending row that is not animated
     * stays in selectedPositions, and with two or more pending nothing happens.
     */
    private void deselectItem(DisplayItem item) {
        if (selectedPositions.size() == 0) {
            if (item.isAnimated()) {
                scroller.setTargetPosition(items.indexOf(item));
                layoutManager.startSmoothScroll(
                        scroller);
                if (items.contains(item)) {
                    ((DisplayItem) items.get(items.indexOf(item))).setHighlighted(false);
                }
            }
        } else if (selectedPositions.size() == 1) {
            if (((DisplayItem) items.get(
                    (int) selectedPositions.get(0))).isAnimated()) {
                scroller.setTargetPosition((int) selectedPositions.get(0));
                layoutManager.startSmoothScroll(
                        scroller);
            }

        }
    }

    private void setupSearchView() {
        // A threshold of 1 opens suggestions from the first typed character.
        binding.categories.setThreshold(1);

        binding.categories.setOnBackPressedListener(() ->
                PriceListActivity.dismissDropdown(PriceListActivity.this));

        binding.categories.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The reset icon shows while there is text and turns INVISIBLE, keeping its layout
                // space, once the field is empty, including after resetSearch.
                if (s.length() > 0) {
                    binding.icon.setVisibility(View.VISIBLE);
                } else {
                    binding.icon.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.categories.setOnClickListener(this::onFieldClicked);
        binding.categories.setOnTouchListener((view, event) -> onFieldTouched(view, event));
        binding.categories.setOnItemClickListener((parent, view, position, id) ->
                PriceListActivity.this.onSuggestionClicked(parent, view, position, id));
    }

    private void setupRecyclerView() {
        items = new ArrayList();
        selectedPositions = new ArrayList();
        layoutManager = new LinearLayoutManager(this);
        itemsAdapter = new ItemListAdapter(items, getLayoutInflater(), this);

        scroller = new LinearSmoothScroller(this) {

            @Override
            protected int getVerticalSnapPreference() {
                // -1 is LinearSmoothScroller.SNAP_TO_START, so the target row ends aligned with
                // the top of the list.
                return -1;
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void onStop() {
                super.onStop();
            }

            // Reports the first pending row as changed and empties selectedPositions; with no
            // pending row the IndexOutOfBoundsException is caught and the list is still cleared.
            private void notifyFirstSelected() {
                try {
                    itemsAdapter.notifyItemChanged((int) selectedPositions.get(0));
                    selectedPositions.clear();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } finally {
                    selectedPositions.clear();
                }
            }

            @Override
            protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                super.onTargetFound(view, state, action);

                // Posted to the recycler's queue so the notification runs after the current scroll
                // step instead of inside it.
                if (selectedPositions.size() == 1)
                    binding.recycler.post(() -> notifyFirstSelected());
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, that is 150 ms per inch; at 480 dpi this gives 0.3125 ms
                // per pixel, so 1000 pixels take about 313 ms.
                return 150f / displayMetrics.densityDpi;
            }
        };

        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(itemsAdapter);
    }

    @Override
    public void showItems(List list) {
        hideProgressBar();
        items.addAll(list);

        // The inserted range starts at 0, so this expects items to have been empty before the
        // add.
        itemsAdapter.notifyItemRangeInserted(0, items.size());
    }

    @Override
    public void onItemSelected(DisplayItem item) {
        switch (type) {
            case LIST:
                // ignore taps that come within 500 ms of the previous one
                long clickTime = System.currentTimeMillis();
                // Taps within 500 ms of the last accepted tap, or of the activity's creation, are
                // ignored.
                if (clickTime - lastClickTime < 500) return;
                lastClickTime = clickTime;
                Category category = (Category) item;
                startActivityForResult(
                        createIntent(PriceListActivity.this,
                                PriceListType.SINGLE,
                                category.getCategoryId(),
                                category.getPriceListCategoryName()),
                        9001);
                overridePendingTransition(AnimRes.openEnter, AnimRes.openExit);
                break;
            case SINGLE:
                break;
        }
    }

    /**
     * Collapses any expanded item and marks it wasExpanded, then expands the given item unless it
     * was the one just collapsed, so tapping an open item closes it. An item not in items is
     * never expanded.
     */
    @Override
    public void onItemInserted(DisplayItem item, boolean shouldScroll) {

        // Index of the last row found expanded, or -1; the second loop uses it to keep a
        // just-collapsed item closed.
        int expandedPosition = -1;

        for (int i = 0; i < items.size(); i++) {
            if (((DisplayItem) items.get(i)).isExpanded()) {
                ((DisplayItem) items.get(i)).setExpanded(false);
                ((DisplayItem) items.get(i)).setWasExpanded(true);
                selectedPositions.add(i);
                expandedPosition = i;
            } else {
                ((DisplayItem) items.get(i)).setWasExpanded(false);
            }
        }

        for (int i = 0; i < items.size(); i++) {
            // indexOf compares by equals, so among equal items only the first can be expanded.
            if (i == items.indexOf(item)) {
                if (i != expandedPosition) {
                    ((DisplayItem) items.get(i)).setExpanded(true);
                    ((DisplayItem) items.get(i)).setHighlighted(true);
                    selectedPositions.add(i);
                }
            }
        }


        // Example with row 2 open, row 5 tapped and nothing pending before: the first loop
        // collapses 2 giving [2], and the second expands 5 giving [2, 5]. Row 2 is reported now
        // and removed, leaving [5] for a later deselectItem scroll to report.
        if (selectedPositions.size() == 2) {
            itemsAdapter.notifyItemChanged((int) selectedPositions.get(
                    0));
            selectedPositions.remove(0);
        } else if (selectedPositions.size() == 1) {
            itemsAdapter.notifyItemChanged((int) selectedPositions.get(0));
            selectedPositions.clear();
        }
    }

    @Override
    public void onItemRemoved(DisplayItem item) {
        deselectItem(item);
    }

    public void resetSearch() {
        AnalyticsTracker.trackButtonClick("cat_reset", "cat_reset");
        // Emptying the text also hides the reset icon through the text watcher.
        binding.categories.setText("");
    }

    @Override
    public void onError() {
        hideProgressBar();
    }

    @Override
    public void onItemUpdated(DisplayItem item) {
        deselectItem(item);
    }

    @Override
    public void showUpdatedItems(List list) {
        hideProgressBar();
        // The shown rows are replaced by the new list, and the whole list is then reported as
        // changed.
        items.clear();
        items.addAll(list);

        itemsAdapter.notifyDataSetChanged();
    }

    /**
     * A new adapter is built for each suggestion list and replaces the field's previous one.
     */
    @Override
    public void showSuggestions(List suggestions) {
        FilterableArrayAdapter adapter =
                new FilterableArrayAdapter(this, suggestions);

        binding.categories.setAdapter(adapter);
    }

    RecyclerView.SmoothScroller scroller;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a LIST screen, any return from a 9001 request clears the search text, whatever the
        // result code.
        if (type == PriceListType.LIST)
            if (requestCode == 9001) {
                binding.categories.setText("");
            }
    }

    @Override
    public void onBackPressed() {
        if (type == PriceListType.SINGLE)
            setResult(Activity.RESULT_OK);
        super.onBackPressed();
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new PriceListPresenter(this);

        binding.icon.setOnClickListener(this::onResetClicked);

        handleIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter; onResume sets it again whenever getView
        // returns null.
        presenter.setView(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            if (presenter.getView() == null) {
                presenter.setView(this);
            }
        }
    }
}
