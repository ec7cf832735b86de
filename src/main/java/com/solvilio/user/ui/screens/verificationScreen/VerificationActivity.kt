/*
 * Phone verification in two steps. A number that passes the phone pattern starts a code request
 * through the presenter. The code field and verify button appear only after
 * onVerificationCodeSent, and codeSent records which step is showing. Each request shows the
 * progress bar first, and each callback hides it before updating the screen.
 */
package com.solvilio.user.ui.screens.verificationScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import analytics.AnalyticsTracker
import app.activity.BaseActivity2
import com.solvilio.user.R
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity
import verification.PhoneVerificationPresenter
import verification.PhoneVerificationView
import verification.SendSmsButtonMode
import verification.buttonLabel
import verification.pressSendCellphoneEvent
import verification.pressSendCellphoneInvalidEvent
import verification.pressSendCellphoneValidEvent
import verification.setSendSmsButtonVisible

/**
 * Phone verification: the phone number, the SMS code request, the code, then verification. A
 * verified user goes on to Categories, or back to the caller with RESULT_OK when opened for a
 * result.
 */
class VerificationActivity : BaseActivity2(), PhoneVerificationView {

    private lateinit var presenter: PhoneVerificationPresenter
    private lateinit var root: ConstraintLayout
    private lateinit var phoneInput: EditText
    private lateinit var sendCodeButton: Button
    private lateinit var codeInput: EditText
    private lateinit var verifyButton: Button
    private lateinit var errorText: TextView
    private var codeSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutInflater.inflate(R.layout.activity_verification, null))
        root = findViewById(R.id.verificationRoot)
        phoneInput = findViewById(R.id.phoneInput)
        sendCodeButton = findViewById(R.id.sendCodeButton)
        codeInput = findViewById(R.id.codeInput)
        verifyButton = findViewById(R.id.verifyButton)
        errorText = findViewById(R.id.verificationError)

        presenter = PhoneVerificationPresenter(this)
        // The preferences are injected before the click listeners are set, so no request can reach
        // the presenter without them.
        presenter.injectUserPrefs(preferences)

        sendCodeButton.text = buttonLabel
        sendCodeButton.setOnClickListener { onSendCodeClick() }
        verifyButton.setOnClickListener { onVerifyClick() }
        // A changed number needs a new code, so the send button comes back.
        phoneInput.doAfterTextChanged { if (codeSent) showCodeStep(false) }
    }

    private fun onSendCodeClick() {
        // The press is tracked before validation. Each tap therefore logs this event plus exactly
        // one of the invalid or valid events.
        AnalyticsTracker.trackOperational(pressSendCellphoneEvent)
        val phoneNumber = phoneInput.text.toString().trim()
        // Numbers are trimmed before matching. An empty or non-matching number shows the
        // invalid-phone message with code -1 and sends nothing.
        if (!Patterns.PHONE.matcher(phoneNumber).matches()) {
            AnalyticsTracker.trackOperational(pressSendCellphoneInvalidEvent)
            showError(-1, getString(R.string.verification_invalid_phone))
            return
        }
        AnalyticsTracker.trackOperational(pressSendCellphoneValidEvent)
        // A previous error is hidden so it does not stay on screen next to the progress bar of the
        // new request.
        errorText.visibility = View.GONE
        showProgressBar()
        presenter.requestVerificationCode(phoneNumber)
    }

    private fun onVerifyClick() {
        val code = codeInput.text.toString().trim()
        // A blank code does nothing: no error shown, no progress bar, no request.
        if (code.isEmpty()) {
            return
        }
        errorText.visibility = View.GONE
        showProgressBar()
        presenter.verifySmsCode(code)
    }

    private fun showCodeStep(show: Boolean) {
        // The flag is set first, because the text watcher reads it. Going back to the first step
        // sets it false, so later edits do nothing until another code is sent.
        codeSent = show
        root.setSendSmsButtonVisible(if (show) SendSmsButtonMode.HideSendSmsBtn else SendSmsButtonMode.ShowSendSmsBtn, null)
        sendCodeButton.visibility = if (show) View.GONE else View.VISIBLE
        codeInput.visibility = if (show) View.VISIBLE else View.GONE
        verifyButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(code: Int, message: String?) {
        hideProgressBar()
        // A null or empty message falls back to the generic verification error text.
        errorText.text = if (message.isNullOrEmpty()) getString(R.string.verification_error) else message
        errorText.visibility = View.VISIBLE
    }

    override fun onVerificationCodeSent() {
        hideProgressBar()
        showCodeStep(true)
        codeInput.requestFocus()
    }

    override fun onPhoneVerified() {
        hideProgressBar()
        // The screen finishes in both cases, so going back never returns to verification after
        // success.
        if (intent.getBooleanExtra(EXTRA_FOR_RESULT, false)) {
            setResult(RESULT_OK)
        } else {
            startActivity(CategoriesActivity.createIntent(this, null, false))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {
        /**
         * Key of the boolean extra that newIntent writes and onPhoneVerified reads; an intent
         * without it reads as false.
         */
        private const val EXTRA_FOR_RESULT = "forResult"

        /** forResult: return RESULT_OK to the caller instead of opening Categories. */
        fun newIntent(context: Context, forResult: Boolean = false): Intent {
            // The default false makes a plain start open Categories after verification.
            return Intent(context, VerificationActivity::class.java).putExtra(EXTRA_FOR_RESULT, forResult)
        }
    }
}
