/*
 * Registers this device and its Firebase Cloud Messaging token with the backend and stores the
 * results in Preferences. register picks the path: a stored, activated customer gets a JWT
 * request. Otherwise the token is saved, and the device is updated if a server device ID is stored
 * or created if not. requestFcmToken fetches a token and always takes the create path with a
 * DeviceRegistrarCallback, whose success clears session state and calls back in to fire the reset
 * listener. A single lazily created instance holds the registered flag and reset listener shared
 * by these steps.
 */
package analytics;

import android.os.Build;
import android.os.Handler;
import android.provider.Settings.Secure;

import com.google.firebase.messaging.FirebaseMessaging;
import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.data.httpNew.responses.CreateDeviceResponse;
import com.solvilio.user.data.httpNew.responses.GetJwtResponse;
import com.solvilio.user.utils.ProApp;

import analytics.Preferences.PrefKey;
import api.request.CreateDeviceRequest;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.util.Logger;
import model.NetworkError;

public class DeviceRegistrar {
    private static final String TAG = "e";
    /**
     * Shared instance, set on the first getInstance call.
     */
    private static DeviceRegistrar instance;
    private ProApp app = ProApp.getInstance();
    /**
     * Set to true only after a successful create or update response, and never set back to false
     * in this class.
     */
    private boolean registered;
    /**
     * Receives the reset signal after a successful create; resetDeviceWhenReady waits until this
     * is set.
     */
    private ResetListener resetListener;
    /**
     * Field initializers run in declaration order, so app is already assigned when this line reads
     * its application context.
     */
    private Preferences prefs = Preferences.getInstance(this.app.getApplicationContext());

    /**
     * Callbacks for fetchJwt. The listener may be null, in which case results are only stored.
     */
    public interface JwtListener {
        void onLoggedIn();

        void onLoginFailed();
    }

    public interface RegistrationListener {
        void onFailure();

        void onSuccess();
    }

    public interface ResetListener {
        void onReset();
    }

    private DeviceRegistrar() {
    }

    public static DeviceRegistrar getInstance() {
        if (instance == null) {
            instance = new DeviceRegistrar();
        }
        return instance;
    }

    private void registerDevice(String fcmToken) {
        createDevice(fcmToken, new DeviceRegistrarCallback(this));
    }

    /**
     * Fires the reset listener if one is set. Otherwise it reposts itself every 200 ms until
     * setResetListener supplies one. new Handler() binds to the calling thread's Looper, so this
     * must run on a thread that has one.
     */
    private void resetDeviceWhenReady() {
        if (resetListener != null) {
            Logger.debug(TAG, "resetDevice: has listener...");
            resetListener.onReset();
            return;
        }
        Logger.debug(TAG, "resetDevice: no listener");
        // Retry until a reset listener has been set
        new Handler().postDelayed(() -> resetDeviceWhenReady(), 200);
    }

    /**
     * Package-private entry point that DeviceRegistrarCallback calls after a successful create.
     */
    void resetDeviceFromListener() {
        resetDeviceWhenReady();
    }

    /**
     * Stores the token together with the current ANDROID_ID. Both writes use commit, so they are
     * on disk before the server request is built.
     */
    private void saveDeviceToken(String deviceToken) {
        this.prefs.setString(PrefKey.DeviceToken, deviceToken);
        this.prefs.setString(PrefKey.DeviceId, Secure.getString(this.app.getContentResolver(), "android_id"));
    }

    /**
     * Posts a new-device request. On success the server's numeric device ID is stored as
     * SerializedDeviceId, which register later checks to choose update over create. The response
     * is cast to CreateDeviceResponse, so the API call must yield that type.
     */
    public void createDevice(String deviceToken, RegistrationListener listener) {
        CreateDeviceRequest request = fillRequest(new CreateDeviceRequest(), deviceToken);
        ApiClient.getInstance().getApiService().registerDevice(request).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError err) {
                if (listener != null) {
                    listener.onFailure();
                }
                Logger.debug(DeviceRegistrar.TAG, "onFailure2: " + err.getErrorCode());
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                handleCreateResponse((CreateDeviceResponse) response);
            }

