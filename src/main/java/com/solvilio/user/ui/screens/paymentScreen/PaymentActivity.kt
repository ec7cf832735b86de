/*
 * Shows the payment step for one job and lets the user settle it in the way the job's PaymentType
 * allows. The job id comes from the "jobId" extra, and the presenter loads the job. The presenter
 * answers through the PaymentView callbacks, which fill the screen, bind the buttons and route to
 * the past-job screen when payment is done. The presenter is attached only while the activity is
 * started. The loaded ServiceInfo is kept in a lateinit field, which the dialogs read later. A
 * card added through the embedded web view comes back as an id string, which is then submitted as
 * the payment method.
 */
package com.solvilio.user.ui.screens.paymentScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.IconResolver
import analytics.UserProfile
import app.activity.BaseActivity2
import app.models.MenuItem2
import app.models.ServiceInfo
import app.payment.PaymentMethodPresenter
import app.payment.PaymentView
import app.payment.boldAmountText
import app.payment.formatAmountSpan
import app.payment.getCountText
import app.payment.getPaymentTypeLabel
import app.payment.getUseCaseLabel
import app.payment.joinStrings
import app.slack.Callback
import app.slack.WebViewLoader
import app.ui.ActionDialog
import app.ui.binding.OrderDetailBinding
import app.util.DialogUtils
import app.util.Logger
import app.util.disable
import app.util.onClick
import com.solvilio.user.ui.screens.jobScreen.JobActivity
import com.solvilio.user.ui.screens.pastJobScreen.PastJobActivity
import com.solvilio.user.utils.DialogHelper
import domain.pro.NotificationType
import domain.pro.PaymentType
import kotlin.properties.Delegates
import resources.DrawableRes
import resources.ResourceIdsSecondary

