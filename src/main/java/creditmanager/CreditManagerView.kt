/*
 * Receives every result of CreditManagerPresenter: card lists, a raw result message, and three
 * separate error callbacks, each fed by a different manager failure.
 */
package creditmanager

import app.models.BaseModel

/**
 * The screen CreditManagerPresenter reports to (CreditManagerActivity).
 */
interface CreditManagerView {
    fun onPaymentMethodsLoaded(methods: List<BaseModel>)
    fun onCodeError(code: Int, message: String?)
    /**
     * Gets the payment result code as is, which may be null.
     */
    fun onMessage(message: String?)
    fun onRetryError(code: Int, message: String?)
    fun onUnknownError(errorCode: Int, errorMessage: String?)
}
