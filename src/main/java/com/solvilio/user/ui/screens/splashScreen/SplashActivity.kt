/*
 * Shows the animated splash logo and then routes to a promotion, the categories screen or
 * verification. onCreate either starts device registration, whose JWT callbacks call
 * routeFromIntent, or sets pendingNavigation so that onStart routes instead. Routing checks the
 * intent for a push message, then the user's activation state. Categories arrive through the view
 * model's LiveData and open after a delay, and an error or an empty list shows a retry dialog. A
 * separate path updates the security provider: an activity result sets a flag, onPostResume starts
 * the async install, and success registers and routes after 500 ms.
 */
package com.solvilio.user.ui.screens.splashScreen

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.push.PushPayloadViewModel
import app.push.PushUtils
import app.push2.PushNavigator
import app.ui.ActionDialog
import app.ui.binding.ImageTextRowBinding2
import analytics.DeviceRegistrar
import analytics.Preferences
import animation.getActivityOptionsBundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable as FrameAnimationDrawable
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.solvilio.user.ui.screens.categoriesScreen.CategoriesActivity
import com.solvilio.user.ui.screens.verificationScreen.VerificationActivity
import com.solvilio.user.utils.DialogHelper
import com.solvilio.user.utils.ProApp
import error.report.ErrorReporter
import resources.AnimRes
import resources.DrawableRes
import resources.ResourceIdPair
import resources.ResourceIdsSecondary

