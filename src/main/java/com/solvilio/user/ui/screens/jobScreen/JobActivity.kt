/*
 * Shows a single job, fetched by id through a JaltaVoPresenter that reports back through the
 * JaltaVoView callbacks implemented here. onCreate and onNewIntent ask the presenter to load the
 * job, and showJob stores it and fills the rows, buttons, avatar and status footer. Cancelling
 * runs through one or two reason popups, then the presenter, then onJobCancelled, which may go on
 * to observe the JobViewModel and forward to SearchResultsActivity. Payment changes use the list
 * delivered by showPaymentMethods, or a card added in the WebView, and both are sent to the
 * presenter. Presenter results reach the view only while it is attached in onStart, onNewIntent or
 * onActivityResult, and it is detached again in onStop.
 */
package com.solvilio.user.ui.screens.jobScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import analytics.IconResolver
import analytics.UserProfile
import app.activity.BaseActivity2
import app.jaltavo.JaltaVoPresenter
import app.jaltavo.JaltaVoView
import app.jaltavo.JobViewModel
import app.models.MenuItem2
import web.WebViewCallback
import app.slack.WebViewLoader
import app.ui.ActionDialog
import app.ui.binding.ProfileScreenBinding
import app.util.ActivityExit
import app.util.CircleTransform
import app.util.DialogUtils
import app.util.Logger
import app.util.ViewUtils
import com.solvilio.user.data.httpNew.responses.CancelJobResponse
import com.solvilio.user.ui.screens.priceListScreen.PriceListActivity
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.listeners.DataListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import model.Job
import model.SearchEngine
import resources.AnimRes
import resources.DrawableRes
import resources.ResourceIdsSecondary
import ui.format.CancelJobType
import ui.format.CancelReason
import ui.format.formatAddressLine
import ui.format.formatDisplayDate
import ui.format.getStatusLabel
import java.util.Locale

class JobActivity : BaseActivity2(), JaltaVoView {

    private lateinit var binding: ProfileScreenBinding
    /**
     * Built with this view at construction; attach and detach only switch whether its results are
     * delivered here.
     */
    private val jobController = JaltaVoPresenter(this)

    /**
     * Stays null until showJob runs; onStop uses it to decide on a reload, and onJobCancelled
     * reads its business object for the dialog text.
     */
    private var job: Job? = null
    private var reloadOnStart = false
    private val TAG = JobActivity::class.java.simpleName
    /**
     * Decides back handling: when true the normal back stack is used with the back animation,
     * otherwise ActivityExit.exit is called.
     */
    private var fromList = false
    /**
     * Holds 0 until onCreate reads the extra; a missing JOB_ID extra gives -1, which is still
     * passed to loadJob.
     */
    private var jobId: Long = 0
    /**
     * One list instance is kept and refilled in place, so the dialog opened in setupPaymentLine
     * always gets the latest methods.
     */
    private val paymentMethods = ArrayList<MenuItem2>()
    /**
     * Created lazily on the first avatar load and shut down in onDestroy.
     */
    private var imageLoader: Picasso? = null

