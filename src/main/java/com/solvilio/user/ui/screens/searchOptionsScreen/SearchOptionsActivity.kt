/*
 * Shows a paged list of businesses for one category, or a no-availability panel when the intent
 * says there is none. createIntent packs the category, flags, first page and page count into
 * extras, and onCreate reads them back to choose a path. For the list path, the shared rows list
 * is handed to BusinessRowAdapter and holds a header, a sort row or spacer, business rows and an
 * optional trailing loading row. Scrolling to the bottom asks BusinessListPresenter for more, and
 * results arrive through the overridden callbacks, which either append a page or rebuild the list.
 * The presenter is attached in onStart and detached in onStop.
 */
package com.solvilio.user.ui.screens.searchOptionsScreen

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity2
import app.ui.adapters.BusinessRowAdapter
import analytics.AnalyticsTracker
import app.business.list.BusinessListPresenter
import app.business.list.SearchOptionsCallbacks
import app.business.list.SearchOptionsViewModel
import com.solvilio.user.data.httpNew.responses.GetAvailabilityResponse
import com.solvilio.user.ui.customViews.customDialogViews.NoAvailabilityView
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.listeners.ListenerMarker
import app.ui.binding.ListWithFabBinding
import decoration.ListItemDecoration
import app.model.ExtraDataItem
import app.model.SortItem
import app.model.SortItemGroup
import app.model.TitleItem
import model.Business
import model.NetworkError
import app.models.AccountDetails
import app.models.BaseModel
import app.models.StatusListener
import app.models.TripDetails
import app.models.TripListener
import domain.pro.ProRankCriterion
import resources.AnimRes
import com.solvilio.user.R
import app.util.ActivityExit
import app.util.DisplayUtils
import app.util.Logger
import app.util.onClick

