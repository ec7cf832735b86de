/*
 * Callbacks for the payment screen. They cover loading the screen's service data and payment
 * methods, failures that carry an error code and optional text, and the payment steps: popup,
 * future credit, dialog, done and error.
 */
package app.payment

import app.models.MenuItem2
import app.models.ServiceInfo

/**
 * The screen PaymentMethodPresenter reports to (PaymentActivity).
 */
interface PaymentView {
    fun onStartLoading()
    fun onPaymentActivityLoaded(data: ServiceInfo)
    fun onPaymentMethodsLoaded(paymentMethods: List<MenuItem2>, loadInProgress: Boolean)
    fun onRequestFailed(errorCode: Int, errorText: String?)
    fun onRetryFailed(errorCode: Int, errorText: String?)
    fun showMessage(message: String?)
    fun onApiError(errorCode: Int, errorText: String?)
    fun onEmptyResult()
    fun showPaymentPopup()
    fun onPaymentDone()
    fun onFutureCreditRequested()
    fun onPaymentDialogRequested()
    fun onPaymentError(errorCode: Int, errorText: String?)
}
