/*
 * Connects a payment screen's view to job and payment-method operations. Job loads and
 * cancellations go through ApiClient, and method lists and updates go through
 * PaymentMethodsManager; each result is passed to the current view, if there is one. attach
 * registers the presenter as the manager's methods listener. detach removes it and clears the
 * view, so the null-safe view calls drop callbacks that arrive afterwards. showCompletion either
 * reads the loaded COMPLETE list or starts a fetch that returns through onMethodsLoaded, and
 * ChangeMethodCallback carries a method update's outcome back here.
 */
package app.payment

import analytics.AnalyticsTracker
import analytics.PaymentMethodsManager
import analytics.YaadResultParser
import android.content.Intent
import app.base.BaseDelegate
import app.network.ApiCallback
import app.network.ApiClient
import app.slack.WebViewLoader
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.GetJobResponse
import model.NetworkError
import model.PaymentMethod

internal class PaymentMethodPresenter(view: PaymentView?) :
    BaseDelegate<PaymentView>(view), PaymentMethodsManager.PaymentMethodsListener {
    /**
     * Every callback in this class, including ChangeMethodCallback, reads this field at the time
     * it runs; attach and detach replace it.
     */
    private var view: PaymentView? = view
    private val TAG = PaymentMethodPresenter::class.java.simpleName
    /**
     * Carries the isAfterBailoutSteps flag across an asynchronous fetch, because onMethodsLoaded
     * receives no such argument; only showCompletion sets it.
     */
    private var pendingAfterBailoutSteps = true
    fun attach(viewManager: PaymentView) {
        PaymentMethodsManager.setMethodsListener(this)
        view = viewManager
    }

    fun detach() {
        PaymentMethodsManager.clearMethodsListener(this)
        view = null
    }

    override fun attachView(view: PaymentView) = attach(view)

    override fun detachView() = detach()

    fun loadJob(jobId: Long) {
        ApiClient.getInstance().apiService.getJob(jobId).enqueue(object : ApiCallback<GetJobResponse>() {

            // A null body leaves the view unchanged and reports no error.
            override fun deliverResponse(response: GetJobResponse?) {
                if (response != null) {
                    view?.onPaymentActivityLoaded(response.job)
                }
            }

            override fun deliverError(error: NetworkError) {
                view?.onRequestFailed(error.errorCode, error.errorMessage)
            }
        })
    }

    fun cancelJob(jobId: Long) {
        ApiClient.getInstance().apiService.deleteJobPaymentMethods(jobId).enqueue(object : ApiCallback<BaseResponse>() {
            override fun deliverResponse(response: BaseResponse?) {
                // The body is not inspected: any delivered response counts as done.
                view?.onPaymentDone()
            }

            override fun deliverError(error: NetworkError) {
                view?.onPaymentError(error.errorCode, error.errorMessage)
            }
        })
    }

    fun showCompletion(isAfterBailoutSteps: Boolean, isFastSteps: Boolean) {
        // The loaded list is reused only outside fast-steps mode; with isFastSteps true the list
        // is fetched again even if it is already loaded.
        if (PaymentMethodsManager.isLoaded && !isFastSteps) {
            view?.onPaymentMethodsLoaded(
                PaymentMethodsManager.getMethodsForType(
                    PaymentMethodsManager.PaymentListType.COMPLETE,
                    24
                ), isAfterBailoutSteps
            )
        } else {
            pendingAfterBailoutSteps = isAfterBailoutSteps
            PaymentMethodsManager.fetchPaymentMethods(
                PaymentMethodsManager.PaymentListType.COMPLETE, 24, this
            )
        }

    }

    /**
     * Ignores the delivered list and re-reads the COMPLETE list for 24 from the manager. It passes
     * the isAfterBailoutSteps value given when showCompletion started the fetch, else true.
     */
    override fun onMethodsLoaded(methods: List<PaymentMethod>) {
        view?.onPaymentMethodsLoaded(
            PaymentMethodsManager.getMethodsForType(
                PaymentMethodsManager.PaymentListType.COMPLETE,
                24
            ), pendingAfterBailoutSteps
        )
    }

    override fun onMethodsFailed(errorCode: Int, errorMessage: String?) {
        view?.onRetryFailed(errorCode, errorMessage)
    }

    fun handlePaymentResult(jobId: Long, data: Intent) {
        // Result codes and failures reach the view; an added card reaches the screen's payment-page
        // callback.
        YaadResultParser.dispatchResult(data, object : PaymentMethodsManager.AddPaymentMethodListener {
            override fun onResultCode(resultCode: String?) {
                view?.showMessage(resultCode)
            }

            override fun onFailure(code: Int, message: String?) {
                view?.onApiError(code, message)
            }

            // onFinished passes the last token stored by onTokenCreated, or null if none was
            // created; cardBrandId is not kept.
            private var token: String? = null

            override fun onTokenCreated(token: String, cardBrandId: String) {
                this.token = token
            }

            override fun onFinished() = WebViewLoader.onCardAdded(token)
        })
    }

    fun submitPayment(
        jobId: Long, isDefault: Boolean = false,
        isSavedMethod: Boolean = false, isEnabled: Boolean = false,
        paymentMethodId: Long?
    ) {
        // isEnabled takes priority over isSavedMethod. The manager is called only when both are
        // false.
        if (isEnabled)
            view?.showPaymentPopup()
        else if (isSavedMethod)
            view?.onFutureCreditRequested()
        else {
            PaymentMethodsManager.updatePaymentMethod(
                jobId, isDefault, paymentMethodId,
                ChangeMethodCallback(
                    isDefault, this, jobId
                )
            )

        }
    }

    /**
     * Holds the presenter itself rather than its view, so each callback reaches whichever view is
     * attached when the update finishes.
     */
    class ChangeMethodCallback(
        val changeDefault: Boolean,
        private val presenter: PaymentMethodPresenter,
        private val jobId: Long
    ) : PaymentMethodsManager.UpdatePaymentMethodListener {
        override fun onSuccess() {
            // A default change opens the payment dialog. Otherwise the view shows loading and the
            // job is reloaded, and its result arrives through loadJob's onPaymentActivityLoaded.
            if (changeDefault)
                presenter.view?.onPaymentDialogRequested()
            else {
                AnalyticsTracker.trackOperational("Change Payment Method - Success")
                presenter.view?.onStartLoading()
                presenter.loadJob(jobId)
            }
        }

        override fun onFailure() {
            presenter.view?.onEmptyResult()
        }

    }
}
