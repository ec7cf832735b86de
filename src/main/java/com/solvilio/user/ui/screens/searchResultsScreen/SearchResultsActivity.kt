package com.solvilio.user.ui.screens.searchResultsScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.activity.BaseActivity2
import app.models.Vehicle
import app.repository.DataWrapper
import app.searchresults.BizDetailsFragment
import app.searchresults.SearchResultsViewModel
import app.searchresults.addDivider
import app.searchresults.setupPager
import app.searchresults.buildBookingItems
import app.searchresults.createProgressView
import app.searchresults.highlightSteps
import app.searchresults.isPreviousIndex
import app.searchresults.restrictSwipeDirection
import app.ui.ActionDialog
import app.ui.adapters.ResultsPagerAdapter
import app.ui.binding.SearchResultsBinding
import app.util.ActivityExit
import app.util.Logger
import app.util.Logger.logDebug
import app.util.onClick
import util.showMessageWithValue
import util.showToast
import analytics.AnalyticsTracker
import analytics.CountdownTimerManager
import analytics.NotificationRouter
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.ui.screens.jobScreen.JobActivity
import com.solvilio.user.ui.screens.orderScreen.OrderActivity
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.listeners.DataListener
import model.Business
import model.SearchEngine
import resources.AnimRes
import resources.ColorRes
import resources.IdRes
import resources.ResourceIdsSecondary
import ui.format.CancelJobType
import ui.format.CancelReason
import java.util.Timer
import java.util.TimerTask

/**
 * Search result screen that displays all available businesses after a search.
 */
class SearchResultsActivity : BaseActivity2() {
    private val TAG: String = SearchResultsActivity::class.java.simpleName
    private lateinit var binding: SearchResultsBinding
    private lateinit var pagerAdapter: ResultsPagerAdapter
    private lateinit var viewModel: SearchResultsViewModel
    private lateinit var searchEngine: SearchEngine
    private var dialog: ActionDialog? = null
    private var currentPage: Int = -1
    private var pollTimer: Timer? = null
    private val fragments = ArrayList<BizDetailsFragment>()
    private var jobCancelled: Boolean = false
    private var handler: Handler? = null
    private var rotationRunnable: Runnable? = null