class SearchOptionsActivity : BaseActivity2(), SearchOptionsCallbacks, ListenerMarker, StatusListener,
    TripListener {


    private lateinit var binding: ListWithFabBinding
    private val TAG = SearchOptionsActivity::class.java.simpleName
    private lateinit var viewModel: SearchOptionsViewModel
    private val paginator = BusinessListPresenter(this)
    /**
     * Backing list given to the adapter in setupRecycler2; the adapter reads it directly, so every
     * change here must be followed by a matching notify call.
     */
    private val rows = ArrayList<Any?>()
    /**
     * Assigned only in setupSortOptions, so applySort and showBusinesses throw
     * UninitializedPropertyAccessException on the no-availability path, where that setup never
     * runs.
     */
    lateinit var sortObject: SortItemGroup
    private val sortItems = ArrayList<SortItem>()
    /**
     * Stays -1 when the intent carries no category id.
     */
    private var categoryId = -1
    private var categoryName: String? = null
    private var reOrder = false
    private var isOnline = false
    private var isNoAvailability = false

    /**
     * Sort used when the scroll listener requests further pages; applySort replaces it.
     */
    private var currentSort: ProRankCriterion = ProRankCriterion.WeightedRank

    override fun onIndexError(error: NetworkError) {
        Logger.logError(TAG, "getIndexError: " + error)
    }

    override fun onTripStarted(useCase: TripDetails) {
        AnalyticsTracker.trackButtonClick("Category Call Pro", "CategoryCallPro")
        // The alert is shown only when a pickup address is present, with the drop-off address
        // passed as the first text.
        if (!useCase.pickupAddress.isNullOrEmpty()) showAlert(
            this,
            useCase.dropoffAddress,
            useCase.pickupAddress,
            false
        )
    }

    override fun onBusinessError(error: NetworkError) {
        Logger.logError(TAG, "getBusinessError: " + error)
    }

    override fun onBusinessSelected(business: TripDetails) {
        startActivity(ProProfileActivity.createIntent(this, ProProfileActivity.ProfileType.NORMAL, business as Business))
        overridePendingTransition(AnimRes.openEnter, AnimRes.openExit)
    }

    override fun onTripUpdated(useCase: TripDetails) {
        AnalyticsTracker.trackButtonClick("Category View Profile", "CategoryViewProfile")
        // Status is refreshed before the fetch, which then uses the duration, cancel flag and
        // seats from the same object.
        useCase.refreshStatus()
        paginator.fetchBusiness(useCase.durationMillis, useCase.isCancelable, useCase.seats)
    }

    /**
     * Marks exactly the sort item equal to the chosen one as selected and clears the rest. It then
     * redraws just the sort row and rebuilds the whole list with the new businesses.
     */
    fun applySort(businesses: List<BaseModel>, sortBy: ProRankCriterion, sortItemUseCase: AccountDetails) {
        for (item in sortItems) {
            if (item == sortItemUseCase) {
                item.setSelected(true)
                continue
            }
            item.setSelected(false)
        }
        sortObject.setSelectedItem(sortItemUseCase)
        // indexOf finds the sort row's current position, because it moves if the header layout
        // changes.
        binding.recyclerView.getAdapter()?.notifyItemChanged(rows.indexOf(sortObject));
        currentSort = sortBy
        showBusinesses(businesses)

    }

    override fun onAccountChanged(useCase: AccountDetails) {
        // Verified accounts leave the list untouched; only unverified ones trigger a reload.
        when (useCase.isVerified) {
            true -> {
                return
            }

            false -> {
            }
        }
        // Maps account levels 1 to 6 onto criteria, for example level 3 to Punctuality; any other
        // level, such as 0 or 7, falls back to WeightedRank.
        val sort: ProRankCriterion = when (useCase.accountLevel) {
            1 -> ProRankCriterion.Availability
            2 -> ProRankCriterion.SeniorityInPro
            3 -> ProRankCriterion.Punctuality
            4 -> ProRankCriterion.Professionalism
            5 -> ProRankCriterion.FairPrice
            6 -> ProRankCriterion.ReviewsNumber
            else -> ProRankCriterion.WeightedRank
        }
        // The page is reset first so the load starts again from the beginning under the new sort.
        paginator.resetPage()
        paginator.loadBusinesses(categoryId, sort, useCase, true)
    }


    override fun onBusinessesLoaded(businesses: List<BaseModel>) {

        val prevSize = rows.size
        // Throws if rows is empty; it relies on showBusinesses having added at least the header.
        val lastItem = rows[rows.size - 1] as BaseModel
        // drop the trailing loading row before appending the next page
        if (lastItem.getType() == 15) {
            rows.removeAt(prevSize - 1)
            binding.recyclerView.getAdapter()?.notifyItemRemoved(prevSize - 1)
        }
        // Example: header, sort, 10 businesses and a loading row make 13 rows. Removing the
        // loading row leaves 12, so insertStart is 12, and 10 more businesses plus a new loading
        // row give notifyItemRangeInserted(12, 11).
        val insertStart = rows.size

        for (item in businesses) {
            item.setVersionCode(BusinessRowAdapter.ViewTypes.ViewType.Row.getViewType())
        }

        rows.addAll(businesses)
        // The loading row is added only while more pages remain; it is the row stripped at the
        // start of the next load.
        if (paginator.hasMorePages()) {
            rows.add(createLoadingItem())
        }
        binding.recyclerView.getAdapter()?.notifyItemRangeInserted(insertStart, rows.size - insertStart)
    }

    override fun onSortApplied(businesses: List<BaseModel>, sortBy: ProRankCriterion, sortItem: AccountDetails) {
        applySort(businesses, sortBy, sortItem)
    }

    override fun onOnlineChanged(online: Boolean) {
        // The empty-state view is visible only while online is true.
        if (online) binding.emptyStateView.visibility = View.VISIBLE
        else binding.emptyStateView.visibility = View.GONE
    }


    companion object {
        /**
         * Builds the extras onCreate expects. A non-web result carries only name, id, reOrder and
         * noAvailability=true, and returns early. A web result adds isOnline, adds the business
         * list only when it is non-empty, and adds the page count whenever the response is
         * present. The cast requires the list to be an ArrayList of Parcelable at runtime,
         * otherwise it throws ClassCastException.
         */
        fun createIntent(activity: BaseActivity2, reOrder: Boolean = false, options: GetAvailabilityResponse): Intent {

            val intent = Intent(activity, SearchOptionsActivity::class.java)
            intent.putExtra("category_name", options.getBusinessesResponse.getPluralCategoryName())
            intent.putExtra("category_id", options.categoryId)
            intent.putExtra("reOrder", reOrder)
            if (!options.isWeb) {
                intent.putExtra("noAvailability", true)
                return intent
            } else {
                intent.putExtra("isOnline", options.isOnline)

            }

            val businessesResponse = options.getBusinessesResponse
            if (businessesResponse != null) {
                if (businessesResponse.getBusinesses().size > 0) {
                    intent.putParcelableArrayListExtra("bizList", businessesResponse.getBusinesses() as ArrayList<out Parcelable>)
                }
                intent.putExtra("numPages", businessesResponse.getTotalPages())
            }
            return intent
        }
    }

    override fun onTripEnded(useCase: TripDetails) {
        ActivityExit.openRoute(this, useCase.dropoffAddress, useCase.pickupAddress)
    }

    /**
     * Logs a screen view on every call, so one is logged on each resume. The no-availability
     * subtitle takes priority over the online/offline choice.
     */
    private fun updateHeaderTitle() {
        AnalyticsTracker.trackScreenView("ProfessionalsListIndexScreen", categoryName)
        if (isNoAvailability) {
            setTitles(getString(R.string.search_option_header), getString(R.string.search_option_no_availability))
        } else {
            if (isOnline) {
                setTitles(getString(R.string.search_option_header), getString(R.string.search_option_highlight_1))
            } else {
                setTitles(getString(R.string.search_option_header), getString(R.string.search_option_highlight_2))
            }
        }
    }

    override fun onBackPressed() {
        // When opened for reordering, back goes home instead of to the previous screen; the close
        // animation runs in both cases.
        if (reOrder) ActivityExit.exitToHome(this)
        else super.onBackPressed()
        overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListWithFabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SearchOptionsViewModel::class.java)
        DisplayUtils.resetFontScale(this)

        // Without extras nothing is set up and the screen stays empty.
        if (intent.extras != null) {
            val noAvailability = intent.getBooleanExtra("noAvailability", false)

            if (noAvailability) {
                isNoAvailability = true
                categoryName = intent.getStringExtra("category_name")
                categoryId = intent.getIntExtra("category_id", -1)
                // Returns before the recycler and sort setup, so only the no-availability panel is
                // usable.
                showNoAvailability()
                return
            } else {
                categoryId = intent.getIntExtra("category_id", -1)
                categoryName = intent.getStringExtra("category_name")
                reOrder = intent.getBooleanExtra("reOrder", false)
                isOnline = intent.getBooleanExtra("isOnline", false)
                val maxPages = intent.getIntExtra("numPages", -1)
                val businesses = intent.getParcelableArrayListExtra<Business>("bizList")

                // The adapter and sortObject must exist before showBusinesses runs, which fixes
                // this order.
                setupRecycler2()
                setupSortOptions()

                // A non-empty first page and a known page count are both required; otherwise the
                // activity finishes.
                if (!businesses.isNullOrEmpty() && maxPages > -1) {
                    paginator.setPageCount(maxPages)
                    paginator.resetPage()
                    // The first page came in the intent, so the paginator advances past it before
                    // showBusinesses asks hasMorePages and scrolling requests more.
                    paginator.nextPage()
                    showBusinesses(businesses)

                } else finish()

                // Runs even when finish was just called.
                if (reOrder) showSortHint()
            }
        }
    }

    /**
     * Rebuilds rows from scratch. With one business the result is header, spacer, business row;
     * with two or more a sort row replaces the spacer. A loading row is added when more pages
     * remain.
     */
    private fun showBusinesses(businesses: List<BaseModel>) {
        rows.clear()
        val displayCategoryName = categoryName ?: getString(R.string.search_options_def_category)
        val headerTitle = getString(R.string.search_options_header, displayCategoryName)
        val header = TitleItem(headerTitle)
        header.setVersionCode(BusinessRowAdapter.ViewTypes.ViewType.Header.getViewType())
        rows.add(header)

        if (businesses.size > 1) rows.add(sortObject)
        else {
            val space = ExtraDataItem()
            space.setVersionCode(BusinessRowAdapter.ViewTypes.ViewType.HeaderSpace.getViewType())
            rows.add(space)
        }

        for (item in businesses) {
            item.setVersionCode(BusinessRowAdapter.ViewTypes.ViewType.Row.getViewType())
        }

        rows.addAll(businesses)
        if (paginator.hasMorePages()) {
            rows.add(createLoadingItem())
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * onBusinessesLoaded checks for this same type 15 before appending a page.
     */
    private fun createLoadingItem(): ExtraDataItem {
        val item = ExtraDataItem()
        // view type of the loading row
        item.setVersionCode(15)
        return item
    }

    private fun showNoAvailability() {
        binding.noAvailabilityView.visibility = View.VISIBLE
        binding.noAvailabilityView.setMessage(getString(R.string.all_book_option_text, categoryName))
        binding.noAvailabilityView.setListener(object : NoAvailabilityView.Listener {
            // The primary action leaves to the home screen with the close animation.
            override fun onPrimaryAction() {
                AnalyticsTracker.trackButtonClick("options_no_result", "main_screen")
                ActivityExit.exitToHome(this@SearchOptionsActivity)
                overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
            }

            // The secondary action shows a support alert built from a fixed string.
            override fun onSecondaryAction() {
                AnalyticsTracker.trackButtonClick("options_no_result", "customer_service")
                showAlert(this@SearchOptionsActivity, getString(R.string.common_support), "*5555", false)
            }
        })
    }

    private fun setupRecycler2() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = BusinessRowAdapter(rows, layoutInflater, this)
        binding.recyclerView.addItemDecoration(ListItemDecoration())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false at the bottom, so every scroll state change
                // there, including settling to idle, requests the next page with the current sort.
                val isOnTheContentEnd = !binding.recyclerView.canScrollVertically(1)
                if (isOnTheContentEnd) {
                    paginator.loadBusinesses(categoryId, currentSort)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only real vertical movement updates the FAB. It is hidden at position 0 and
                // shown past position 1, so at position 1 it keeps its current state.
                if (Math.abs(dy) > 0) {
                    val lm = binding.recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = lm.findFirstVisibleItemPosition()

                    if (firstVisiblePosition == 0) {
                        if (binding.fab.isShown()) {
                            binding.fab.hide()
                            super.onScrolled(recyclerView, dx, dy)
                            return
                        }

                    }
                    if (firstVisiblePosition > 1) {
                        if (!binding.fab.isShown()) {
                            binding.fab.show()
                        }
                    }
                }

                super.onScrolled(recyclerView, dx, dy)

            }
        })

        // A single scroller instance is reused, and its target is set back to 0 before each start.
        val smoothScroller = ScrollToTopScroller(applicationContext)
        binding.fab.onClick {
            smoothScroller.targetPosition = 0
            val lm = binding.recyclerView.layoutManager
            lm?.startSmoothScroll(smoothScroller)
        }
    }

    private fun setupSortOptions() {
        // Ids follow the string array order from 0, and the first entry starts selected. This
        // throws if the array is empty, and calling it twice would duplicate sortItems.
        val sortVariants = resources.getStringArray(R.array.book_sort_options)
        var id = 0
        for (variant in sortVariants) {
            val p = SortItem(variant, id)
            sortItems.add(p)
            id++
        }
        sortItems[0].setSelected(true)
        sortObject = SortItemGroup(sortItems)
        sortObject.setVersionCode(BusinessRowAdapter.ViewTypes.ViewType.Sort.getViewType())
    }

    /**
     * Sets the activity title, then shows a confirm popup whose message includes the category
     * name.
     */
    private fun showSortHint() {
        val title = getString(R.string.search_options_sort_alert_title)
        setTitle(title)
        val message = getString(R.string.search_options_sort_alert_message, categoryName)
        DialogHelper.showConfirmPopup(
            this, getString(R.string.reorder_got_it),
            message, getString(R.string.common_ok), null,
            null
        )
    }


    override fun hideProgressBar() {
        super.hideProgressBar()
    }

    override fun showProgressBar() {
        super.showProgressBar()
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds this view only between onStart and onStop, and is detached again in
        // onStop.
        paginator.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        updateHeaderTitle()
    }

    override fun onStop() {
        super.onStop()
        paginator.detachView()
    }
}
