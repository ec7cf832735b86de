/*
 * Keeps the signed-in user's profile state in one shared instance and refreshes it from the
 * server. The user id and activation flag live in Preferences, where isLoggedIn() and
 * refreshUser() read them. refreshUser() fetches the user asynchronously and, on success, stores
 * addresses, the default address, the next job and the future-job count, then reports to the
 * ProfileListener. A successful refresh also hands any active search to SearchFlow and starts a
 * payment-methods fetch when PaymentMethodsManager reports it is not loaded.
 */
package analytics;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.Logger;

import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.GetUserResponse;
import com.solvilio.user.utils.ProApp;

import java.util.List;

import model.Job;
import model.NetworkError;
import model.UserAddress;

public class UserProfile {
    private static final String TAG = "p";
    private static UserProfile instance;
    private UserAddress defaultAddress;
    private Job nextJob;
    private int futureJobsNum;
    private boolean testProfile;
    private boolean profileBlocked;
    private boolean hasPendingAction;
    private ProfileListener listener;
    private List addresses;
    private Job activeJob;
    private Preferences preferences;


    private UserProfile() {
        // Preferences are bound to the application context once, on the first getInstance() call.
        preferences = Preferences.getInstance(ProApp.getAppContext());
    }

    public static UserProfile getInstance() {
        if (instance == null) instance = new UserProfile();
        return instance;
    }

    private void setDefaultAddress(UserAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }


    public void clearSession() {
        // Removes only the stored keys; in-memory fields such as nextJob and defaultAddress keep
        // their values.
        preferences.remove(Preferences.PrefKey.UserId);
        preferences.remove(Preferences.PrefKey.Activated);
        preferences.remove(Preferences.PrefKey.JwtToken);
    }

    public Job getNextJob() {
        return nextJob;
    }

    public UserAddress getDefaultAddress() {
        return defaultAddress;
    }

    public ProfileListener getListener() {
        return listener;
    }

    public Job getActiveJob() {
        return activeJob;
    }

    public int getFutureJobsNum() {
        return futureJobsNum;
    }


    public void refreshUser() {
        long userId = preferences.getLong(Preferences.PrefKey.UserId);
        // A stored id of -1 skips the request with no listener call, while isLoggedIn() applies a
        // stricter test requiring an id above zero.
        if (userId == -1)
            return;
        ApiClient.getInstance().getApiService().getUser(userId)
                .enqueue(new ApiCallback() {
                    @Override
                    public void deliverError(NetworkError error) {
                        Logger.debug(TAG, "onFailure2: " + error.getErrorCode());
                        // Errors reach only the listener; cached profile fields stay unchanged.
                        if (listener != null)
                            listener.onProfileError(
                                    error.getErrorCode(), error.getErrorMessage());
                    }

                    @Override
                    public void deliverResponse(BaseResponse response) {
                        handleUserResponse((GetUserResponse) response);
                    }

                    public void handleUserResponse(GetUserResponse response) {

                        ProApp.getInstance().setInForeground(false);
                        setAddresses(response.getAddresses());
                        setDefaultAddress(response.getDefaultAddress());

                        // A blocked profile is only reported to the listener. profileBlocked is
                        // not updated here and keeps whatever setProfileBlocked() last set.
                        if (response.isProfileBlocked() && listener != null)
                            listener.onProfileBlocked();

                        // testProfile only ever turns on here, so a later response without the
                        // flag leaves it true.
                        if (response.isTestProfile())
                            testProfile = true;
                        Job nextJob = response.getNextJob();
                        setNextJob(nextJob);
                        UserProfile.getInstance().setFutureJobsNum(response.getFutureJobsNum());

                        // activeJob is updated only when a listener is set. Without one it keeps
                        // its earlier value, while nextJob still changes.
                        if (listener != null) {
                            listener.onJobsLoaded(response.getFutureJobsNum(), nextJob);
                            activeJob = nextJob;
                        }

                        // The active search is copied into SearchFlow even without a listener;
                        // only the notification needs one.
                        if (response.getActiveSearch() != null) {
                            SearchFlow.getInstance().setActiveSearch(response.getActiveSearch());
                            if (listener != null) listener.onActiveSearch();
                        }
                        if (response.getActivePayment() != null) {
                            if (listener != null)
                                listener.onActivePayment(response.getActivePayment());
                        }

                        PaymentMethodsManager paymentMethodsManager = PaymentMethodsManager.INSTANCE;

                        // Fetches the complete payment-method list unless the manager already
                        // reports it loaded, so repeated refreshes do not refetch it.
                        if (!paymentMethodsManager.isLoaded()) {
                            paymentMethodsManager.fetchPaymentMethods(
                                    PaymentMethodsManager.PaymentListType.COMPLETE,
                                    -1,
                                    null, null, null);
                        }
                    }
                });
    }

    public long getUserId() {
        // Looks up Preferences through the application context on each call rather than through
        // the cached field, and reads the same key that refreshUser() uses.
        return Preferences.getInstance(ProApp.getAppContext()).getLong(Preferences.PrefKey.UserId);
    }

    public boolean hasDefaultAddress() {
        // Requires both a default address and a valid location in it.
        return defaultAddress != null && defaultAddress.hasValidLocation();
    }

    public boolean isTestProfile() {
        return testProfile;
    }

    public boolean isProfileBlocked() {
        return profileBlocked;
    }

    public boolean isLoggedIn() {
        long userId = preferences.getLong(Preferences.PrefKey.UserId);
        boolean activated = preferences.getFlag(Preferences.PrefKey.Activated);
        // Needs both a positive stored id and the Activated flag, and clearSession() removes both.
        return (userId > 0) && activated;
    }

    public void setNextJob(Job nextJob) {
        this.nextJob = nextJob;
    }


    public void setPendingAction(boolean hasPendingAction) {
        this.hasPendingAction = hasPendingAction;
    }

    public void setListener(ProfileListener listener) {
        this.listener = listener;
    }

    public void setFutureJobsNum(int futureJobsNum) {
        this.futureJobsNum = futureJobsNum;
    }

    public void setProfileBlocked(boolean profileBlocked) {
        this.profileBlocked = profileBlocked;
    }


    public interface ProfileListener {
        void onJobsLoaded(int jaltaVoNum, Job nextJob);

        void onActiveSearch();

        void onProfileError(int errorCode, String errorMessage);

        void onActivePayment(Job activePayment);

        void onProfileBlocked();
    }


    public void setAddresses(List addresses) {
        this.addresses = addresses;
    }
}
