package app.payment

import analytics.AnalyticsTracker
import analytics.PaymentMethodsManager
import analytics.YaadResultParser
import android.content.Intent
import app.base.BaseDelegate
import app.network.ApiCallback
import app.network.ApiClient
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.GetJobResponse
import model.NetworkError

/**
 * Presenter for the payment-method screen. Every view call goes through the nullable view, so
 * results that arrive after detach are dropped.
 */
internal class PaymentMethodPresenter(view: PreferenceMap?) :
    BaseDelegate(view), PaymentMethodsManager.PaymentMethodsListener {
    private var view: PreferenceMap? = view
    private val TAG = PaymentMethodPresenter::class.java.simpleName
    /**
     * Registers with the manager before taking the view. Pair each attach with detach so the
     * manager stops calling back into a released presenter.
     */
    fun attach(viewManager: PreferenceMap) {
        PaymentMethodsManager.setMethodsListener(this)
        view = viewManager
    }

    fun detach() {
        PaymentMethodsManager.clearMethodsListener(this)
        view = null
    }

    fun loadJob(jobId: Long) {
        ApiClient.getInstance().apiService.getJob(jobId).enqueue(object : ApiCallback<GetJobResponse>() {

            // A null response body is ignored, and the view is not told.
            override fun deliverResponse(response: GetJobResponse?) {
                if (response != null) {
                    view?.showJob(response.job)
                }
            }

            override fun deliverError(error: NetworkError) {
                view?.onJobLoadFailed(error.errorCode, error.errorMessage)
            }
        })
    }

    fun cancelJob(jobId: Long) {
        ApiClient.getInstance().apiService.cancelJob(jobId).enqueue(object : ApiCallback<BaseResponse>() {
            // Any response that is not an error counts as cancelled. The body is not inspected.
            override fun deliverResponse(response: BaseResponse?) {
                view?.onJobCancelled()
            }

            override fun deliverError(error: NetworkError) {
                view?.onJobCancelFailed(error.errorCode, error.errorMessage)
            }
        })
    }

    /**
     * Uses the cached COMPLETE list once the manager has loaded it. Fast steps always force a
     * fresh fetch, and the fetched list arrives through onMethodsLoaded.
     */
    fun showCompletion(isAfterBailoutSteps: Boolean, isFastSteps: Boolean) {
        if (PaymentMethodsManager.isLoaded && !isFastSteps) {
            view?.showPaymentMethods(
                PaymentMethodsManager.getMethodsForType(
                    PaymentMethodsManager.PaymentListType.COMPLETE,
                    24
                ), isAfterBailoutSteps
            )
        } else {
            PaymentMethodsManager.fetchPaymentMethods(
                PaymentMethodsManager.PaymentListType.COMPLETE, 24, this
            )
        }

    }

    /**
     * Ignores the delivered list and re-reads the COMPLETE list for 24 from the manager. It always
     * passes true, whatever isAfterBailoutSteps was when the fetch started.
     */
    override fun onMethodsLoaded(list: List<PaymentMethod>) {
        view?.showPaymentMethods(
            PaymentMethodsManager.getMethodsForType(
                PaymentMethodsManager.PaymentListType.COMPLETE,
                24
            ), true
        )
    }

    override fun onMethodsFailed(i: Int, str: String?) {
        view?.onPaymentMethodsFailed(i, str)
    }

    fun handlePaymentResult(jobId: Long, data: Intent) {
        // Only result codes and failures reach the view. Token-created and finished events do
        // nothing here.
        YaadResultParser.dispatchResult(data, object : PaymentMethodsManager.AddPaymentMethodListener {
            override fun onResultCode(str: String?) {
                view?.onPaymentResult(str)
            }

            override fun onFailure(i: Int, str: String?) {
                view?.onPaymentFailed(i, str)
            }

            override fun onTokenCreated(token: String, cardBrand: String) {}
            override fun onFinished() {}
        })
    }

    fun changePaymentMethod(
        jobId: Long, isDefault: Boolean = false,
        skipped: Boolean = false, defaultCheck: Boolean = false,
        price: Long?
    ) {
        // defaultCheck takes priority over skipped. The manager is called only when both are
        // false.
        if (defaultCheck)
            view?.onDefaultCheck()
        else if (skipped)
            view?.onChangeSkipped()
        else {
            PaymentMethodsManager.updatePaymentMethod(
                jobId, isDefault, price,
                ChangeMethodCallback(
                    isDefault, this, jobId
                )
            )

        }
    }

    /**
     * Reads the view through the presenter when the callback fires, so a detach in between drops
     * the notification.
     */
    class ChangeMethodCallback(
        val changeDefault: Boolean,
        private val presenter: PaymentMethodPresenter,
        private val jobId: Long
    ) : PaymentMethodsManager.UpdatePaymentMethodListener {
        override fun onSuccess() {
            // A default change only notifies the view. A per-job change is tracked and announced,
            // then the job is reloaded so the view shows the new method.
            if (changeDefault)
                presenter.view?.onDefaultMethodChanged()
            else {
                AnalyticsTracker.trackOperational("Change Payment Method - Success")
                presenter.view?.onPaymentMethodChanged()
                presenter.loadJob(jobId)
            }
        }

        override fun onFailure() {
            presenter.view?.onPaymentMethodChangeFailed()
        }

    }
}