    private lateinit var viewModel: JobViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras nothing is inflated and the activity finishes at once.
        if (intent.extras != null) {
            fromList = intent.getBooleanExtra(FROM_LIST, false)
            jobId = intent.getLongExtra(JOB_ID, -1)

            binding = ProfileScreenBinding.inflate(layoutInflater)
            setContentView(binding.root)

            viewModel = ViewModelProvider(this).get(JobViewModel::class.java)

            showProgressBar()

            // The flag passed here is false; openAddCard passes true after a card is added.
            jobController.requestCompletion(false)
            jobController.loadJob(jobId)
            if (shouldRefreshUser()) clearSelection()
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent?.extras != null) {
            // Attaches before loading so the results of the calls below reach this view.
            jobController.attach(this)

            val currentJobId = jobId
            jobId = intent.getLongExtra(JOB_ID, -1)
            val forceRefresh: Boolean = intent.getBooleanExtra(FORCE_REFRESH, false)

            // && binds tighter than ||, so a forced refresh alone shows the progress bar. Example:
            // current 5, new 5 and no force means no progress bar, but the job is still reloaded;
            // a missing id gives -1, which also shows none.
            if (jobId > -1 && jobId != currentJobId || forceRefresh) {
                showProgressBar()
            }

            jobController.loadJob(jobId)
            jobController.requestCompletion(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the footer text that showJobStatus sets; before any job is shown this is the
        // layout's text.
        AnalyticsTracker.trackScreenView(JobActivity::class.java.simpleName, binding.footerText.text?.toString())
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only between onStart and onStop, so results arriving while
        // stopped are not delivered to the view; a job not shown before the stop is loaded again.
        jobController.attach(this)
        if (reloadOnStart) jobController.loadJob(jobId)
    }

    override fun onStop() {
        super.onStop()
        jobController.detach()
        // True only when no job was delivered before stopping, so onStart reloads just that case.
        reloadOnStart = job == null
    }

    override fun onDestroy() {
        // Releases the Picasso instance built in loadDriverImage and drops the reference so it is
        // not reused.
        imageLoader?.shutdown()
        imageLoader = null
        super.onDestroy()
    }

    private fun finishWithTransition() {
        clearSelection()
        ActivityExit.exit(this)
        overridePendingTransition(AnimRes.backEnter, AnimRes.backExit)
    }

    /**
     * Used only after a cancellation when the user chooses to keep the search engine running. An
     * error finishes the screen. Data is treated as a SearchEngine: with time left to choose,
     * search results open and this activity finishes; otherwise the screen exits.
     */
    private fun observeJob() {
        showProgressBar()

        viewModel.jobLiveData(jobId).observe(this) { d ->
            hideProgressBar()

            if (d.errorData != null) {
                finishWithTransition()
            }

            (d.data as SearchEngine?)?.let { searchEngine ->
                if (searchEngine.remainingTimeToChoose > 0) {
                    startActivity(SearchResultsActivity.createIntent(this, searchEngine, true))
                    overridePendingTransition(AnimRes.backEnter, AnimRes.backExit)
                    finish()
                } else {
                    finishWithTransition()
                }
            }
        }
    }

    private fun bindJob(job: Job) {
        setupCancelButton(job)
        setupPriceListButton(job)

        // With credit disabled the payment row has no click handler and its progress indicator is
        // hidden.
        if (job.isCreditDisabled) {
            binding.lineFour.hideProgress()
        } else {
            setupPaymentLine()
        }

        binding.lineOne.setTitleAndIcon(formatAddressLine(job), DrawableRes.addressIcon)
        // The category icon is looked up by maxCapacity converted to a string.
        binding.lineTwo.setTitleAndIcon(job.userProblem, IconResolver.getCategoryIconRes(job.maxCapacity.toString()))
        binding.lineThree.setTitleAndIcon(formatDisplayDate(job, true, this), DrawableRes.dateIcon)

        // Overwrites the fourth row's title and icon with the status label pair (text first, icon
        // second).
        binding.lineFour.setTitleAndIcon(getStatusLabel(job, this).first, getStatusLabel(job, this).second)

        val comments = job.comments
        if (!comments.isNullOrEmpty()) {
            binding.lineFive.setTitleAndIcon(comments, DrawableRes.commentIcon)
            binding.lineFive.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the comments row keeps its space when there are no
            // comments.
            binding.lineFive.visibility = View.INVISIBLE
        }

        if (job.businessObject == null || job.businessObject?.imageUrlValue == null) {
            loadDriverImage(job.businessObject?.imageUrlValue)
        }

        // loadDriverImage ignores a null URL, so without a business image the avatar keeps its
        // current content.
        loadDriverImage(job.businessObject?.imageUrlValue)
        binding.textFour.text = job.businessObject?.owner
        binding.textFive.text = job.categoryAppName
        showJobStatus(job)

        binding.rowTwo.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * The Base popup is shown first, and a reason with code -1 opens the Extended list. Example:
     * code -1 leads to the second popup and cancels with the reason picked there, while code 3
     * cancels at once. Popup errors are only logged.
     */
    private fun setupCancelButton(job: Job) {
        ViewUtils.onClick(binding.textThree) {
            DialogHelper.showOptionsPopup(this, CancelJobType.Base, object : DataListener {
                override fun onDataLoaded(cancelReason: CancelReason) {
                    if (cancelReason.code == -1) {
                        DialogHelper.showOptionsPopup(this@JobActivity, CancelJobType.Extended, object : DataListener {
                            override fun onDataLoaded(cancelReason: CancelReason) {
                                showProgressBar()
                                // The progress bar is hidden again by onJobCancelled or
                                // onCancelJobFailed.
                                jobController.cancelJob(jobId, cancelReason)
                            }

                            override fun onDataError() {
                                Logger.log(TAG, "return 2!: ")
                            }
                        })
                    } else {
                        showProgressBar()
                        jobController.cancelJob(jobId, cancelReason)
                    }
                }

                override fun onDataError() {
                    Logger.log(TAG, "return 1: ")
                }
            })
        }
    }

    private fun setupContactButton(job: Job) {
        ViewUtils.onClick(binding.nameText) {
            // Shows the business title, or an empty string without a business, together with its
            // phone number, which may be null.
            showAlert(this, job.businessObject?.businessTitle ?: "", job.businessObject?.phoneNumberValue, false)
        }
    }

    private fun setupPaymentLine() {
        ViewUtils.onClick(binding.lineFour) {
            AnalyticsTracker.trackButtonClick("Change Payment - Future", "שינוי אמצעי תשלום")
            DialogHelper.showJobListDialog(this, paymentMethods, object : PaymentMethodCallback {
                override fun onPaymentMethodSelected(paymentMethod: MenuItem2) {
                    // The progress bar appears only for items whose isVisible is false;
                    // onPaymentChanged and onPaymentChangeFailed hide it.
                    if (!paymentMethod.isVisible) {
                        showProgressBar()
                    }

                    jobController.changePaymentMethod(
                        jobId,
                        paymentMethod.isVisible,
                        paymentMethod.isEnabled,
                        paymentMethod.userId)
                }
            })
        }
    }

    /**
     * Uses the job captured when the handler was set, so it reflects the most recent bindJob call.
     */
    private fun setupPriceListButton(job: Job) {
        ViewUtils.onClick(binding.actionButton) {
            startActivity(
                PriceListActivity.createIntent(
                    this,
                    PriceListActivity.PriceListType.SINGLE,
                    job.maxCapacity,
                    job.categoryAppName))
            overridePendingTransition(AnimRes.forwardEnter, AnimRes.forwardExit)
        }
    }

    private fun loadDriverImage(url: String?) {
        if (url != null) {
            // One Picasso instance is built once and reused, and its listener prints the stack
            // trace of each failed load.
            val loader = imageLoader ?: Picasso.Builder(this)
                .listener { _, _, e -> e.printStackTrace() }
                .build().also { imageLoader = it }

            val request = loader
                .load(url)
                .transform(CircleTransform())

            request.into(binding.avatar, object : Callback {
                override fun onSuccess() {}
                // A failed load puts the placeholder into the avatar in place of the circular
                // image.
                override fun onError(e: Exception) {
                    binding.avatar.setImageResource(DrawableRes.avatarPlaceholder)
                }
            })
        }
    }

    private fun showJobStatus(job: Job) {
        // Sub-status 0 sets only the footer, while 1 and 3 also show subStatusText. Any other
        // value leaves every view as it was, e.g. 2 keeps the previous footer.
        when (job.subStatus) {
            0 -> binding.footerText.text = getString(ResourceIdsSecondary.jobStatusTitle)
            1 -> {
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = job.subStatusText
                binding.footerText.text = getString(ResourceIdsSecondary.jobSubStatusOneTitle)
            }
            3 -> {
                binding.textTwo.visibility = View.VISIBLE
                binding.textTwo.text = job.subStatusText
                binding.footerText.text = getString(ResourceIdsSecondary.jobSubStatusThreeTitle)
            }
        }
    }

    /**
     * Presenter callback on a successful load; storing the job also keeps onStop from scheduling a
     * reload.
     */
    override fun showJob(job: Job) {
        this.job = job
        hideProgressBar()

        // Locale.ENGLISH keeps the digits Latin, e.g. "<label>: 1234".
        binding.textOne.text = String.format(Locale.ENGLISH, "%s: %d", getString(ResourceIdsSecondary.jobNumber), jobId)
        setupContactButton(job)
        bindJob(job)
    }

    fun getJobId(): Long = jobId

    override fun onJobLoadFailed() = hideProgressBar()

    override fun onPaymentFailed(code: Int, message: String?) {
        hideProgressBar()
        // Only the code is shown; the message is passed as null.
        DialogUtils.showErrorDialog(this, code, null)
    }

    override fun onPaymentResult(message: String?) {
        hideProgressBar()
        DialogUtils.showMessage(this, message)
    }

    /**
     * The payment list keeps its previous contents.
     */
    override fun showMethodsError(code: Int, message: String?) = hideProgressBar()

    override fun showPaymentMethods(paymentMethods: List<MenuItem2>) {
        this.paymentMethods.clear()
        this.paymentMethods.addAll(paymentMethods)
    }

    override fun onCancelJobFailed() {
        hideProgressBar()
    }

    /**
     * Opens the card form in the embedded WebView for the current user id and records the click in
     * analytics.
     */
    override fun openAddCard() {
        val n: Long = UserProfile.getInstance().userId

        WebViewLoader.openAddCard(binding.webView, n, object : WebViewCallback {
            override fun onResult(o: Any?) {
                // The result must be a numeric string, which is parsed with toLong into the card
                // mask.
                onCardAdded(o as String)
            }

            override fun onComplete() {
                // Only logs; the WebView stays as it is.
                Logger.log(TAG, "add cc error.")
            }

            private fun onCardAdded(t: String) {
                showProgressBar()

                // Sets the completion flag to true, then changes the payment with only the card
                // mask and the call's defaults for the rest.
                jobController.requestCompletion(true)
                jobController.changePaymentMethod(jobId, cardMask = t.toLong())

                binding.webView.visibility = View.GONE
            }
        })

        AnalyticsTracker.trackButtonClick("Add Card - JaltaVo", "הוספת כרטיס אשראי חדש")
    }

    override fun onPaymentChangeFailed() {
        hideProgressBar()
    }

    override fun onPaymentChanged() {
        hideProgressBar()
    }

    /**
     * With the search engine active, the message is the business title plus a suffix, or empty
     * without a business object. Then the positive button keeps the search running through
     * observeJob and a negative button stops it and exits. Otherwise there is no message and a
     * single confirm button exits.
     */
    override fun onJobCancelled(response: CancelJobResponse) {
        hideProgressBar()

        val searchEngineActive: Boolean = response.searchEngineActive
        val stringBuilder = StringBuilder()

        if (searchEngineActive) {
            val str: String = getString(ResourceIdsSecondary.searchEngineActiveMessage)
            Logger.logEvent(message = str)

            job?.businessObject?.let {
                stringBuilder.append(it.businessTitle + " " + getString(ResourceIdsSecondary.cancelledBusinessSuffix))
            }
        }

        DialogHelper.showConfirmPopup(
            this,
            getString(ResourceIdsSecondary.jobCancelledTitle),
            if (searchEngineActive) stringBuilder.toString() else null,
            getString(if (searchEngineActive) ResourceIdsSecondary.searchEnginePositive else ResourceIdsSecondary.dialogConfirm),
            if (searchEngineActive) getString(ResourceIdsSecondary.searchEngineNegative) else null,
            object : ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    if (!searchEngineActive) {
                        finishWithTransition()
                    } else {
                        val str2: String = getString(ResourceIdsSecondary.searchEngineContinued)
                        Logger.logEvent(message = str2)
                        observeJob()
                    }
                }

                // The second button exists only when the search engine is active, so the check
                // just guards that case.
                override fun onSecondAction() {
                    if (searchEngineActive) {
                        val str2: String = getString(ResourceIdsSecondary.searchEngineStopped)
                        Logger.logEvent(message = str2)
                        finishWithTransition()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 923 that carry data are handled; the presenter is attached
        // here so the outcome reaches this view.
        if (requestCode == 923) {
            if (data != null) {
                showProgressBar()

                jobController.attach(this)
                jobController.handleActivityResult(jobId, data)
            }
        }
    }

    override fun onBackPressed() {
        // An open card WebView is blanked and hidden, and the activity stays open.
        if (binding.webView.visibility == View.VISIBLE) {
            binding.webView.loadUrl("about:blank")
            binding.webView.visibility = View.GONE
        } else {
            if (!fromList) {
                ActivityExit.exit(this)
            } else {
                super.onBackPressed()
                overridePendingTransition(AnimRes.backEnter, AnimRes.backExit)
            }
        }
    }

    /**
     * Implemented inline in setupPaymentLine to receive the method chosen in the payment dialog.
     */
    interface PaymentMethodCallback {
        fun onPaymentMethodSelected(paymentMethod: MenuItem2)
    }

    /**
     * createIntent always writes JaltaVo under JOB_TYPE.
     */
    enum class JobType {
        PastJob,
        JaltaVo
    }

    companion object {

        private const val JOB_ID = "jobId"
        private const val JOB_TYPE = "jobType"
        private const val FROM_LIST = "fromList"
        private const val REFRESH_USER = "refreshUserDetails"
        private const val FORCE_REFRESH = "forceJobRefresh"

        /**
         * The job id is always written, -1 by default, while the boolean extras are added only
         * when true, so the readers' false defaults cover their absence. The launch transition is
         * applied to the calling activity while the intent is built, before anything is started.
         */
        fun createIntent(
            activity: BaseActivity2,
            jobId: Long = -1,
            singleTop: Boolean = false,
            fromList: Boolean = false,
            refreshUserDetails: Boolean = false,
            forceJobRefresh: Boolean = false
        ): Intent {
            val intent: Intent = Intent(activity, JobActivity::class.java).apply {
                putExtra(JOB_ID, jobId)
                putExtra(JOB_TYPE, JobType.JaltaVo)

                if (fromList) putExtra(FROM_LIST, fromList)
                if (refreshUserDetails) putExtra(REFRESH_USER, refreshUserDetails)
                if (forceJobRefresh) putExtra(FORCE_REFRESH, forceJobRefresh)
                if (singleTop) addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.overridePendingTransition(AnimRes.launchEnter, AnimRes.launchExit)
            return intent
        }
    }
}
