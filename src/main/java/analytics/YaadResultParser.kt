/*
 * Turns the result intent from the card payment activity into either an error message or a
 * saved-card request. dispatchResult reads the answer extra and sends the error answers to
 * handleFailure and the success answer to handleSuccess. Any other answer, a missing extra or a
 * null intent is ignored. Both handlers read the same result-parameter map. The success path hands
 * the built request to PaymentMethodsManager.addPaymentMethod, so the listener later receives
 * onTokenCreated and onFinished from there.
 */
package analytics

import analytics.PaymentMethodsManager.AddPaymentMethodListener
import android.content.Intent
import api.request.AddPaymentMethodRequest
import app.util.ErrorMessages

object YaadResultParser {

    private val TAG = YaadResultParser::class.java.simpleName

    private fun handleFailure(intent: Intent, listener: AddPaymentMethodListener?) {

        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra("com.YaadPayments.YaadPay.YaadPaymentActivity.EXTRA_RESULT_PARAMETERS") as HashMap<String, String>

        // Only the CCode value is used; ErrorMessages.getMessage turns it into the text passed to
        // onResultCode.
        listener?.onResultCode(ErrorMessages.getMessage(params["CCode"]))

    }

    private fun handleSuccess(intent: Intent, listener: AddPaymentMethodListener?) {

        @Suppress("UNCHECKED_CAST")
        val params = intent.getSerializableExtra("com.YaadPayments.YaadPay.YaadPaymentActivity.EXTRA_RESULT_PARAMETERS") as HashMap<String, String>

        // Each field is copied from the result map by its key; an absent key passes null to the
        // setter.
        val addPaymentMethodRequest = AddPaymentMethodRequest()
        addPaymentMethodRequest.setTransId(params["Id"])
        addPaymentMethodRequest.setHolderId(params["UserId"])
        addPaymentMethodRequest.setHolderName(params["firstname"])
        addPaymentMethodRequest.setExpYear(params["Tyear"])
        addPaymentMethodRequest.setExpMonth(params["Tmonth"])
        addPaymentMethodRequest.setLastDigits(params["L4digit"])
        addPaymentMethodRequest.cardBrandId = params["Brand"]?.toInt() ?: 5  // default brand when none is given
        addPaymentMethodRequest.setEmail(params["email"])

        PaymentMethodsManager.addPaymentMethod(addPaymentMethodRequest, listener)

    }

    fun dispatchResult(intent: Intent?, listener: AddPaymentMethodListener) {

        if (intent != null) {

            if (intent.hasExtra("com.YaadPayments.YaadPay.YaadPaymentActivity.EXTRA_RESULT_ANSWER")) {

                val stringExtra = intent.getStringExtra("com.YaadPayments.YaadPay.YaadPaymentActivity.EXTRA_RESULT_ANSWER")

                // All seven error answers, including a user cancel, share one path.
                when(stringExtra){
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_EXTRA_INFO_MISSING",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.SELF_HANDLE_ERROR",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_EXTRA_MASOF_MISSING",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_EXTRA_AMOUNT_MISSING",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_USER_CANCELED",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_EXTRA_APIKEY_MISSING",
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.ERROR_EXTRA_HOLDER_NAME_MISSING" -> handleFailure(intent, listener)
                    "com.YaadPayments.YaadPay.YaadPaymentActivity.SELF_HANDLE_SUCCESS" -> handleSuccess(intent, listener)
                }

            }

        }

    }

}
