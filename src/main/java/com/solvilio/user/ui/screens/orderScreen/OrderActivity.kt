/*
 * Shows a pending order for the Vehicle passed in the launching Intent, lets the user approve or
 * cancel it or open the pro's profile, and closes the screen when a countdown runs out. After
 * binding the Vehicle to the layout, the activity either schedules two countdown warnings itself
 * or asks OrderPresenter.checkStatus, whose onUseCaseLoaded callback schedules them. The shared
 * CountdownTimerManager singleton calls back onFirstWarning and onSecondWarning; the activity
 * registers as its listener in onResume and clears it in onDestroy only if it is still registered.
 * Presenter results arrive through the OrderView callbacks, which hide the progress bar and then
 * navigate, show a dialog or finish.
 */
package com.solvilio.user.ui.screens.orderScreen

import app.activity.BaseActivity2
import app.models.SelectableItem
import app.models.Vehicle
import app.searchresults.formatBidCount
import app.searchresults.formatLastServiceDate
import app.searchresults.formatPriceLabel
import app.ui.ActionDialog
import app.ui.binding.ReviewDetailBinding
import app.util.ActivityExit
import app.util.CircleTransform
import app.util.Logger
import app.util.disable
import app.util.onClick
import analytics.AnalyticsTracker
import analytics.CountdownTimerManager
import analytics.CountdownTimerManager.WarningListener
import analytics.NotificationRouter
import analytics.SearchFlow
import com.solvilio.user.ui.screens.jobScreen.JobActivity
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity
import com.solvilio.user.ui.screens.proProfileScreen.ProProfileActivity.ProfileType
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.listeners.DataListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import model.Business
import model.NetworkError
import order.OrderPresenter
import order.OrderView
import resources.AnimRes
import resources.ResourceIdsSecondary
import ui.format.CancelJobType
import ui.format.CancelReason
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.Toast

