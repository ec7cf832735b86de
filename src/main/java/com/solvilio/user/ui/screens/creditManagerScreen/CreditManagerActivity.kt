/*
 * Lists the user's payment methods and lets them add a card through an embedded web page, with the
 * presenter doing the loading and answering through the CreditManagerView callbacks. Tapping the
 * frame opens the page for the current user. When the page reports a result, the web view is
 * hidden and the presenter is marked for refresh. The presenter is attached in onStart,
 * onNewIntent and onActivityResult, and detached in onStop and onDestroy. A duration change must
 * be confirmed in a dialog before the presenter is called.
 */
package com.solvilio.user.ui.screens.creditManagerScreen

import app.ui.adapters.PaymentMethodAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.BaseActivity2
import com.solvilio.user.utils.DialogHelper
import creditmanager.CreditManagerPresenter
import creditmanager.CreditManagerView
import app.ui.binding.DetailsWithListBinding
import app.ui.ActionDialog
import app.models.BaseModel
import app.models.DurationListener
import analytics.UserProfile
import app.util.DialogUtils
import app.util.Logger
import app.util.ViewUtils
import app.slack.Callback
import app.slack.WebViewLoader

class CreditManagerActivity : BaseActivity2(), CreditManagerView, DurationListener {

    private val TAG = CreditManagerActivity::class.java.simpleName
    private lateinit var binding: DetailsWithListBinding
    /**
     * One presenter serves the whole activity lifetime; the lifecycle methods attach and detach
     * this activity to it.
     */
    private val presenter = CreditManagerPresenter(this)

    lateinit var adapter: PaymentMethodAdapter
    /**
     * This is the list given to the adapter; results are cleared and refilled into it in place,
     * and the adapter is then notified.
     */
    private val paymentMethods = ArrayList<BaseModel>()

    private fun loadPaymentWebView() {
        val userId = UserProfile.getInstance().userId
        // A user id of -1 is treated as no user, so nothing loads and the tap does nothing.
        if (userId != -1L) {
            WebViewLoader.load(
                binding.web, userId,
                object : Callback<Any> {
                    override fun onComplete() {
                        Logger.logError(TAG, "isError")
                    }

                    override fun onResult(value: Any) {
                        // The cast assumes the loader delivers a String; any other type throws
                        // ClassCastException.
                        onPageLoaded(value as String)
                    }

                    private fun onPageLoaded(url: String) {
                        showProgressBar()
                        binding.web.visibility = View.GONE
                        presenter.setRefreshRequired(true)
                    }
                })
        }
    }

    private fun setupAddCardButton() {
        ViewUtils.onClick(binding.frame) { loadPaymentWebView() }
    }

    private fun setupPaymentList() {
        adapter = PaymentMethodAdapter(paymentMethods, layoutInflater, this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    override fun onCodeError(code: Int, message: String?) {
        hideProgressBar()
        DialogUtils.showErrorDialog(this, code, null)
    }

    override fun onMessage(message: String?) {
        hideProgressBar()
        DialogUtils.showMessage(this, message)
    }

    override fun onRetryError(code: Int, message: String?) {
        hideProgressBar()
    }

    override fun onPaymentMethodsLoaded(methods: List<BaseModel>) {
        hideProgressBar()

        for (m in methods) {
            // Every loaded method gets version code 23 before it is shown.
            m.setVersionCode(23)
        }

        // The list is only ever made visible here, so an empty result leaves it as it was,
        // possibly visible but empty.
        if (methods.size > 0) binding.list.visibility = View.VISIBLE
        paymentMethods.clear()

        paymentMethods.addAll(methods)
        adapter.notifyDataSetChanged()
    }

    override fun onUnknownError(errorCode: Int, errorMessage: String?) {
        hideProgressBar()
    }

    override fun onDurationChanged(mUserPaymentMethodId: Long) {
        // The presenter is called only on the first action; the second action does nothing.
        DialogHelper.showCreditManagerConfirm(this, object : ActionDialog.TwoActionListener {
            override fun onFirstAction() {
                showProgressBar()
                presenter.confirmDuration(mUserPaymentMethodId)
            }

            override fun onSecondAction() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a missing data intent, are ignored.
        if (requestCode == 923 && data != null) {
            showProgressBar()
            // The view is attached again before the result is handed over, so the presenter has a
            // view to report to.
            presenter.attachView(this)
            presenter.handleResult(data)
        }
    }

    override fun onBackPressed() {
        if (binding.web.visibility == View.VISIBLE) {
            // The page is blanked before hiding, so Back first closes the web view and only a
            // second Back leaves the screen.
            binding.web.loadUrl("about:blank")
            binding.web.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsWithListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupPaymentList()
        setupAddCardButton()
        // The refresh flag starts false; a new intent or a loaded page sets it true.
        presenter.setRefreshRequired(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onNewIntent(intent: Intent?) {
        // With the flags from createIntent, an instance already on top receives the new intent
        // here instead of being recreated.
        super.onNewIntent(intent)
        presenter.attachView(this)
        presenter.setRefreshRequired(true)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    companion object {
        fun createIntent(baseMenuActivity: BaseActivity2): Intent {
            val intent = Intent(baseMenuActivity, CreditManagerActivity::class.java)
            // Together these flags bring an existing instance forward instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }
    }
}