            public void handleCreateResponse(CreateDeviceResponse response) {
                DeviceRegistrar.this.registered = true;
                DeviceRegistrar.this.prefs.setInt(PrefKey.SerializedDeviceId, response.getDeviceId());
                DeviceRegistrar.this.prefs.setFlag(PrefKey.WasDeviceRegistered, true);
                // setInt commits synchronously, so loadServerDeviceId reads the newly stored ID.
                ApiClient.getInstance().loadServerDeviceId();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Exchanges a stored customer ID for a JWT. customerId must parse as a long, or
     * NumberFormatException is thrown before any request is sent.
     */
    public void fetchJwt(String customerId, String fcmToken, JwtListener listener) {
        CreateDeviceRequest request = fillRequest(new CreateDeviceRequest(), fcmToken);
        ApiClient.getInstance().getApiService().requestJwt(Long.parseLong(customerId), request).enqueue(new ApiCallback() {
            @Override
            public void deliverResponse(BaseResponse response) {
                handleJwtResponse((GetJwtResponse) response);
            }

            public void handleJwtResponse(GetJwtResponse response) {
                DeviceRegistrar.this.prefs.setInt(PrefKey.SerializedDeviceId, response.getDeviceId());
                DeviceRegistrar.this.prefs.setString(PrefKey.JwtToken, response.getJwt());
                DeviceRegistrar.this.prefs.setLong(PrefKey.UserId, Long.parseLong(customerId));
                DeviceRegistrar.this.prefs.setFlag(PrefKey.Activated, true);
                DeviceRegistrar.this.prefs.setFlag(PrefKey.WasDeviceRegistered, true);
                // CustomerID and IsActivated are removed on both success and failure, so register
                // will not take this path again. On success the customer is kept under UserId
                // instead.
                DeviceRegistrar.this.prefs.remove(PrefKey.CustomerID);
                DeviceRegistrar.this.prefs.remove(PrefKey.IsActivated);
                // Reloaded after the preference writes above, so later requests carry the new JWT
                // and device ID.
                ApiClient.getInstance().loadJwtHeader();
                ApiClient.getInstance().loadServerDeviceId();
                if (listener != null) {
                    listener.onLoggedIn();
                }
            }

            @Override
            public void deliverError(NetworkError err) {
                DeviceRegistrar.this.prefs.remove(PrefKey.CustomerID);
                DeviceRegistrar.this.prefs.remove(PrefKey.IsActivated);
                if (listener != null) {
                    listener.onLoginFailed();
                }
            }
        });
    }

    public boolean isRegistered() {
        return this.registered;
    }

    /**
     * Fills the request in place and returns the same object, so callers can build it inline.
     */
    public CreateDeviceRequest fillRequest(CreateDeviceRequest request, String fcmToken) {
        request.setAppVersion(this.app.getAppVersionName());
        request.setOsVersion(Build.VERSION.RELEASE);
        request.setModel(Build.MODEL);
        request.setDeviceId(Secure.getString(this.app.getContentResolver(), "android_id"));
        request.setDeviceToken(fcmToken);
        return request;
    }

    /**
     * Example: with CustomerID stored and IsActivated equal to 1, the call goes to fetchJwt. With
     * IsActivated 0 or missing and SerializedDeviceId at its default 0, it goes to createDevice
     * with a null listener, so no reset follows.
     */
    public void register(String fcmToken) {
        if (this.prefs.getString(PrefKey.CustomerID) == null || this.prefs.getString(PrefKey.IsActivated) == null || !this.prefs.getString(PrefKey.IsActivated).equals("1")) {
            saveDeviceToken(fcmToken);
            if (this.prefs.getInt(PrefKey.SerializedDeviceId) != 0) {
                updateDevice(fcmToken, this.prefs.getInt(PrefKey.SerializedDeviceId));
            } else {
                createDevice(fcmToken, null);
            }
        } else {
            fetchJwt(this.prefs.getString(PrefKey.CustomerID), fcmToken, null);
        }
    }

    public void requestFcmToken() {
        // Only success is handled; if token retrieval fails, no registration happens.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> registerDevice(token));
    }

    public void setResetListener(ResetListener listener) {
        this.resetListener = listener;
    }

    /**
     * Re-sends the device details for an existing server ID. Errors are ignored, and registered
     * stays unchanged in that case.
     */
    public void updateDevice(String deviceToken, int deviceId) {
        CreateDeviceRequest request = fillRequest(new CreateDeviceRequest(), deviceToken);
        ApiClient.getInstance().getApiService().updateDevice(deviceId, request).enqueue(new ApiCallback() {
            @Override
            public void deliverError(NetworkError err) {
            }

            @Override
            public void deliverResponse(BaseResponse response) {
                handleUpdateResponse((CreateDeviceResponse) response);
            }

            public void handleUpdateResponse(CreateDeviceResponse response) {
                DeviceRegistrar.this.registered = true;
            }
        });
    }
}
