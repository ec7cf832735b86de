package searchsummary

import android.app.Activity
import analytics.UserProfile
import com.solvilio.user.utils.ProApp
import model.Job

/**
 * Takes the user profile callbacks for a screen that is not a BaseActivity2, while attached: an
 * active search reported by the server is handed to the screen.
 */
class LifecycleTracker(private val screen: RefreshableScreen) : UserProfile.ProfileListener {

    /**
     * Like BaseActivity2.onResume, the user is reloaded only when the app has come back to the
     * foreground.
     */
    fun attach(activity: Activity) {
        UserProfile.getInstance().setListener(this)
        if ((activity.application as ProApp).isInForeground) UserProfile.getInstance().refreshUser()
    }

    /**
     * Leaves a listener set by another screen in place.
     */
    fun detach() {
        if (UserProfile.getInstance().listener === this) UserProfile.getInstance().setListener(null)
    }

    override fun onActiveSearch() = screen.onRefreshRequested()

    override fun onJobsLoaded(jaltaVoNum: Int, nextJob: Job?) {}

    override fun onProfileError(errorCode: Int, errorMessage: String?) {}

    override fun onActivePayment(activePayment: Job?) {}

    override fun onProfileBlocked() {}
}