class SplashActivity : BaseActivity(),
    DeviceRegistrar.JwtListener,
    ProviderInstaller.ProviderInstallListener {

    private lateinit var binding: ImageTextRowBinding2
    private val tag = SplashActivity::class.java.simpleName
    private lateinit var viewModel: PushPayloadViewModel
    private lateinit var userPrefs: Preferences
    /**
     * Set when registration is not started in onCreate or once categories load, so onStart does
     * the routing instead of a JWT callback; cleared when verification opens.
     */
    private var pendingNavigation = false
    /**
     * Set by a result for providerRequestCode; onPostResume reads it once, starts the async
     * provider install and clears it.
     */
    private var providerInstallPending = false
    /**
     * Non-null while the retry dialog is shown, so further errors do not open a second one; the
     * retry action sets it back to null.
     */
    private var dialog: ActionDialog? = null
    /**
     * Passed to showErrorDialogFragment so that the matching result can be recognised in
     * onActivityResult.
     */
    private val providerRequestCode = 10001
    /**
     * Delay before opening categories or verification, and before observing categories on the
     * single-activity path.
     */
    private val splashDelayMillis = 1_200L
    /**
     * Main-looper handler kept as a field so onStop can cancel the delayed screen launches;
     * callbacks posted through new Handler() instances are not removed there.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun supportsActivityTransitions() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    private fun isSceneTransitionEnabled() = window.hasFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

    /**
     * Custom enter and exit animations are applied only below Lollipop, where activity transitions
     * are not supported.
     */
    private fun applyTransition() {
        if (!supportsActivityTransitions()) {
            overridePendingTransition(
                AnimRes.enter,
                AnimRes.exit
            )
        }
    }

    private fun continueAfterProviderInstall() {
        PushUtils.registerDeviceIfNeeded(userPrefs)
        routeFromIntent()
    }

    private fun routeFromIntent() {
        val intent = intent
        // A push message in the intent, or an activity that is already finishing, goes to
        // routeToNextScreen; otherwise the login state picks the next screen.
        if (PushUtils.hasPushMessage(intent) || isFinishing) {
            routeToNextScreen()
        } else {
            checkLoginState()
        }
    }

    private fun routeToNextScreen() {
        val intent = intent
        // When a push should be opened, the method returns here even if no payload could be read,
        // so neither categories nor finish run.
        if (PushUtils.shouldOpenPush(intent)) {
            PushUtils.getPushMessage(intent)?.let { payload ->
                PushNavigator.openPromotion(payload, this@SplashActivity)
            }
            return
        }

        // On a single-activity stack, categories are observed after 1200 ms; otherwise the splash
        // simply closes.
        if (ProApp.getInstance().isSingleActivityStack) {
            Handler().postDelayed({ observeCategories() }, splashDelayMillis)
        } else {
            finish()
        }
    }

    /**
     * Acts only once Glide has set a GIF drawable; restart true rewinds to the first frame, while
     * false resumes from the current frame.
     */
    private fun animateLogo(restart: Boolean) {
        val drawable = binding.startImage.drawable
        if (drawable is FrameAnimationDrawable) {
            if (restart) {
                drawable.startFromFirstFrame()
            }
            drawable.start()
        }
    }

    private fun showErrorDialog() {
        // Guards against stacking dialogs when several error emissions arrive.
        if (dialog == null) {
            dialog = DialogHelper.showTwoButtonPopup(
                this,
                getString(ResourceIdsSecondary.errorTitle),
                getString(ResourceIdsSecondary.errorMessage),
                getString(ResourceIdsSecondary.retry),
                null,
                -1,
                false,
                false,
                object : ActionDialog.TwoActionListener {
                    override fun onFirstAction() {
                        dialog?.dismiss()
                        animateLogo(false)
                        dialog = null
                        // Retry resumes the logo and subscribes to the categories LiveData again.
                        observeCategories()
                    }

                    override fun onSecondAction() {}
                }
            )
        }
    }

    private fun observeCategories() {
        // The observer is bound to this activity's lifecycle, so emissions are delivered only
        // while it is started.
        viewModel.payloads.observe(this) { wrapper ->
            hideProgressBar()
            if (wrapper.errorData != null) {
                // On error the logo stops but stays visible behind the dialog; data is still
                // checked afterwards.
                stopLogoAnimation(true)
                showErrorDialog()
            }
            // Null data does nothing more, an empty list shows the retry dialog, and a non-empty
            // list opens categories after 1200 ms on the field handler.
            val categories = wrapper.data as List<*>?
            if (categories != null) {
                if (categories.size > 0) {
                    // If the activity stops before the delayed launch, onStop drops it and this
                    // flag makes onStart route again.
                    pendingNavigation = true
                    handler.postDelayed({ openCategories(categories) }, splashDelayMillis)
                } else {
                    showErrorDialog()
                }
            }
        }
    }

    /**
     * Hides the logo, passes the loaded list to the categories screen with a custom animation and
     * closes the splash.
     */
    private fun openCategories(categories: List<*>) {
        stopLogoAnimation(false)
        startActivity(CategoriesActivity.createIntent(this, categories, true))
        overridePendingTransition(AnimRes.enter, AnimRes.exit)
        finish()
    }

    private fun checkLoginState() {
        // Activated users wait for categories, and all others are sent to verification after the
        // splash delay.
        val activated = PushUtils.isUserActivated(userPrefs)
        if (activated) {
            observeCategories()
        } else {
            scheduleVerification()
        }
    }

    private fun loadLogo() {
        val request = Glide.with(this).asGif().load(ResourceIdPair.splashAnimation)
        request.into(binding.startImage)
    }

    private fun scheduleVerification() {
        handler.postDelayed({ openVerification() }, splashDelayMillis)
    }

    /**
     * Clears pendingNavigation so onStart does not route again; unlike openCategories, it leaves
     * the splash open.
     */
    private fun openVerification() {
        stopLogoAnimation(false)
        pendingNavigation = false
        if (supportsActivityTransitions() && isSceneTransitionEnabled()) {
            try {
                // Scene-transition options are used only while the window has focus; if
                // startActivity throws, the error is reported and the screen opens without
                // options.
                if (hasWindowFocus()) {
                    startActivity(
                        VerificationActivity.newIntent(this),
                        getActivityOptionsBundle()
                    )
                } else {
                    startActivity(VerificationActivity.newIntent(this))
                }
            } catch (e: Exception) {
                ErrorReporter.reportTransitionError(e)
                startActivity(VerificationActivity.newIntent(this))
            }
        } else {
            startActivity(VerificationActivity.newIntent(this))
            applyTransition()
        }
    }

    /**
     * Does nothing when the image has no drawable; keepVisible false also hides the image.
     */
    private fun stopLogoAnimation(keepVisible: Boolean) {
        binding.startImage.drawable?.let { drawable ->
            if (drawable is FrameAnimationDrawable) {
                drawable.stop()
            }
            if (!keepVisible) {
                binding.startImage.visibility = View.GONE
            }
        }
    }

    /**
     * Login success and failure take the same path: register the device if needed, then route.
     */
    override fun onLoggedIn() {
        PushUtils.registerDeviceIfNeeded(userPrefs)
        routeFromIntent()
    }

    override fun onLoginFailed() {
        PushUtils.registerDeviceIfNeeded(userPrefs)
        routeFromIntent()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only sets a flag; the install itself waits until onPostResume.
        if (requestCode == providerRequestCode) {
            providerInstallPending = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate and before any content view is set, as the splashscreen
        // library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Finishes before any layout, view model or preferences are set up; return stops the rest
        // of onCreate.
        if (PushUtils.isLaunchedFromLauncher(this, intent)) {
            finish()
            return
        }
        window.setBackgroundDrawableResource(DrawableRes.splashBackground)
        binding = ImageTextRowBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        loadLogo()
        viewModel = ViewModelProvider(this).get(PushPayloadViewModel::class.java)
        userPrefs = Preferences.getInstance(applicationContext)
        // For an activated customer, routing waits for the JWT callbacks; otherwise
        // pendingNavigation hands it to onStart.
        if (PushUtils.isCustomerActivated(userPrefs)) {
            PushUtils.registerDevice(applicationContext, userPrefs, this)
        } else {
            PushUtils.registerDeviceIfNeeded(userPrefs)
            pendingNavigation = true
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (providerInstallPending) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        // The flag is cleared on every resume, so each activity result triggers at most one
        // install attempt.
        providerInstallPending = false
    }

    override fun onProviderInstallFailed(
        errorCode: Int,
        result: Intent?
    ) {
        GoogleApiAvailability.getInstance().let { availability ->
            if (availability.isUserResolvableError(errorCode)) {
                availability.showErrorDialogFragment(
                    this,
                    errorCode,
                    providerRequestCode
                )
            }
        }
    }

    override fun onProviderInstalled() {
        Handler().postDelayed({ continueAfterProviderInstall() }, 500L)
    }

    override fun onStart() {
        super.onStart()
        // Runs on the first start after onCreate, and again after a restart if a categories launch
        // was scheduled but not yet shown.
        if (pendingNavigation) {
            routeFromIntent()
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the pending screen launches so they do not fire while stopped.
        handler.removeCallbacksAndMessages(null)
        // Stopping also hides the logo; animateLogo does not make it visible again.
        stopLogoAnimation(false)
    }
}
