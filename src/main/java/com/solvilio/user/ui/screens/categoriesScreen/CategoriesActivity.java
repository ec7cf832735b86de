/*
 * The category selection screen of the search flow. It shows popular and previous search tags,
 * takes a typed search or an autocomplete pick, and in summary mode asks the availability endpoint
 * whether the picked category is online. Category data comes either from the launching intent's
 * list or from CategoriesPresenter, which answers through the CategoriesView callbacks
 * showCategories, showSearchResults, showNoResults and setSuggestions. An online answer stores the
 * category in SearchFlow and opens its problem types in ProListActivity; an offline answer opens
 * SearchOptionsActivity. The presenter's view is detached in onPause and reattached in onResume.
 */
package com.solvilio.user.ui.screens.categoriesScreen;

import app.util.ActivityExit;
import app.util.DisplayUtils;
import app.util.DialogUtils;

import model.Category;
import model.Job;

import app.ui.binding.CategoriesSearchBinding;

import analytics.AnalyticsTracker;
import analytics.LocationStore;
import analytics.SearchFlow;
import analytics.UserProfile;

import app.model.BaseItem;
import app.model.ListHeader;
import app.model.TextLabel;

import app.ui.ActionDialog;

import permission.PermissionUtils;

import app.repository.DataWrapper;

import app.ui.adapters.FilterableArrayAdapter;
import app.ui.adapters.MultiTypeListAdapter;

import categories.CategoriesPresenter;
import categories.CategoriesView;
import categories.SearchDetails;

import domain.pro.ContentLevel;

import resources.AnimRes;
import resources.Strings;