class OrderActivity : BaseActivity2(), OrderView, WarningListener {
    /**
     * Holds the cancel popup while it is open; it is reset to null once a reason comes back, and
     * onTimeout dismisses it if it is still showing.
     */
    private var dialog: ActionDialog? = null
    /**
     * Listener read back from the timer manager right after registering in onResume; onDestroy
     * compares against it to tell whether this activity still owns the timers.
     */
    private var savedTimerListener: WarningListener? = null
    private val presenter = OrderPresenter(this)
    /**
     * Set in initWithUseCase before the click listeners are bound, so clicks, onProfileLoaded and
     * onOrderCompleted can read it; reading it before handleIntent runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var useCase: Vehicle
    private lateinit var binding: ReviewDetailBinding

    companion object {
        private val TAG = OrderActivity::class.java.simpleName

        fun getTagName() = TAG

        /**
         * handleIntent reads back the extras under these same keys; isRestore decides which branch
         * startTimer takes.
         */
        fun createIntent(activity: Activity, searchEngine: Vehicle, isRestore: Boolean): Intent =
            Intent(activity, OrderActivity::class.java).putExtra("searchEngine", searchEngine).putExtra("isRestore", isRestore)
    }
    /**
     * With no extras at all the screen closes at once instead of binding anything.
     */
    private fun handleIntent() {
        if (intent.extras != null) {
            if (intent.extras != null) {
                val isRestore = intent.getBooleanExtra("isRestore", false)
                val vehicle = intent.getParcelableExtra<Parcelable>("searchEngine") as Vehicle
                initWithUseCase(vehicle, isRestore)
            }
        } else {
            exitScreen()
        }
    }

    /**
     * Disposes the presenter before finishing; it is used for missing extras, a restored instance
     * and API errors.
     */
    private fun exitScreen() {
        presenter.dispose()
        finish()
        ActivityExit.exit(this, false)
    }

    /**
     * Some fields are assigned twice and the later value wins, so reviewCount ends up with the
     * formatBidCount text whatever batteryLevel is.
     */
    private fun bindUseCase(engine: Vehicle) {
        if (engine.batteryLevel != -1) binding.reviewCount.text = engine.batteryLevel.toString()
        binding.nameText.text = engine.fuelType
        binding.priceText.text = engine.model
        binding.dateText.text = engine.formatLastServiceDate()
        if (engine.batteryLevel != -1) binding.reviewCount.text = engine.batteryLevel.toString()
        binding.nameText.text = engine.fuelType
        binding.priceText.text = engine.model
        binding.phoneRow.setTitleAndIcon(engine.make, -1)
        binding.addressRow.setTitleAndIcon(
            engine.formatPriceLabel(applicationContext), -1
        )
        binding.dateText.text = engine.formatLastServiceDate()
        binding.reviewCount.text = engine.formatBidCount(applicationContext)
        // For example, a nickname of 4.5 gives "4.5", which becomes "4.50", while "4" is passed
        // unchanged; the second argument is true only when batteryLevel is positive.
        val rating = engine.nickname.toString()
        // Pad a three-character value with a trailing zero
        binding.starsView.setRating(
            if (rating.length == 3) rating + "0" else rating, engine.batteryLevel > 0
        )
        // The avatar is loaded only when color is non-null; it is circle-cropped, and the callback
        // makes it visible only on success.
        engine.color?.let {
            Picasso.get().load(it).transform(CircleTransform())
                .into(binding.avatarImage, ImageLoadCallback())
        }
    }

    /**
     * On error nothing changes, so the avatar keeps whatever visibility the layout gave it.
     */
    internal inner class ImageLoadCallback : Callback {
        override fun onSuccess() {
            binding.avatarImage.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {}
    }

    /**
     * The manager holds a single listener, so the screen that registered last receives the
     * warnings.
     */
    private fun setTimerListener(listener: WarningListener?) {
        CountdownTimerManager.getInstance().warningListener = listener
    }

    /**
     * Also called again from onUpdateFailed after a failed approval.
     */
    private fun bindClickListeners() {
        binding.callButton.onClick {
            showProgressBar()
            AnalyticsTracker.trackButtonClickWithCategory(
                "OrderPro - Approve Order",
                binding.callButton.text.toString(), useCase.vin
            )
            presenter.confirm(useCase.updatedAt, useCase.expiresAt)
            // Disabled after confirm so the order cannot be approved twice; onUpdateFailed
            // re-enables it.
            binding.callButton.disable()
        }

        binding.hoursText.onClick {
            showCancelDialog(useCase.updatedAt, useCase.expiresAt)
        }
        // The profile opens only when batteryLevel is zero or more; only this entry point shows
        // the progress bar.
        binding.reviewsLayout.onClick {
            if (useCase.batteryLevel >= 0) {
                showProgressBar()
                presenter.openProfile(useCase.expiresAt, useCase.doorCount)
            }
        }

        binding.nameText.onClick {
            if (useCase.batteryLevel >= 0) {
                presenter.openProfile(useCase.expiresAt, useCase.doorCount)
            }
        }

        binding.avatarImage.onClick {
            if (useCase.batteryLevel >= 0) {
                presenter.openProfile(useCase.expiresAt, useCase.doorCount)
            }
        }
    }

    private fun showOrderDialog() {
        // Posted to the UI thread so it can be called from a timer callback. While showMenu is
        // set, only showBack is flagged and the first-warning dialog is skipped.
        this.runOnUiThread {
            if (showMenu) {
                showBack = true
                return@runOnUiThread
            }
            sessionManager.setTitle(getString(ResourceIdsSecondary.firstWarningTitle))
                .setPrimaryText(getString(ResourceIdsSecondary.dialogButton)).setCancelable(true).build().setPrimaryListener {
                    Logger.debug(TAG, "onButtonClicked: mainbutton")
                }.show()
        }
    }

    /**
     * A reason code of -1 is tracked as a regret and changes nothing. Any other code cancels the
     * timers first, so no warning fires during the cancel request, and then calls cancelOrder.
     */
    private fun showCancelDialog(updatedAt: Long, expiresAt: Long) {
        dialog = DialogHelper.showOptionsPopup(this, CancelJobType.Search, object : DataListener {
            override fun onDataLoaded(cancelReason: CancelReason) {
                dialog = null
                if (cancelReason.code == -1) {
                    AnalyticsTracker.trackOperationalWithProId(
                        "OrderPro - CancelOrder - Regret",
                        expiresAt.toString()
                    )
                } else {
                    AnalyticsTracker.trackOperationalWithProId(
                        "OrderPro - CancelOrder - DidCancel",
                        expiresAt.toString()
                    )
                    CountdownTimerManager.getInstance().cancelTimers()
                    showProgressBar()
                    presenter.cancelOrder(updatedAt, cancelReason.code)
                }
            }

            // A popup error is tracked the same as a regret, but dialog is not cleared here.
            override fun onDataError() {
                AnalyticsTracker.trackOperationalWithProId(
                    "OrderPro - CancelOrder - Regret",
                    expiresAt.toString()
                )
            }
        })
    }

    /**
     * Both actions leave the screen the same way.
     */
    private fun showErrorDialog() {
        DialogHelper.showConfirmPopup(this,
            getString(ResourceIdsSecondary.orderRejectedMessage),
            null,
            getString(ResourceIdsSecondary.dialogButton),
            null,
            object : ActionDialog.TwoActionListener {
                override fun onFirstAction() {
                    ActivityExit.exit(this@OrderActivity, false)
                    finish()
                }

                override fun onSecondAction() {
                    ActivityExit.exit(this@OrderActivity, false)
                    finish()
                }
            })
    }

    /**
     * Does nothing while loading is set, but the timers are still cancelled below, outside the UI
     * block, so no later warning follows. The dialog cannot be dismissed, so its button is the
     * only way out.
     */
    private fun onTimeout() {
        this.runOnUiThread {
            if (loading) {
                return@runOnUiThread
            }
            dialog?.dismiss()
            sessionManager
                .setTitle(getString(ResourceIdsSecondary.orderTimeoutTitle))
                .setPrimaryText(getString(ResourceIdsSecondary.orderTimeoutButton))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setCloseHidden(true)
                .setPrimaryListener {
                    finish()
                    ActivityExit.exit(this, false)
                }
                .build()
                .show()
        }

        CountdownTimerManager.getInstance().cancelTimers()
    }

    override fun onApiError(error: NetworkError) {
        exitScreen()
    }

    /**
     * seatCount is the time left in seconds. For example, 300 schedules the first warning at
     * 180000 ms and the second at 300000 ms; 90 schedules only the second, at 90000 ms; zero or
     * less times out at once.
     */
    override fun onUseCaseLoaded(useCase: Vehicle) {
        if (useCase.seatCount > 0) {
            if (useCase.seatCount - 120 > 0) {
                CountdownTimerManager.getInstance()
                    .scheduleFirstWarning((useCase.seatCount - 120) * 1000L)
            }
            CountdownTimerManager.getInstance()
                .scheduleSecondWarning(useCase.seatCount * 1000L)
        } else {
            onTimeout()
        }
    }

    private fun initWithUseCase(useCase: Vehicle, shouldCheckStatus: Boolean) {
        this.useCase = useCase
        bindUseCase(useCase)
        startTimer(shouldCheckStatus, useCase)
        bindClickListeners()
    }

    /**
     * When shouldCheckStatus is true, this schedules the warnings directly without the zero check;
     * otherwise the status request answers through onUseCaseLoaded.
     */
    private fun startTimer(shouldCheckStatus: Boolean, useCase: Vehicle) {
        Logger.debug(TAG, "usecase: $useCase")
        if (shouldCheckStatus) {
            if (useCase.seatCount - 120 > 0) {
                CountdownTimerManager.getInstance()
                    .scheduleFirstWarning((useCase.seatCount - 120) * 1000L)
            }
            CountdownTimerManager.getInstance()
                .scheduleSecondWarning(useCase.seatCount * 1000L)
        } else {
            presenter.checkStatus(useCase.updatedAt)
        }
    }

    override fun onFirstWarning() {
        showOrderDialog()
    }

    override fun onSecondWarning() {
        onTimeout()
    }

    override fun onUpdateFailed(error: NetworkError) {
        hideProgressBar()
        onErrorMessage(error.errorCode.toString(), error.errorMessage)
        binding.callButton.isEnabled = true
        bindClickListeners()
    }

    /**
     * The cast throws ClassCastException if the item is not a Business.
     */
    override fun onProfileLoaded(profileUseCase: SelectableItem) {
        hideProgressBar()
        startActivity(
            ProProfileActivity.createIntentWithSearchId(
                this, ProfileType.LIMITED, profileUseCase as Business, this.useCase.updatedAt
            )
        )
        this.overridePendingTransition(AnimRes.transitionEnter, AnimRes.transitionExit)
    }

    override fun onRequestFailed(error: NetworkError) {
        hideProgressBar()
    }

    override fun onActionFailed(error: NetworkError) {
        hideProgressBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is not shown again; the screen is closed instead
        if (savedInstanceState != null) {
            exitScreen()
            return
        }
        binding = ReviewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleIntent()
    }

    /**
     * Timers are cancelled only when this activity is still the registered listener, so a screen
     * that registered later keeps its timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (CountdownTimerManager.getInstance().warningListener == savedTimerListener) {
            setTimerListener(null)
            CountdownTimerManager.getInstance().cancelTimers()
        }
    }

    /**
     * Re-registers on every resume, so the warnings come back to this screen after another screen
     * has taken them.
     */
    override fun onResume() {
        super.onResume()
        NotificationRouter.getInstance().detach(this)
        AnalyticsTracker.trackScreenView(
            OrderActivity::class.java.simpleName,
            binding.ratingText.text.toString()
        )
        setTimerListener(this)
        savedTimerListener = CountdownTimerManager.getInstance().warningListener
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only between onStart and onStop.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onOrderRejected() {
        hideProgressBar()
        showErrorDialog()
    }

    /**
     * Resets the search flow, then after 1000 ms opens JobActivity for this order and finishes,
     * giving the toast time to appear.
     */
    override fun onOrderCompleted() {
        hideProgressBar()
        SearchFlow.getInstance().reset()
        Toast.makeText(this, getString(ResourceIdsSecondary.orderCompletedMessage), Toast.LENGTH_SHORT).show()
        Handler().postDelayed({
            val intent = JobActivity.createIntent(
                this@OrderActivity,
                useCase.updatedAt, refreshUserDetails = true
            )
            startActivity(intent)
            finish()
        }, 1000)

    }

    /**
     * Back presses are swallowed, so the screen can be left only through its dialogs or presenter
     * results.
     */
    override
    fun onBackPressed() {}
}
