/*
 * Shows a summary of the pending search (address, category, date and time, payment) read from the
 * shared SearchFlow state, and lets the user confirm it. Both onCreate and onNewIntent run
 * initScreen, which fills the four lines and wires the confirm button, or exits to login when
 * SearchFlow reports no search result. A logged-in confirmation goes through a visit-price popup,
 * then the view model submits the request; success opens the search screen and finishes this one.
 * Without login, a pre-order dialog leads to verification, whose OK result redraws the payment
 * line, and submit errors re-enable confirmation and show a dialog handled by ErrorDialogHandler.
 */
package com.solvilio.user.ui.screens.searchSummaryScreen

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import analytics.LocationStore
import analytics.Preferences
import analytics.SearchFlow
import analytics.SessionState
import analytics.UserProfile
import app.activity.BaseActivity
import app.model.SearchDetails
import app.repository.DataWrapper
import searchsummary.LifecycleTracker
import searchsummary.RefreshableScreen
import searchsummary.SearchSummaryUtils
import searchsummary.SearchSummaryViewModel
import app.ui.ActionDialog
import app.ui.binding.ScrollFormBinding
import app.util.ActivityExit
import app.util.DialogUtils
import app.util.Logger
import app.util.ViewUtils
import com.solvilio.user.ui.screens.ExitActivity
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity
import com.solvilio.user.ui.screens.mapScreen.MapActivity
import com.solvilio.user.ui.screens.proListScreen.ProListActivity
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity
import com.solvilio.user.ui.screens.searchScreen.SearchActivity
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity
import com.solvilio.user.utils.DialogHelper
import model.NetworkError
import model.SearchEngine
import resources.AnimRes
import resources.ResourceIdsSecondary

class SearchSummaryActivity : BaseActivity(), RefreshableScreen {

    /**
     * Set only in onNewIntent when the intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, and read in
     * finish to decide whether the task is moved to the front.
     */
    private var wasNewIntent = false
    private lateinit var binding: ScrollFormBinding
    private lateinit var viewModel: SearchSummaryViewModel
    /**
     * Assigned only by showPreOrderDialog, and each call replaces the previous reference, so
     * onActivityResult and onBackPressed check isInitialized before touching it.
     */
    lateinit var preOrderNotRegisteredDialog: ActionDialog

    private val TAG = SearchSummaryActivity::class.java.simpleName
    /**
     * Compared with the request code in onActivityResult to recognise the result of the
     * verification screen.
     */
    private val requestCode = 1001
    /**
     * Attached with this activity in onStart and detached in onStop, so it is only attached while
     * the screen is started.
     */
    private val lifecycleTracker = LifecycleTracker(this)

    /**
     * Runs on every onCreate and onNewIntent, so titles and click listeners are rebuilt from the
     * current SearchFlow state each time the screen is reached.
     */
    private fun initScreen() {
        overridePendingTransition(AnimRes.enterForward, AnimRes.exitForward)
        if (!SearchFlow.getInstance().hasNoSearchResult()) {
            populateSummary()
        } else {
            goToLogin()
        }
    }

    /**
     * A user id of -1L stops the submit silently, with no progress bar and no request. The note
     * text is passed as null when the field has no text, and a null search state throws at the !!
     * before any request is made.
     */
    private fun submitSearch() {
        val orderDetails = SearchFlow.getInstance().searchState
        val searchId = UserProfile.getInstance().getUserId()
        if (searchId != -1L) {
            showProgressBar()
            val text = binding.inputLine.et.text
            viewModel.submit(searchId, SearchSummaryUtils.buildRequest(orderDetails!!, text?.toString()))
                .observe(this) { result -> handleSubmitResult(orderDetails, result) }
        }
    }

    /**
     * Error data takes precedence over data. A result with neither error nor engine exits to login
     * and closes this screen, while a returned engine has its search id stored on the shared
     * search state before the search screen opens.
     */
    private fun handleSubmitResult(orderDetails: SearchDetails, result: DataWrapper) {
        hideProgressBar()
        val errorData = result.errorData
        if (errorData != null) {
            showError(errorData)
        } else {
            val searchEngine = result.data as SearchEngine?
            if (searchEngine != null) {
                orderDetails.createdAt = searchEngine.searchId
                openSearchScreen(searchEngine)
            } else {
                goToLogin()
                finish()
            }
        }
    }

    private fun openVerificationScreen() {
        startActivityForResult(VerificationActivity.newIntent(this, true), requestCode)
    }

    private fun goToLogin() {
        ActivityExit.exitToLogin(this, false)
    }

