package creditmanager

import analytics.PaymentMethodsManager
import analytics.PaymentMethodsManager.PaymentListType
import analytics.YaadResultParser
import android.content.Intent
import app.base.BaseDelegate
import model.PaymentMethod

/**
 * Saved cards: lists the credit cards, deletes one, and adds the card the payment page returned.
 */
class CreditManagerPresenter(private var view: CreditManagerView?) : BaseDelegate<CreditManagerView>(view),
    PaymentMethodsManager.PaymentMethodsListener, PaymentMethodsManager.DeletePaymentMethodListener,
    PaymentMethodsManager.AddPaymentMethodListener {

    override fun attachView(view: CreditManagerView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * Shows the cached cards, or fetches them when none are loaded yet or a refresh is required.
     */
    fun setRefreshRequired(refreshRequired: Boolean) {
        if (!refreshRequired && PaymentMethodsManager.isLoaded) onFinished()
        else PaymentMethodsManager.fetchPaymentMethods(PaymentListType.CREDIT_ONLY, listener = this)
    }

    fun confirmDuration(paymentMethodId: Long) = PaymentMethodsManager.deletePaymentMethod(paymentMethodId, this)

    fun handleResult(data: Intent) = YaadResultParser.dispatchResult(data, this)

    override fun onMethodsLoaded(methods: List<PaymentMethod>) {
        view?.onPaymentMethodsLoaded(methods)
    }

    override fun onMethodsFailed(errorCode: Int, errorMessage: String?) {
        view?.onRetryError(errorCode, errorMessage)
    }

    override fun onDeleteSucceeded() = setRefreshRequired(true)

    override fun onDeleteFailed(errorCode: Int, errorMessage: String?) {
        view?.onCodeError(errorCode, errorMessage)
    }

    override fun onFetchFailed(errorCode: Int, errorMessage: String?) {
        view?.onUnknownError(errorCode, errorMessage)
    }

    /** After a card was added (or when cached): the manager's cards as they are now. */
    override fun onFinished() {
        view?.onPaymentMethodsLoaded(PaymentMethodsManager.getMethodsForType(PaymentListType.CREDIT_ONLY, -1))
    }

    override fun onTokenCreated(token: String, cardBrandId: String) {}

    override fun onFailure(code: Int, message: String?) {
        view?.onCodeError(code, message)
    }

    override fun onResultCode(resultCode: String?) {
        view?.onMessage(resultCode)
    }
}
