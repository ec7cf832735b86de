/*
 * Drives a job screen by sending job, payment and cancel requests and passing each result to the
 * attached view. Each network call is enqueued, and its callback reports success or failure
 * through the nullable view. While attached, the presenter is registered with
 * PaymentMethodsManager as its listener, so payment-method fetches answer through onMethodsLoaded
 * or onMethodsFailed. After detach the view is null, so callbacks that arrive late are dropped by
 * the safe calls.
 */
package app.jaltavo

import analytics.AnalyticsTracker
import analytics.PaymentMethodsManager
import analytics.YaadResultParser
import android.content.Intent
import api.request.CancelJobRequest
import api.request.ChangePaymentMethodRequest
import app.base.BaseDelegate
import model.PaymentMethod
import app.network.ApiCallback
import app.network.ApiClient
import app.slack.WebViewLoader
import app.util.Logger
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.CancelJobResponse
import com.solvilio.user.data.httpNew.responses.GetJobResponse
import model.NetworkError
import ui.format.CancelReason

class JaltaVoPresenter(viewFJ: JaltaVoView) : BaseDelegate<JaltaVoView>(viewFJ),
    PaymentMethodsManager.PaymentMethodsListener {

    /**
     * Kept separately from the base class's view so detach can null it, which turns every later
     * view call into a no-op.
     */
    private var view: JaltaVoView? = viewFJ
    private val tag = JaltaVoPresenter::class.java.simpleName

    fun attach(viewHJ: JaltaVoView) {
        // Registering here lets fetches started by requestCompletion deliver their results back to
        // this presenter.
        PaymentMethodsManager.setMethodsListener(this)
        this.view = viewHJ
    }

    fun detach() {
        PaymentMethodsManager.clearMethodsListener(this)
        view = null
    }

    override fun attachView(view: JaltaVoView) = attach(view)

    override fun detachView() = detach()

    fun loadJob(jobId: Long) {
        val service = ApiClient.getInstance().apiService
        service.getJob(jobId).enqueue(object : ApiCallback<GetJobResponse>() {
            override fun deliverResponse(response: GetJobResponse?) {
                val res = response as GetJobResponse?
                handleJobResponse(res)
            }

            override fun deliverError(error: NetworkError) {
                view?.onJobLoadFailed()
            }

            fun handleJobResponse(response: GetJobResponse?) {
                val job = response?.job
                // A null response and a response without a job both end in onJobLoadFailed.
                if (job != null) {
                    view?.showJob(job)
                } else {
                    view?.onJobLoadFailed()
                }
            }
        })
    }

    /**
     * Load payment methods for completion.
     * @param forceRefresh if true, always fetch from server
     */
    fun requestCompletion(forceRefresh: Boolean) {
        // Uses the manager's cached list unless forced; otherwise the fetch answers asynchronously
        // through onMethodsLoaded, which shows the same filtered COMPLETE list.
        if (PaymentMethodsManager.isLoaded && !forceRefresh) {
            view?.showPaymentMethods(
                PaymentMethodsManager.getMethodsForType(
                    PaymentMethodsManager.PaymentListType.COMPLETE,
                    24
                )
            )
        } else {
            PaymentMethodsManager.fetchPaymentMethods(
                PaymentMethodsManager.PaymentListType.COMPLETE,
                24,
                this
            )
        }
    }

    fun handleActivityResult(jobId: Long, resultData: Intent) {
        YaadResultParser.dispatchResult(resultData, object : PaymentMethodsManager.AddPaymentMethodListener {
            // Holds the token between callbacks: onFinished passes on whatever onTokenCreated
            // stored, or null if that callback never ran first.
            private var token: String? = null

            override fun onTokenCreated(token: String, cardBrand: String) {
                this.token = token
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                view?.onPaymentFailed(errorCode, errorMessage)
            }

            override fun onFinished() {
                Logger.log("checkFlow", "getSuccess presenter: ")
                WebViewLoader.onCardAdded(token)
            }

            override fun onResultCode(result: String?) {
                view?.onPaymentResult(result)
            }
        })
    }

    fun changePaymentMethod(jobId: Long, onlyChange: Boolean = false, defaultCard: Boolean = false, cardMask: Long? = null) {
        // With onlyChange the method only opens the add-card screen and sends no request, so
        // defaultCard and cardMask are ignored.
        if (onlyChange) {
            AnalyticsTracker.trackButtonClick("Add Card - JaltaVo", "הוספת כרטיס אשראי חדש")
            view?.openAddCard()
        } else {
            // For example, defaultCard = true sends path 1 with a null mask, while false sends
            // path 2 with cardMask, which may itself be null.
            val path = if (defaultCard) 1 else 2
            val body = if (defaultCard) ChangePaymentMethodRequest(null) else ChangePaymentMethodRequest(cardMask)
            val service = ApiClient.getInstance().apiService
            service.updateJobPaymentMethod(jobId, path, body).enqueue(object : ApiCallback<BaseResponse>() {
                override fun deliverResponse(response: BaseResponse?) {
                    AnalyticsTracker.trackOperational("Change Payment Method - Success")
                    view?.onPaymentChanged()
                    // Reloads the job after success so the view shows the job with its new payment
                    // method.
                    loadJob(jobId)
                }

                override fun deliverError(error: NetworkError) {
                    view?.onPaymentChangeFailed()
                }
            })
        }
    }

    fun cancelJob(jobId: Long, reason: CancelReason) {
        AnalyticsTracker.trackButtonClick("JaltaVo - CancelJob", "ביטול")
        val service = ApiClient.getInstance().apiService
        service.cancelJob(jobId, CancelJobRequest(reason.code))
            .enqueue(object : ApiCallback<CancelJobResponse>() {
                override fun deliverResponse(response: CancelJobResponse?) {
                    val res = response as CancelJobResponse?
                    handleCancelResponse(res)
                }

                override fun deliverError(error: NetworkError) {
                    view?.onCancelJobFailed()
                }

                fun handleCancelResponse(response: CancelJobResponse?) {
                    // A null response body calls neither onJobCancelled nor onCancelJobFailed, so
                    // the view gets no callback in that case.
                    if (response != null) {
                        view?.onJobCancelled(response)
                    }
                }
            })
    }

    /**
     * The delivered list is not used; the manager is queried again so this path and the cached
     * path in requestCompletion show the same filtered list.
     */
    override fun onMethodsLoaded(methods: List<PaymentMethod>) {
        view?.showPaymentMethods(
            PaymentMethodsManager.getMethodsForType(
                PaymentMethodsManager.PaymentListType.COMPLETE,
                24
            )
        )
    }

    override fun onMethodsFailed(code: Int, message: String?) {
        view?.showMethodsError(code, message)
    }
}