    /**
     * Login is checked on each tap, not when the listener is set, and showError calls this again
     * to re-register the listener after an error.
     */
    private fun setupConfirmButton() {
        val confirmBtn = binding.noteText
        ViewUtils.onClick(confirmBtn) { _ ->
            if (UserProfile.getInstance().isLoggedIn) {
                showVisitPriceAlert()
            } else {
                showPreOrderDialog()
            }
        }
    }

    private fun setupLocationLine() {
        binding.topLine.setTitleAndIcon(LocationStore.getInstance().getFullAddress(), -1)
        val locationLine = binding.topLine
        ViewUtils.onClick(locationLine) { _ ->
            startActivity(MapActivity.createIntent(this, true))
        }
    }

    private fun setupCategoryLine(orderDetails: SearchDetails) {
        binding.upperLine.setTitleAndIcon(SearchSummaryUtils.categoryTitle(orderDetails), SearchSummaryUtils.categoryIcon(orderDetails))
        val categoryLine = binding.upperLine
        ViewUtils.onClick(categoryLine) { _ ->
            startActivity(CategoriesActivity.createSummaryIntent(this, null, true))
            overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack)
        }
    }

    private fun setupDateLine(orderDetails: SearchDetails) {
        val dateLine = binding.lowerLine
        val workingHours = SessionState.getInstance().timeSlots
        dateLine.setTitleAndIcon(SearchSummaryUtils.formatDateAndTime(applicationContext, orderDetails, workingHours), -1)
        ViewUtils.onClick(binding.lowerLine) { _ ->
            startActivity(ProListActivity.createSummaryIntent(this, ProListActivity.ListMode.DATE_AND_TIME, -1, true))
            overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack)
        }
    }

    /**
     * The login state is captured once when the listener is created, so a later login takes effect
     * only after this runs again, as onActivityResult does after verification.
     */
    private fun setupPaymentLine(orderDetails: SearchDetails) {
        val loggedIn = UserProfile.getInstance().isLoggedIn
        val paymentLine = binding.bottomLine
        paymentLine.setTitleAndIcon(SearchSummaryUtils.formatPaymentText(orderDetails, applicationContext), SearchSummaryUtils.paymentIcon(orderDetails))
        ViewUtils.onClick(binding.bottomLine) { _ ->
            if (loggedIn) {
                startActivity(ProListActivity.createSummaryIntent(this, ProListActivity.ListMode.PAYMENT_METHODS, -1, true))
                overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack)
            } else {
                showPreOrderDialog()
            }
        }
    }

    /**
     * The search state must be non-null here, since the !! throws otherwise, and the summary view
     * is tracked only after all four lines and the button are set up.
     */
    private fun populateSummary() {
        val orderDetails = SearchFlow.getInstance().searchState
        setupLocationLine()
        setupCategoryLine(orderDetails!!)
        setupDateLine(orderDetails)
        setupPaymentLine(orderDetails)
        setupConfirmButton()
        SearchSummaryUtils.trackSummaryView(applicationContext)
    }

    /**
     * The popup text comes from preferences, and the address shown is whatever the top line
     * currently displays.
     */
    private fun showVisitPriceAlert() {
        val visitPriceText = preferences.getString(Preferences.PrefKey.VisitPriceFullText)
        DialogHelper.showSearchSummaryPopup(this, visitPriceText, binding.topLine.text.toString(), object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                val orderDetails = SearchFlow.getInstance().searchState
                if (orderDetails != null) {
                    AnalyticsTracker.trackButtonClickWithCategory("VisitPriceAlert - Accepted", "המשך", orderDetails.addressText)
                }
                // Submitting before disabling the button means one accepted popup sends one
                // request, and the disabled button blocks repeats until showError enables it
                // again.
                submitSearch()
                ViewUtils.disableView(binding.noteText)
            }

            override fun onSecondAction() {
                AnalyticsTracker.trackButtonClick("VisitPriceAlert - Regret", "בטל חיפוש")
            }
        })
    }

    /**
     * The returned dialog is kept so that a successful verification can dismiss it and a back
     * press while it is showing can be logged as a dismissal.
     */
    private fun showPreOrderDialog() {
        val message = getString(ResourceIdsSecondary.preOrderLog)
        Logger.logDebug(message = message)
        preOrderNotRegisteredDialog = DialogHelper.showTwoButtonPopupReturn(
            this,
            getString(ResourceIdsSecondary.preOrderTitle),
            getString(ResourceIdsSecondary.preOrderMessage),
            getString(ResourceIdsSecondary.preOrderButton),
            null,
            object : ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    val log = getString(ResourceIdsSecondary.preOrderConfirmLog)
                    Logger.logEvent(message = log)
                    openVerificationScreen()
                }

                override fun onSecondAction() {
                    val log = getString(ResourceIdsSecondary.preOrderDismissLog)
                    Logger.logEvent(message = log)
                }
            }
        )
    }

    fun showError(error: NetworkError) {
        binding.noteText.isEnabled = true
        binding.noteText.isClickable = true
        setupConfirmButton()
        // Code 500 is replaced by 1002 before the dialog is shown; any other code passes
        // unchanged, so 500 shows as 1002 and 404 stays 404.
        DialogUtils.showErrorDialog(this, if (error.errorCode != 500) error.errorCode else 1002, ErrorDialogHandler(error, this))
    }

    /**
     * Finishing right after starting the search screen removes the summary from the back stack.
     */
    fun openSearchScreen(searchEngine: SearchEngine) {
        val intent = SearchActivity.createIntent(this, searchEngine, false)
        startActivity(intent)
        overridePendingTransition(AnimRes.enterSearch, AnimRes.exitSearch)
        finish()
    }

    /**
     * The task move applies only on API 24 or 25, only when this activity is not the task root,
     * and only after it was reordered to the front by a new intent.
     */
    override fun finish() {
        super.finish()
        // On API 24/25, bring this task back to the front after finishing
        if ((Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) && !this.isTaskRoot && this.wasNewIntent) {
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).moveTaskToFront(taskId, 2)
        }
    }

    /**
     * Reacts only to the verification request returning RESULT_OK; other results leave the dialog
     * and payment line unchanged. Rebuilding the payment line gives its listener the new login
     * state.
     */
    public override fun onActivityResult(reqCode: Int, resCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resCode, data)
        if (reqCode == requestCode && resCode == RESULT_OK) {
            if (::preOrderNotRegisteredDialog.isInitialized) {
                preOrderNotRegisteredDialog.dismiss()
            }
            val orderDetails = SearchFlow.getInstance().searchState
            setupPaymentLine(orderDetails)
        }
    }

    public override fun onBackPressed() {
        // A dismissal is logged only when the pre-order dialog exists and is still showing,
        // matching the log written by its second action.
        if (::preOrderNotRegisteredDialog.isInitialized && preOrderNotRegisteredDialog.isShowing) {
            val log = getString(ResourceIdsSecondary.preOrderDismissLog)
            Logger.logEvent(message = log)
        }
        super.onBackPressed()
        overridePendingTransition(AnimRes.enterBack, AnimRes.exitBack)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to this activity, so submit observers are tied to its
        // lifecycle.
        viewModel = ViewModelProvider(this).get(SearchSummaryViewModel::class.java)
        initScreen()
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The flag is tested with a bitwise and, so the reorder flag alone decides this, whatever
        // other flags are set.
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT > 0) {
            wasNewIntent = true
        }
        initScreen()
    }

    public override fun onStart() {
        super.onStart()
        lifecycleTracker.attach(this)
    }

    public override fun onStop() {
        super.onStop()
        lifecycleTracker.detach()
    }

    /**
     * Opens the results screen when SearchFlow has an active search result, otherwise the search
     * screen for the active search.
     */
    override fun onRefreshRequested() {
        if (SearchFlow.getInstance().hasActiveSearchResult()) {
            startActivity(SearchResultsActivity.createIntent(this, SearchFlow.getInstance().activeSearch))
        } else {
            startActivity(SearchActivity.createIntent(this, SearchFlow.getInstance().activeSearch, true))
        }
    }

    /**
     * On the first action, code 71 dials a fixed number, 72 and 75 each log a different error, and
     * all other codes do nothing. On the second action, only code 71 exits the app.
     */
    class ErrorDialogHandler(
        private val error: NetworkError,
        private val activity: SearchSummaryActivity
    ) : ActionDialog.TwoActionListener {

        override fun onFirstAction() {
            val code = error.errorCode
            if (code != 71) {
                if (code != 72) {
                    if (code == 75) {
                        Logger.logError(activity.TAG, "No Pros for pay type Available.")
                    }
                } else {
                    Logger.logError(activity.TAG, "No Pros Available.")
                }
            } else {
                ActivityExit.dial(activity, "*5550")
            }
        }

        override fun onSecondAction() {
            if (error.errorCode == 71) {
                ExitActivity.exitApp(activity)
            }
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of creating a
         * new one, which delivers onNewIntent and sets wasNewIntent.
         */
        fun createIntent(activity: Activity, newTask: Boolean): Intent {
            val intent = Intent(activity, SearchSummaryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }
}