class PaymentActivity : BaseActivity2(), PaymentView {
    /**
     * Set only in showPaymentDetails, so dialogs that read it must run after the job has loaded,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var paymentActivityUseCase: ServiceInfo
    private lateinit var binding: OrderDetailBinding
    private val TAG: String = PaymentActivity::class.java.simpleName
    private val presenter = PaymentMethodPresenter(this)
    /**
     * A notNull delegate throws if read before onCreate assigns it, so every presenter call below
     * relies on onCreate having passed its checks.
     */
    private var jobId by Delegates.notNull<Long>()
    /**
     * Replaced as a whole on every onPaymentMethodsLoaded, never appended to. The payment-method
     * dialog reads this same list object when it opens.
     */
    private val _paymentMethods = ArrayList<MenuItem2>()
    private var reloadOnStart = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen closes at once when the extra is missing or equals -1, because no job can be
        // loaded without a valid id.
        if (intent.hasExtra("jobId")) {
            jobId = intent.getLongExtra("jobId", -1L)
            if (jobId != -1L) {
                showProgressBar()
                presenter.loadJob(intent.getLongExtra("jobId", -1L))
            } else finish()
        } else finish()
    }

    private fun showCashConfirmDialog() {
        // Both actions open the past-job screen, so any button in this popup ends the payment
        // step.
        DialogHelper.showConfirmPopup(
            this,
            getString(ResourceIdsSecondary.paymentDialogTitle),
            getString(ResourceIdsSecondary.paymentDialogMessage, paymentActivityUseCase.serviceType),
            getString(ResourceIdsSecondary.confirmLabel),
            null,
            object : ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    openPastJob()
                }

                override fun onSecondAction() {
                    openPastJob()
                }
            })
    }

    private fun openPastJob() {
        // CLEAR_TOP drops activities above an existing past-job screen, and finish removes this
        // screen as well.
        startActivity(
            PastJobActivity.createIntent(
                this, jobId, refreshUserDetails = true,
                origin = NotificationType.PAYMENT_APPROVAL).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun onStartLoading() {
        showProgressBar()
    }

    override fun onPaymentActivityLoaded(data: ServiceInfo) {
        hideProgressBar()
        showPaymentDetails(data)
        // Only non-Cash jobs ask the presenter to show completion; a Cash job waits for the user
        // to press confirm.
        if (data.priceInfo != PaymentType.Cash)
            presenter.showCompletion(true, false)
    }

    private fun showPaymentDetails(data: ServiceInfo) {
        // Stored first so that later popups and onStop can read the loaded job.
        paymentActivityUseCase = data
        binding.scrollable.setContent(message = joinStrings(data),
            avatarRes = IconResolver.getCategoryIconRes(data.maxCapacity.toString()))
        binding.text.setContent(message = getCountText(this, data))
        // The card icon and the name line are used for both Credit and FutureCredit; only Cash
        // gets the cash icon with no name.
        binding.text1.setContent(getPaymentTypeLabel(this, data), avatarRes = if (data.priceInfo == PaymentType.Cash) DrawableRes.cashIcon
        else DrawableRes.creditCardIcon, showName = data.priceInfo == PaymentType.FutureCredit || data.priceInfo == PaymentType.Credit)

        binding.footer.text = formatAmountSpan(this, data)
        binding.subtitle.text = getUseCaseLabel(this, data)
        // Cash hides the paid-in-cash link. Credit and FutureCredit show it and wire it to the
        // payment popup. Any other type leaves the button label and link as the layout has them.
        when (data.priceInfo) {
            PaymentType.Cash -> {
                binding.button.text = getString(ResourceIdsSecondary.confirmLabel)
                binding.status.visibility = View.GONE
            }

            PaymentType.Credit -> {
                binding.button.text = getString(ResourceIdsSecondary.confirmLabel)
                binding.status.visibility = View.VISIBLE
                bindPaidInCashButton()
            }

            PaymentType.FutureCredit -> {
                binding.button.text = getString(ResourceIdsSecondary.addCreditCardLabel)
                binding.status.visibility = View.VISIBLE
                bindPaidInCashButton()
            }

            else -> {
            }
        }

        bindConfirmButton(data.priceInfo)
        binding.button.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
    }

    private fun bindPaidInCashButton() {
        binding.status.onClick {
            showPaymentPopup()
        }
    }

    private fun bindPaymentMethodLine() {
       // Rebound on each method load. The click listener opens the dialog with whatever
       // _paymentMethods holds at that moment.
       binding.text1.onClick {
            DialogHelper.showJobListDialog(this
                , _paymentMethods
               , object : JobActivity.PaymentMethodCallback {
                   override fun onPaymentMethodSelected(paymentMethod: MenuItem2) {
                       presenter.submitPayment(
                           jobId,
                           isSavedMethod = paymentMethod.isVisible || paymentMethod.isSelected,
                           isEnabled = paymentMethod.isEnabled,
                           paymentMethodId = paymentMethod.userId)
                   }
               })

        }
    }

    override fun onPaymentMethodsLoaded(paymentMethods: List<MenuItem2>, loadInProgress: Boolean) {
        // While loadInProgress is true, the progress bar stays up even though a partial list is
        // already shown.
        if(!loadInProgress) hideProgressBar()
        _paymentMethods.clear()
        _paymentMethods.addAll(paymentMethods)
        bindPaymentMethodLine()
    }

    private fun bindConfirmButton(cat: PaymentType) {
        // The payment type is captured when the button is bound, so a later rebind replaces which
        // path a press takes.
        binding.button.onClick {
            when (cat) {
                PaymentType.Cash -> openPastJob()
                PaymentType.Credit -> submitCreditPayment()
                PaymentType.FutureCredit -> addCreditCardViaWebView()
                else -> {}
            }
        }
    }

    private fun submitCreditPayment() {
        // Only the first action does anything. It starts progress, calls cancelJob on the
        // presenter and disables the button so it can't be pressed twice. The second action only
        // closes the popup.
        DialogHelper.showSpannablePopup(
            this, paymentActivityUseCase.boldAmountText(this),
            object : ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    showProgressBar()
                    presenter.cancelJob(jobId)
                    binding.button.disable()
                }

                override fun onSecondAction() {}
            })
    }

    override fun onRequestFailed(errorCode: Int, errorText: String?) {
        hideProgressBar()
    }

    override fun onRetryFailed(errorCode: Int, errorText: String?) {
        hideProgressBar()
    }

    override fun showMessage(message: String?) {
        hideProgressBar()
        DialogUtils.showMessage(this, message)
    }

    override fun onApiError(errorCode: Int, errorText: String?) {
        hideProgressBar()
        DialogUtils.showErrorDialog(this, errorCode, null)
    }

    override fun onEmptyResult() {
        hideProgressBar()
    }

    override fun showPaymentPopup() {
        // Confirming submits for the current job with the second argument set to true and no
        // payment method id.
        DialogHelper.showPaymentPopup(this, object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                showProgressBar()
                presenter.submitPayment(jobId, true, paymentMethodId = null)
            }

            override fun onSecondAction() {}

        })
    }
    override fun onPaymentDone() {
        hideProgressBar()
        openPastJob()
    }
    override fun onFutureCreditRequested() {
        addCreditCardViaWebView()
    }

    override fun onPaymentDialogRequested() {
        hideProgressBar()
        showCashConfirmDialog()
    }

    override fun onPaymentError(errorCode: Int, errorText: String?) {
        Logger.log(TAG, "jdoe: error" + errorCode)
        hideProgressBar()
        // For example, code -2 shows the plain popup with no text, code 50 falls back to the cash
        // confirmation (which needs the job loaded), and any other code shows the code and text.
        when (errorCode){
            -2 -> DialogHelper.showSimplePopup(this, null)
            50 -> showCashConfirmDialog()
            else -> {
                DialogUtils.showCodeError(this, errorCode, errorText, null)
            }
        }
        // After any payment error the confirm button is enabled again and rebound to the Credit
        // path, whatever payment type the job had.
        binding.button.isEnabled = true
        bindConfirmButton(PaymentType.Credit)
    }

    private fun addCreditCardViaWebView() {
        // The customer id comes from the shared UserProfile instance, not from the job.
        val customerId = UserProfile.getInstance().userId
        val view = binding.webView
        WebViewLoader.load(view, customerId,
            object : Callback<String> {
                override fun onResult(result: String) {
                    showProgressBar()
                    // result.toLong() throws NumberFormatException if the web view returns a
                    // non-numeric id. Otherwise the new card id is submitted for this job and the
                    // web view is hidden.
                    presenter.showCompletion(true,true)
                    presenter.submitPayment(jobId, paymentMethodId = result.toLong())
                    binding.webView.visibility = View.GONE
                }
                override fun onComplete() {
                    // Only logs; the web view stays as it is and no progress bar is shown.
                    Logger.log(TAG, "add cc error.")
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 923 with a non-null result intent is handled. The presenter is
        // attached again before the result is passed on.
        if (requestCode == 923 && data != null) {
            showProgressBar()
            presenter.attach(this)
            presenter.handlePaymentResult(jobId, data)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Takes the job id from the new intent when it carries one, then reloads the stored job id.
        val newJobId = intent?.getLongExtra("jobId", -1L) ?: -1L
        if (newJobId != -1L) jobId = newJobId
        // Example: a new intent with no extra keeps the earlier id, say 42, and job 42 is loaded
        // again. An id of 0 or below loads nothing.
        if ( jobId > 0) {
            showProgressBar()
            presenter.loadJob( jobId )
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes this screen from here; it only clears and
        // hides a visible web view.
        if (binding.webView.visibility == View.VISIBLE) {
            binding.webView.loadUrl("about:blank")
            binding.webView.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only between onStart and onStop; a job not shown before the
        // stop is loaded again.
        presenter.attach(this)
        if (reloadOnStart) presenter.loadJob(jobId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // Example: if the activity stops before onPaymentActivityLoaded has stored the job, this
        // is true and onStart loads it again. Once the job is shown, it stays false.
        reloadOnStart = !::paymentActivityUseCase.isInitialized
    }

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP makes an existing instance in the task receive the id through
         * onNewIntent instead of a new screen being created.
         */
        fun newClearTopIntent(context: Activity, jobId: Long): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("jobId", jobId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        fun newTaskIntent(context: Activity, jobId: Long): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("jobId", jobId)
            // Only SINGLE_TOP is set, so an existing instance is reused only when it is already on
            // top; otherwise a new one is created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }
}
