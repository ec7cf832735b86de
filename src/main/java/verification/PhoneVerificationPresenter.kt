/*
 * Drives phone-number verification for a view. It asks the server to send an SMS code for a
 * number, then submits the code the user enters and, on success, stores the activation state, user
 * id and token. Both calls use the device id kept in Preferences. When that id is 0,
 * requestVerificationCode first fetches a Firebase messaging token, registers the device through
 * DeviceRegistrar and then calls itself again. injectUserPrefs must run before either request,
 * because reading the lateinit userPrefs earlier throws. Results reach the view only while one is
 * attached, and detachView clears it so that late callbacks are dropped.
 */
package verification

import app.network.ApiCallback
import app.base.BaseDelegate
import analytics.AnalyticsTracker
import analytics.DeviceRegistrar
import analytics.Preferences
import analytics.Preferences.PrefKey
import api.request.PhoneNumberRequest
import app.network.ApiClient
import app.util.DialogUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.solvilio.user.data.httpNew.responses.BaseResponse
import com.solvilio.user.data.httpNew.responses.VerifyPhoneNumberResponse
import com.solvilio.user.utils.ProApp
import model.NetworkError

class PhoneVerificationPresenter constructor(private var view: PhoneVerificationView?) : BaseDelegate<PhoneVerificationView>(view) {
    lateinit var userPrefs: Preferences

    override fun attachView(viewManager: PhoneVerificationView) {
        view = viewManager
    }

    override fun detachView() {
        view = null
    }

    fun injectUserPrefs(userPrefs: Preferences) {
        this.userPrefs = userPrefs
    }

    fun requestVerificationCode(phoneNumber: String) {
        val phoneNumberRequest = PhoneNumberRequest(phoneNumber)

        // First check if the device is registered, if it's not, register it
        val serializedDeviceId = userPrefs.getInt(PrefKey.SerializedDeviceId)

        if (serializedDeviceId != 0) {
            val call = ApiClient.getInstance().apiService.updateSmsCode(
                    serializedDeviceId,
                    phoneNumberRequest)

            call.enqueue(object : ApiCallback<BaseResponse>() {

                override fun deliverError(error: NetworkError) {
                    view?.showError(error.errorCode, error.errorMessage)
                }

                override fun deliverResponse(response: BaseResponse) {
                    view?.onVerificationCodeSent()
                }
            })
        } else {
            // On success the device is registered, and then the whole request is retried.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> this.onTokenReceived(phoneNumber, token) }
                    .addOnFailureListener { view?.showError(-1, "") }

        }
    }

    private fun onTokenReceived(phoneNumber: String, deviceToken: String) {
        DeviceRegistrar.getInstance().createDevice(deviceToken, object : DeviceRegistrar.RegistrationListener {
            override fun onSuccess() {
                // The retry reads the device id again, and if it is still 0, another token fetch
                // and registration follow.
                requestVerificationCode(phoneNumber)
            }

            override fun onFailure() {
                view?.showError(-1, "")
                // On failure, the view error is followed by an error dialog on the app's current
                // activity.
                DialogUtils.showErrorDialog(ProApp.getInstance().currentActivity, 1001, null)
            }
        })
    }

    fun verifySmsCode(smsCode: String) {
        val serializedDeviceId = userPrefs.getInt(PrefKey.SerializedDeviceId)

        // With a device id of 0, nothing is sent and the view gets no callback.
        if (serializedDeviceId != 0) {

            val call = ApiClient.getInstance().apiService.verifyPhoneNumber(
                    serializedDeviceId,
                    Integer.parseInt(smsCode))

            call.enqueue(object : ApiCallback<VerifyPhoneNumberResponse>() {
                override fun deliverError(error: NetworkError) {
                    view?.showError(error.errorCode, error.errorMessage)
                }

                override fun deliverResponse(response: VerifyPhoneNumberResponse) {
                    onVerifySuccess(response)
                }

                // The flags, user id and JWT are written to preferences before
                // ApiClient.loadJwtHeader is called, and the view is notified only after both
                // steps.
                fun onVerifySuccess(response: VerifyPhoneNumberResponse) {
                    AnalyticsTracker.trackOperational(checkSmsValidEvent)

                    ProApp.getInstance().setSkipNextBackground(true)
                    userPrefs.setFlag(PrefKey.Activated, true)
                    userPrefs.setLong(PrefKey.UserId, response.userId)
                    userPrefs.setString(PrefKey.JwtToken, response.jwtToken)

                    // Update ApiClient
                    ApiClient.getInstance().loadJwtHeader()

                    view?.onPhoneVerified()
                }
            })
        }
    }
}
