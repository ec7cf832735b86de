package verification

/** The screen PhoneVerificationPresenter reports to. */
interface PhoneVerificationView {
    fun showError(code: Int, message: String?)

    fun onVerificationCodeSent()

    fun onPhoneVerified()
}