import app.activity.BaseActivity2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse;
import com.solvilio.user.ui.screens.mapScreen.MapActivity;
import com.solvilio.user.ui.screens.paymentScreen.PaymentActivity;
import com.solvilio.user.ui.screens.proListScreen.ProListActivity;
import com.solvilio.user.ui.screens.searchOptionsScreen.SearchOptionsActivity;
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity;
import com.solvilio.user.ui.screens.searchScreen.SearchActivity;
import com.solvilio.user.ui.screens.searchSummaryScreen.SearchSummaryActivity;
import com.solvilio.user.utils.listeners.OnPositionChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CategoriesActivity extends BaseActivity2 implements CategoriesView, OnPositionChangeListener {

    private CategoriesSearchBinding binding;

    /**
     * Created in onCreate. Every method here that uses it checks it for null first.
     */
    CategoriesPresenter presenter;

    private SearchDetails viewModel;

    /**
     * Set by any click or touch on the search field. onBackPressed combines it with the popup
     * state to decide whether back only closes the field or acts on the screen.
     */
    private boolean searchFieldTouched = false;
    /**
     * When true, a selection also runs checkAvailability, and back opens the search summary. It is
     * cleared by either availability outcome and by openSearchSummary, and re-read from the extras
     * in loadCategories and onNewIntent.
     */
    private boolean toSummary = false;
    private boolean toVerification = false;

    /**
     * Backs the search results adapter. items backs the default tag list, and onResume treats a
     * null items as "tags not shown yet".
     */
    private List categories;
    private List items;

    /**
     * Builds the intent that returns here in summary mode. SINGLE_TOP lets an existing top
     * instance receive it in onNewIntent, which clears the search and re-reads toSummary. The
     * categories are copied into an ArrayList because the parcelable list extra needs one.
     */
    public static Intent createSummaryIntent(Activity activity, List categories, boolean toSummary) {
        Intent intent = new Intent(activity, CategoriesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("toSummary", toSummary);
        if (categories != null) {
            intent.putParcelableArrayListExtra("categoriesListExtra", new ArrayList<>(categories));
        }
        return intent;
    }

    /**
     * For verification, the flags clear the activities above an existing instance and reuse it. A
     * non-empty category list lets loadCategories skip presenter.loadCategories.
     */
    public static Intent createIntent(Activity activity, List categories, boolean toVerification) {
        Intent intent = new Intent(activity, CategoriesActivity.class);
        if (toVerification) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (categories != null) {
            intent.putParcelableArrayListExtra("categoriesListExtra", new ArrayList<>(categories));
        }
        if (toVerification) {
            intent.putExtra("toVerification", true);
        }
        return intent;
    }

    /**
     * Acts only in summary mode. The id comes straight from a Category, or from a ListHeader key
     * parsed as an int (key "42" gives 42, and a non-numeric key throws NumberFormatException).
     * Any other type leaves -1 and nothing happens. The stored address text is sent along as
     * catName.
     */
    private void checkAvailability(BaseItem item) {
        if (toSummary) {
            int catId = -1;
            if (item instanceof Category) {
                catId = ((Category) item).getCategoryId();
            }else if(item instanceof ListHeader){
                catId = Integer.parseInt(((ListHeader) item).getKey());
            }

            if (catId != -1) {
                showProgressBar();
                String catName = SearchFlow.getInstance().getSearchState().getAddressText();

                // Copied into an effectively final local because catId is reassigned above and the
                // lambda cannot capture it.
                int finalCatId = catId;
                viewModel.getAvailability(catId, catName).observe(this, data -> onAvailabilityLoaded(item, finalCatId, data));
            }
        }
    }

    private void loadCategory(int catId) {
        showProgressBar();
        // Fetches the category's problem types. A null or empty result only hides the spinner and
        // stays on this screen.
        viewModel.getProblems(catId).observe(this, data -> onProblemsLoaded(data));
    }

    private void showLoginPrompt() {
        // The first action exits through ActivityExit; the second has an empty body.
        DialogUtils.showErrorDialog(this, -99999, new ActionDialog.TwoActionListener() {
            @Override
            public void onFirstAction() {
                ActivityExit.exit(CategoriesActivity.this);
            }

            @Override
            public void onSecondAction() {
            }
        });
    }

    private void hideAllLists() {
        binding.categories.setVisibility(View.GONE);
        binding.searchResultsList.setVisibility(View.GONE);
        binding.empty.setVisibility(View.GONE);
    }

    /**
     * An error wins over data. If there is neither, only the spinner is hidden. Both outcomes
     * clear toSummary, so a later pick does not check availability again.
     */
    private void onAvailabilityLoaded(BaseItem item, int catId, DataWrapper data) {
        hideProgressBar();

        if (data.getErrorData() != null) {
            showLoginPrompt();
        } else if (data.getData() != null) {
            // Online: the pick becomes the search address in SearchFlow and its problem types
            // load. Offline: the response is handed to SearchOptionsActivity.
            if (((GetAvailabilityResponse) data.getData()).getIsOnline()) {
                SearchFlow.getInstance().getSearchState().setAddress(toCategory(item));

                loadCategory(catId);

                toSummary = false;
            } else {
                toSummary = false;
                startActivity(SearchOptionsActivity.Companion.createIntent(this, false, (GetAvailabilityResponse) data.getData()));
                overridePendingTransition(AnimRes.forwardEnter, AnimRes.forwardExit);
            }
        }
    }

    private void onProblemsLoaded(DataWrapper data) {
        hideProgressBar();

        // Assumes the problems arrive as a List; it opens ProListActivity only when that list has
        // entries.
        if (data.getData() != null && !((List) data.getData()).isEmpty()) {
            startActivity(ProListActivity.createProblemTypesIntent(this, ProListActivity.ListMode.PROBLEMS, (List) data.getData(), true));
            overridePendingTransition(AnimRes.forwardEnter, AnimRes.forwardExit);
        }
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    private void onClearClick(View view) {
        resetFilters();
    }

    private void resetSearchField() {
        binding.empty.setVisibility(View.GONE);
        binding.categories.setVisibility(View.VISIBLE);

        binding.searchInput.setText("");
    }

    /**
     * A static helper used by the field's back listener. It delegates to handleBackPress instead
     * of working with the keyboard itself.
     */
    private static void hideKeyboard(CategoriesActivity activity) {
        activity.handleBackPress();
    }

    private void onSearchFieldClick(View v) {
        searchFieldTouched = true;
    }

    /**
     * Returns false so the event is not consumed and the field still handles focus, cursor
     * placement and its click listener.
     */
    private boolean onSearchFieldTouch(View v, MotionEvent event) {
        searchFieldTouched = true;
        return false;
    }

    /**
     * Suggestions are ListHeader items from the adapter that setSuggestions installs. The
     * presenter is told first, then availability is checked, which has an effect only in summary
     * mode.
     */
    private void onSuggestionClick(AdapterView parent, View view, int position, long id) {
        if (presenter != null) {
            handleBackPress();

            ListHeader item = (ListHeader) parent.getAdapter().getItem(position);

            // get selected category from search field
            presenter.onSuggestionSelected(item, toSummary);

            checkAvailability(item);
            AnalyticsTracker.trackButtonClick("cat_keyword_autocomplete_item", item.getDetail());
        }
    }

    /**
     * Clears toSummary before opening the summary screen.
     */
    private void openSearchSummary() {
        toSummary = false;
        startActivity(SearchSummaryActivity.Companion.createIntent(this, false));
        overridePendingTransition(AnimRes.forwardEnter, AnimRes.forwardExit);
    }

    /**
     * Unlike resetSearchField, this also hides the results list.
     */
    private void resetSearch() {
        binding.searchResultsList.setVisibility(View.GONE);
        binding.empty.setVisibility(View.GONE);
        binding.categories.setVisibility(View.VISIBLE);

        binding.searchInput.setText("");
    }

    private void setupSearchField() {
        // Suggestions start appearing after the first typed character.
        binding.searchInput.setThreshold(1);

        CategoriesActivity activity = this;
        binding.searchInput.setOnBackPressedListener(() -> hideKeyboard(activity));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text. INVISIBLE keeps its space,
                // so the layout does not shift.
                if (s.length() > 0) {
                    binding.exitSearchBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.exitSearchBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.searchInput.setOnClickListener(this::onSearchFieldClick);
        binding.searchInput.setOnTouchListener(this::onSearchFieldTouch);
        binding.searchInput.setOnItemClickListener(this::onSuggestionClick);
    }

    private void initPresenter() {
        presenter = new CategoriesPresenter(this);
    }

    private void openMap() {
        startActivity(MapActivity.Companion.createExactIntent(
                this,
                UserProfile.getInstance().hasDefaultAddress() || LocationStore.getInstance().hasLocation(),
                PermissionUtils.shouldRequestLocationPermission(getApplicationContext(), preferences)));
        overridePendingTransition(AnimRes.forwardEnter, AnimRes.forwardExit);
    }

    @Override
    public void showNoResults(String logMessage) {
        hideAllLists();

        hideProgressBar();

        binding.empty.setVisibility(View.VISIBLE);
        CategoriesActivity activity = this;
        // Tapping the empty view's action brings back the tag list and clears the input, but the
        // results list stays hidden.
        binding.empty.setListener(() -> activity.resetSearchField());
        binding.empty.setMessage(logMessage);
    }

    @Override
    public void setSuggestions(List adapterData) {
        FilterableArrayAdapter adapter = new FilterableArrayAdapter(this, adapterData);
        binding.searchInput.setAdapter(adapter);
    }

    /**
     * When the intent carries a category list, it goes to the presenter without a spinner. With no
     * extras, or an empty list, the spinner shows and the presenter loads the categories. It does
     * nothing if the presenter has not been created yet.
     */
    public void loadCategories() {
        if (presenter != null) {
            if (getIntent().getExtras() != null) {
                toSummary = getIntent().getExtras().getBoolean("toSummary", false);

                ArrayList categories = getIntent().getExtras().getParcelableArrayList("categoriesListExtra");
                if (categories != null && categories.size() > 0) {
                    presenter.setCategories(categories);
                } else {
                    showProgressBar();

                    presenter.loadCategories();
                }
            } else {
                showProgressBar();

                presenter.loadCategories();
            }
        }
    }

    @Override
    public void showSearchResults(List searchResults) {
        // Each search replaces the previous results with a new list and a new adapter.
        categories = new ArrayList();
        categories.addAll(searchResults);

        hideAllLists();

        hideProgressBar();

        binding.searchResultsList.setVisibility(View.VISIBLE);

        binding.searchResultsList.getRv().setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultsList.getRv().setAdapter(new MultiTypeListAdapter(categories, this.getLayoutInflater(), this, null));
        binding.searchResultsList.getRv().getAdapter().notifyItemRangeInserted(0, categories.size());
    }

    @Override
    public void requestLocation() {
        openMap();
    }

    public void resetFilters() {
        AnalyticsTracker.trackButtonClick("cat_reset", "cat_reset");

        resetSearch();
    }

    public void performSearch() {
        AnalyticsTracker.trackButtonClick("cat_search", "cat_search");

        // With empty input, only the analytics event is recorded.
        if (presenter != null && binding.searchInput.getText() != null && binding.searchInput.getText().length() > 0) {
            showProgressBar();
            handleBackPress();

            presenter.search(binding.searchInput.getText().toString());
        }
    }

    /**
     * Returns null for a null item, when SearchFlow has no search state, or for any type other
     * than Category and ListHeader. A ListHeader becomes a new Category from its label and key, so
     * key "7" gives category id 7.
     */
    public Category toCategory(BaseItem item) {
        if (item == null || SearchFlow.getInstance().getSearchState() == null) {
            return null;
        } else if (item instanceof Category) {
            return (Category) item;
        } else if (item instanceof ListHeader) {
            ListHeader header = (ListHeader) item;
            return new Category(header.getLabel(), Integer.parseInt(header.getKey()));
        }
        return null;
    }

    @Override
    public void onRequestFailed() {
        hideProgressBar();
    }

    @Override
    public void onRequestFinished() {
        hideProgressBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 with RESULT_OK clears the search; every other result is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            resetSearch();
        }
    }

    @Override
    public void onBackPressed() {
        // Four cases. A showing popup after a touch closes through handleBackPress and clears the
        // flag. A showing popup without a touch only dismisses the dropdown. A touch with no popup
        // acts like the first case. Everything else is handled at screen level.
        if (binding.searchInput.isPopupShowing() && searchFieldTouched) {
            handleBackPress();
            searchFieldTouched = false;
        } else if (binding.searchInput.isPopupShowing() && !searchFieldTouched) {
            binding.searchInput.dismissDropDown();
        } else if (!binding.searchInput.isPopupShowing() && searchFieldTouched) {
            handleBackPress();
            searchFieldTouched = false;
        } else {
            // In summary mode, back opens the summary. Otherwise a logged-in user is asked to
            // confirm exiting and a guest leaves with the back animation. Only this non-summary
            // branch records the analytics event.
            if (toSummary) {
                openSearchSummary();
            } else {
                if (UserProfile.getInstance().isLoggedIn()) {
                    showExitConfirmation();
                } else {
                    super.onBackPressed();
                    overridePendingTransition(AnimRes.backEnter, AnimRes.backExit);
                }
                AnalyticsTracker.trackButtonClick("cat_backpressed_screen", "cat_backpressed_screen");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CategoriesSearchBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        DisplayUtils.resetFontScale(this);

        SearchFlow.getInstance().setInitialized(true);

        // The ViewModel is kept across configuration changes; the presenter is rebuilt each time
        // here.
        viewModel = new ViewModelProvider(this).get(SearchDetails.class);

        initPresenter();

        // The presenter must exist before loadCategories runs, because that method does nothing
        // while the presenter is null.
        loadCategories();
        setupSearchField();

        toVerification = getIntent().getBooleanExtra("toVerification", false);

        binding.search.setOnClickListener(this::onSearchClick);
        binding.exitSearchBtn.setOnClickListener(this::onClearClick);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance drops the previous query and results. If the new intent has no extras,
        // toSummary keeps its old value.
        resetSearch();

        if (intent.getExtras() != null) {
            toSummary = intent.getExtras().getBoolean("toSummary", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            // The view is detached here and reattached in onResume.
            presenter.setView(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView("CategoriesScreen", getString(Strings.analytics_categories_screen));

        // Reattaches only if nothing else has set a view since the pause, and repeats a load whose
        // result was dropped while paused.
        if (presenter != null && presenter.getView() == null) {
            presenter.setView(this);
            if (items == null) loadCategories();
        }
    }

    @Override
    protected void onItemOpened(Job job) {
        // Opens the payment screen for the job's id.
        startActivity(PaymentActivity.Companion.newTaskIntent(this, job.getJobId()));
    }

    @Override
    protected void onRefreshRequested() {
        // Goes to the stored results if SearchFlow has an active result; otherwise it starts a new
        // search from the active search.
        if (SearchFlow.getInstance().hasActiveSearchResult()) {
            startActivity(SearchResultsActivity.Companion.createIntent(this, SearchFlow.getInstance().getActiveSearch(), false));
        } else {
            startActivity(SearchActivity.createIntent(this, SearchFlow.getInstance().getActiveSearch(), true));
        }
    }

    @Override
    public void showCategories(List popTags, List searchTags) {
        hideProgressBar();

        // Rebuilt on each call, so entries never pile up. The order is popular header, popular
        // tags, previous header, previous tags.
        items = new ArrayList();

        binding.categories.setVisibility(View.VISIBLE);

        // popular searches header
        items.add(new TextLabel(this.getString(Strings.popular_searches_header), false, ContentLevel.BASIC));
        items.addAll(popTags);

        // previous searches header
        items.add(new TextLabel(this.getString(Strings.previous_search_results), false, ContentLevel.BASIC));
        items.addAll(searchTags);

        binding.categories.getRv().setLayoutManager(new LinearLayoutManager(this));
        binding.categories.getRv().setAdapter(new MultiTypeListAdapter(items, this.getLayoutInflater(), this, null));
        binding.categories.getRv().getAdapter().notifyItemRangeInserted(0, items.size());
    }

    @Override
    public void onPositionChanged(BaseItem item, int position) {
        if (presenter != null) {
            presenter.onItemSelected(item, toSummary);

            checkAvailability(item);

            // An item that is not a Category, such as a ListHeader, fails the cast. The catch
            // prints the trace, and selection has already been handled above.
            try {
                Category selectedCat = (Category) item;
                switch (selectedCat.getType()) {
                    case 1:
                        AnalyticsTracker.trackButtonClick("cat_list", selectedCat.getAppName());
                        break;

                    case 3:
                        AnalyticsTracker.trackButtonClick("cat_act_search", selectedCat.getAppName());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