    /**
     * Shows a timeout dialog when the search time has expired.
     */
    private fun showTimeoutDialog() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the timers may be
        // cancelled before the dialog appears.
        runOnUiThread { showTimeoutDialogOnUi(this) }
        CountdownTimerManager.getInstance().cancelTimers()
    }

    /**
     * Renders a timeout dialog on the UI thread.
     */
    private fun showTimeoutDialogOnUi(activity: SearchResultsActivity) {
        // While loading is set, no timeout dialog is shown, but the timers are still cancelled by
        // the caller.
        if (loading) return
        with (activity) {
            // This closes any open cancel popup so it does not remain under the timeout dialog.
            dialog?.dismiss()
            sessionManager.setTitle(getString(ResourceIdsSecondary.timeoutTitle))
                .setMessage(getString(ResourceIdsSecondary.timeoutMessage))
                .setPrimaryText(getString(ResourceIdsSecondary.timeoutButton))
                .setCancelable(false).setCanceledOnTouchOutside(true)
                .setCloseHidden(false)
                .setPrimaryListener { exitSearch(this) }
                .build().show()
        }
    }

    /**
     * Exits the search result screen and navigates back to the previous screen.
     */
    private fun exitSearch(activity: SearchResultsActivity) {
        activity.finish()
        ActivityExit.exit(activity, false)
    }

    /**
     * Submits the selected business request and observes the result.
     */
    private fun observeUseCase(useCase: Vehicle) {
        showProgressBar()
        viewModel.useCaseLiveData(useCase)
            .observe(this) { d -> onJobResult(this, useCase, d) }
    }

    /**
     * Handles the result from booking a request with a business.
     */
    private fun onJobResult(
        activity: SearchResultsActivity,
        useCase: Vehicle,
        d: DataWrapper?
    ) {
        if (d != null) {
            with (activity) {
                hideProgressBar()
                d.errorData?.let {
                    onErrorMessage(it.errorCode.toString(), it.errorMessage)
                }
                d.data?.let {
                    startActivity(
                        JobActivity.createIntent(
                            this,
                            jobId = useCase.updatedAt,
                            refreshUserDetails = true
                        )
                    )
                    overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                    // Finishing here means leaving the job screen does not return to these
                    // results.
                    finish()
                }
            }
        }
    }

    /**
     * Cancels a search using the search id and the cancellation reason code.
     */
    private fun cancelJob(searchId: Long, cancelReason: Int) {
        showProgressBar()
        viewModel.jobExpirationLiveData(searchId, cancelReason)
            .observe(this) { d -> onCancelJobResult(this, d) }
    }

    /**
     * Handles the API response after attempting to cancel a booking request.
     */
    private fun onCancelJobResult(
        activity: SearchResultsActivity,
        d: DataWrapper
    ) {
        with (activity) {
            hideProgressBar()
            // Errors from the cancel request are shown as a message; the dialog appears only on success.
            d.errorData?.let { onErrorMessage(it.errorCode.toString(), it.errorMessage) }
            d.data?.let { showJobNotFoundDialog() }
        }
    }

    /**
     * Loads the business profile details for a given request.
     */
    private fun loadProProfile(useCase: Vehicle?) {
        if (useCase != null) {
            showProgressBar()
            viewModel.bookingLiveData(useCase.expiresAt, useCase.doorCount).observe(this) { d ->
                onProProfileResult(
                    this,
                    useCase,
                    d
                )
            }
        }
    }

    /**
     * Handles the business profile response and launches the profile screen.
     */
    private fun onProProfileResult(
        activity: SearchResultsActivity,
        useCase: Vehicle,
        d: DataWrapper
    ) {
        with (activity) {
            hideProgressBar()
            d.errorData?.let { onErrorMessage(it.errorCode.toString(), it.errorMessage) }
            (d.data as Business?)?.let {
                startActivity(ProProfileActivity.createIntentWithSearchId(activity, ProProfileActivity.ProfileType.LIMITED, it, useCase.updatedAt))
                overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
            }
        }
    }

    /**
     * Alternates the circular progress animations every 7 seconds while the search is running.
     */
    private fun startPageRotation() {
        binding.bottomBar.visibility = View.VISIBLE
        // A single-element array gives the Runnable a counter it can change. Even ticks draw the
        // four-colour circle and odd ticks draw the two-colour one: tick 0 is the main circle,
        // tick 1 the alternate, and so on.
        val tickCounter = intArrayOf(0)
        handler = Handler()
        rotationRunnable = object : Runnable {
            override fun run() {
                try {
                    if (tickCounter[0] % 2 == 0) {
                        addProgressCircle()
                    } else {
                        addProgressCircleAlt()
                    }
                } catch (e: Exception) {
                    Logger.error(e.toString())
                } finally {
                    // Schedule the next run for 7 seconds later
                    handler?.postDelayed(this, 7000)
                    tickCounter[0]++ // Increment only after the logic
                }
            }
        }
        // The first run is called directly, so a circle appears at once instead of after the first
        // 7 s delay.
        rotationRunnable?.run()
    }

    /**
     * Add a progress circle onto the xml page.
     */
    private fun addProgressCircle() {
        val frame = findViewById<View>(IdRes.progressContainer) as FrameLayout
        val progressView = createProgressView()
        progressView?.let { view ->
            frame.addView(view)

            // Start the progress animation once the view has been laid out.
            view.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Setting the bar and rim colors
                        view.setBarColor(
                            ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorOne),
                            ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorTwo),
                            ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorThree),
                            ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorFour)
                        )
                        view.setRimColor(ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorFive))

                        // Start the animation
                        view.setValueAnimated(100.0f, 7000)
                        // Remove the listener to avoid multiple calls
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Add a progress circle onto the xml page.
     */
    private fun addProgressCircleAlt() {
        val frame = findViewById<View>(IdRes.progressContainer) as FrameLayout
        val progressView = createProgressView()
        progressView?.let { view ->
            frame.addView(view)

            // Start the progress animation once the view has been laid out.
            val observer = view.viewTreeObserver
            observer.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        // Setting the bar and rim colors
                        view.setBarColor(ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorFive))
                        view.setRimColor(ContextCompat.getColor(this@SearchResultsActivity, ColorRes.colorSix))

                        // Start the animation
                        view.setValueAnimated(100.0f, 7000)
                        // Remove the listener to avoid multiple calls
                        observer.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }

    /**
     * Updates search result fragments when the searchEngine data changes.
     */
    private fun updateSearchResults(d: DataWrapper) {
        d.errorData?.let {
            logDebug(TAG, "its an error.")
        }

        (d.data as SearchEngine?)?.let { searchEngineData ->
            if (searchEngineData.remainingTimeToSearch <= 0) {
                // This check on the footer makes the rotation stop and the footer hide only once,
                // even though later polls also report no time left.
                if (binding.bottomBar.visibility == View.VISIBLE) {
                    binding.bottomBar.visibility = View.GONE
                    handler?.removeCallbacksAndMessages(null)
                }
            }
            val newSize = searchEngineData.optionalBusinesses.size
            // The fragments are rebuilt only when the list grows. A poll with the same or fewer
            // businesses leaves the pager and searchEngine unchanged, although the expiry check
            // above still runs.
            if (newSize > searchEngine.optionalBusinesses.size) {
                showToast(getString(ResourceIdsSecondary.newResultsMessage))

                // Rebuild the list of fragments to the list of businesses
                fragments.clear()
                fragments.addAll(searchEngineData.buildBookingItems())
                pagerAdapter.setItems(fragments)
                pagerAdapter.notifyDataSetChanged()
                binding.resultsPager.adapter = pagerAdapter
                // The adapter was just reattached, so this returns the pager to the page the user
                // was on.
                binding.resultsPager.setCurrentItem(currentPage)

                // Rebuild step dividers to the remaining businesses
                if (searchEngineData.optionalBusinesses.size > 3) {
                    // One divider is added per new business beyond the dividers already drawn
                    // (at least three). For example, growing from 2 to 5 businesses adds 2.
                    val limit = searchEngineData.optionalBusinesses.size - maxOf(searchEngine.optionalBusinesses.size, 3)
                    for (x in 0 until limit) {
                        binding.topBar.addDivider(this)
                    }
                }

                // Update the allowed swipe direction for the current page.
                binding.resultsPager.restrictSwipeDirection(isPreviousIndex(searchEngineData.optionalBusinesses.size, currentPage))
                // Replaced only here, so the size comparison above always uses the last result
                // that grew.
                searchEngine = searchEngineData
            }
        }
    }

    /**
     * Schedules the timers that warn the user before the search time expires and once it has expired.
     */
    private fun scheduleSearchTimeouts() {

        // Initiate the circle progress animation if the time limit to search hasn't expired.
        if (searchEngine.remainingTimeToSearch > 0) {
            startPageRotation()
        }

        // Configure the countdown function to inform the user when the search time will expire.
        // Show a message to the user when they are 2 minutes away from the expiration time.
        val difference = searchEngine.seatCount - (60 * 2)
        if (difference > 0) {
            val millisecondsUntilFirstWarning = difference * 1000L
            viewModel.startFirstWarningCountdown(millisecondsUntilFirstWarning)
                .observe(this) { onSearchAlmostExpired(this, it) }
        }

        // Notify the user once the search time has expired.
        val ticker = searchEngine.seatCount * 1000L
        viewModel.startSecondWarningCountdown(ticker)
            .observe(this) { onSearchExpired(this, it) }
    }

    /**
     * Shows a message when the user is nearing the search expiration time.
     */
    private fun onSearchAlmostExpired(
        activity: SearchResultsActivity,
        done: Boolean
    ) {
        if (done) with(activity) { showLateJobDialog() }
    }

    /**
     * Shows a message when the user has reached the search expiration time.
     */
    private fun onSearchExpired(
        activity: SearchResultsActivity,
        done: Boolean
    ) {
        if (done) with(activity) { showTimeoutDialog() }
    }

    /**
     * Starts a timer that refreshes the search engine every 15 seconds.
     */
    private fun startPolling() {
        // A cancelled java.util.Timer cannot be reused, so each onStart builds a new one. The
        // first tick runs immediately, and later ticks come every 15000 ms.
        pollTimer = Timer("GetSearchTimer").apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // The Timer thread cannot call observe, because LiveData only accepts
                    // observers on the main thread.
                    runOnUiThread {
                        with (viewModel) {
                            searchLiveData(searchEngine.searchId).observe(this@SearchResultsActivity) { d ->
                                updateSearchResults(d!!)
                            }
                        }
                    }
                }
            }, 0, 15 * 1000)
        }
    }

    /**
     * Called after onCreate
     */
    override fun onStart() {
        super.onStart()
        startPolling()
    }

    /**
     * Invoked when the hosting Activity is no longer visible
     */
    override fun onStop() {
        super.onStop()
        // Polling stops while the screen is hidden. onStart restarts it with a fresh Timer.
        pollTimer?.cancel()
    }

    /**
     * Called when the activity comes to the foreground.
     */
    override fun onResume() {
        super.onResume()
        NotificationRouter.getInstance().detach(this)
    }

    /**
     * Plots divider bars on the progress indicator for the number of resulting businesses.
     */
    private fun setupPageIndicators() {
        // This makes at least three dividers, otherwise one per business. For example, 2
        // businesses give 3 dividers and 5 businesses give 5.
        val limit = if (searchEngine.optionalBusinesses.size > 3) searchEngine.optionalBusinesses.size else 3
        for (x in 0 until limit) {
            binding.topBar.addDivider(this)
        }
        binding.topBar.highlightSteps(currentPage, 0)
    }

    /**
     * Configures a click listener for the cancel button in the toolbar.
     */
    private fun setupCancelButton() {
        binding.topText.onClick { view ->
            onCancelClicked(this, view)
        }
        viewModel.pendingBusinessRequest.observe(this) { useCase ->
            onUseCaseSelected(this, useCase)
        }
    }

    /**
     * Handles the click on the cancel button.
     */
    private fun onCancelClicked(activity: SearchResultsActivity, view: View) {
        with (activity) {
            // Once the job has been cancelled, the button only leaves the screen and offers no
            // second cancellation.
            if (jobCancelled) exitSearch(activity)
            else {
                val id = searchEngine.updatedAt
                showCancelDialog(id, searchEngine.expiresAt)
            }
        }
    }

    /**
     * Loads the profile of a selected business from a use case.
     */
    private fun onUseCaseSelected(
        activity: SearchResultsActivity,
        useCase: Vehicle?
    ) {
        activity.loadProProfile(useCase)
    }

    /**
     * Observes the user's selected request to process it.
     */
    private fun observeUseCases() {
        viewModel.confirmedUseCase
            .observe(this) { useCase -> onUseCaseAvailable(this, useCase) }
    }

    /**
     * Called when a use case has been selected and processed.
     */
    private fun onUseCaseAvailable(activity: SearchResultsActivity, useCase: Vehicle?) {
        useCase?.let {
            val action = activity.getString(ResourceIdsSecondary.selectProAction)
            val label = activity.getString(ResourceIdsSecondary.searchCategory)
            // A null vin is tracked as an empty label.
            AnalyticsTracker.trackButtonClickWithCategory(label, action, it.vin ?: "")
            activity.observeUseCase(it)
        }
    }

    /**
     * Sets up the pager adapter and listener to handle scrolling between/past business fragments.
     */
    private fun setupPager() {
        currentPage = 0
        pagerAdapter = ResultsPagerAdapter(
            fragments,
            supportFragmentManager
        )
        binding.resultsPager.setupPager(pagerAdapter)
        binding.resultsPager.restrictSwipeDirection(isPreviousIndex(searchEngine.optionalBusinesses.size, currentPage))
        binding.resultsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(pos: Int, percentOffset: Float, sideOffset: Int) {
                // Keep the pager on the last page when the user swipes past it.
                if (pos == (searchEngine.optionalBusinesses.size - 1) && sideOffset > 50) {
                    binding.resultsPager.setCurrentItem(pos)
                    // currentPage is left unchanged here, so the highlight runs from the stored
                    // page to pos.
                    binding.topBar.highlightSteps(currentPage, pos)
                    binding.resultsPager.restrictSwipeDirection(isPreviousIndex(searchEngine.optionalBusinesses.size, pos))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(pos: Int) {
                // Positions at or beyond the business count never become currentPage.
                if (pos < searchEngine.optionalBusinesses.size) {
                    binding.resultsPager.restrictSwipeDirection(isPreviousIndex(searchEngine.optionalBusinesses.size, pos))
                    // This is called before currentPage is updated, so it receives the previous
                    // index and the new one.
                    binding.topBar.highlightSteps(currentPage, pos)
                    currentPage = pos
                }
                if (pos == 0) {
                    showToast(getString(ResourceIdsSecondary.firstPageMessage))
                } else {
                    showToast(getString(ResourceIdsSecondary.otherPageMessage))
                }
            }
        })
        binding.resultsPager.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Remove the listener to avoid unnecessary calls
                    viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val viewPagerMeasuredHeight = binding.resultsPager.measuredHeight // Accessing measured height here
                }
            })
        }
    }

    /**
     * Shows a message when the user reaches the limit to accept businesses.
     */
    private fun showLateJobDialog() {
        runOnUiThread { showLateJobDialogOnUi(this) }
    }

    /**
     * Displays a warning message about the remaining time to accept a business.
     */
    private fun showLateJobDialogOnUi(activity: SearchResultsActivity) {
        // When showMenu is set, no dialog is shown; showBack is set instead.
        if (activity.showMenu) { activity.showBack = true; return }
        activity.sessionManager
            .setTitle(activity.getString(ResourceIdsSecondary.lateJobTitle))
            .setPrimaryText(getString(ResourceIdsSecondary.okButton))
            .setCancelable(true).build()
            .setPrimaryListener { onDialogOkClicked() }
            .show()
    }

    /**
     * Handles the post-action after the user clicks "OK".
     */
    private fun onDialogOkClicked() {
        logDebug(OrderActivity.getTagName(), "onButtonClicked: mainbutton")
    }

    /**
     * Shows a popup with cancellation options for a job.
     */
    private fun showCancelDialog(searchId: Long, expiresAt: Long) {
        dialog = DialogHelper.showOptionsPopup(this,
            CancelJobType.Search, object : DataListener {
                override fun onDataLoaded(cancelReason: CancelReason) {
                    // The reference is cleared once a reason arrives, so a later timeout dialog
                    // does not try to dismiss a finished popup.
                    dialog = null
                    // A code of -1 sends no cancellation: the timers keep running and no request
                    // is made.
                    if (cancelReason.code == -1) {
                        showMessageWithValue(getString(ResourceIdsSecondary.cancelAbortedMessage), "$expiresAt")
                    } else {
                        showMessageWithValue(getString(ResourceIdsSecondary.cancelConfirmedMessage), "$expiresAt")
                        // The timers are stopped before the cancel request, so expiry dialogs
                        // cannot appear while it is in flight.
                        CountdownTimerManager.getInstance().cancelTimers()
                        cancelJob(searchId, cancelReason.code)
                    }
                }
                override fun onDataError() {
                    showMessageWithValue(getString(ResourceIdsSecondary.cancelAbortedMessage), "$expiresAt")
                }
            })
    }

    /**
     * Show a dialog that allows the user to make another request.
     */
    private fun showJobNotFoundDialog() {
        DialogHelper.showConfirmPopup(
            this,
            getString(ResourceIdsSecondary.jobCancelledTitle),
            null,
            getString(ResourceIdsSecondary.okButton),
            null, object :
                ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    ActivityExit.exit(this@SearchResultsActivity, false)
                    overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                    finish()
                }

                override fun onSecondAction() {
                    ActivityExit.exit(this@SearchResultsActivity, false)
                    overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
                    finish()
                }
            })
    }

    /**
     * Checks if a fragment is the last one in the list.
     */
    fun isLastFragment(fragment: BizDetailsFragment): Boolean {
        // The contains check short-circuits on an empty list before last(), which would throw.
        return fragments.contains(fragment) && fragments.last() == fragment
    }

    /**
     * Checks if a fragment is currently selected.
     */
    fun isCurrentFragment(fragment: BizDetailsFragment): Boolean {
        // currentPage is -1 until setupPager sets it to 0, and it must be a valid index here. The
        // contains check comes first, so an unknown fragment never reaches the index.
        return fragments.contains(fragment) && fragment == fragments[currentPage]
    }

    /**
     * Called when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the searchEngine object from the bundle.
        val bundle = intent.extras
        if (bundle != null) {
            val data = bundle.getParcelable<SearchEngine>("searchEngine")
            // finish() does not return from onCreate. Execution continues to the cancelledJob read
            // below.
            if (data == null) finish()
            else {
                // Set up the view model and the screen
                viewModel = ViewModelProvider(this)[SearchResultsViewModel::class.java]
                searchEngine = data
                // Returning here skips the pager, the timers and the cancelledJob handling for a
                // search with no businesses.
                if (data.optionalBusinesses.isNullOrEmpty()) {
                    finish()
                    return
                }
                fragments.addAll(data.buildBookingItems())
                setupPager()
                setupCancelButton()
                scheduleSearchTimeouts()
                setupPageIndicators()
                observeUseCases()

                // This runs after scheduleSearchTimeouts has already read remainingTimeToSearch,
                // so it does not decide whether the rotation starts. It only changes what later
                // reads of this same object see, until a larger poll result replaces searchEngine.
                searchEngine.remainingTimeToSearch = 20
            }
            // A missing extra reads as false. createIntent writes this key only when it is true.
            val cancel = bundle.getBoolean("cancelledJob", false)

            // If the job was cancelled, the cancel button exits the screen instead.
            if (cancel) {
                jobCancelled = true
                binding.topText.text = getString(ResourceIdsSecondary.exitButton)
            }
        }
    }

    /**
     * Cleans up resources and cancels timers when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // This removes the pending rotation runnable, which would otherwise keep reposting itself
        // against this activity.
        handler?.removeCallbacksAndMessages(null)
        binding.resultsPager.adapter = null
        CountdownTimerManager.getInstance().cancelTimers()
    }

    /**
     * Disables backward navigation on this screen.
     */
    override fun onBackPressed() {
        // Prevent going back
    }

    companion object {
        /**
         * Creates an intent to open the SearchResultsActivity.
         */
        fun createIntent(activity: Activity, searchEngine: SearchEngine, cancelled: Boolean = false): Intent {
            return Intent(activity, SearchResultsActivity::class.java).apply {
                putExtra("searchEngine", searchEngine)
                // It is written only when true, and the reader's false default covers the other
                // case.
                if (cancelled) putExtra("cancelledJob", cancelled)
            }
        }
    }
}
