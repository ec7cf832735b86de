/*
 * Turns a Retrofit response for a BaseResponse subtype into a call to deliverResponse or
 * deliverError, and reports failures to ErrorReporter. onResponse branches on the HTTP status. A
 * 2xx goes through handleSuccess, which rebuilds the typed response from its data object. 555 and
 * 500 become NetworkError deliveries, while 401 and 455 run session or device side effects without
 * any delivery. onFailure delivers an error and then may re-enqueue a clone of the call;
 * shouldRetry keeps the jwt and POST searchEngines endpoints out. The retry counter and Gson live
 * on the instance, so a callback reused across calls shares one counter.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

import model.ErrorData;
import model.NetworkError;

import analytics.DeviceRegistrar;
import analytics.LocationStore;
import analytics.SearchFlow;
import analytics.UserProfile;

import error.report.ErrorReporter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.solvilio.user.data.httpNew.responses.BaseResponse;
import com.solvilio.user.utils.DialogHelper;

/**
 * Abstract network callback.
 * <p>
 * Handles backend statuses (success / 555 / 500 / 401 / 455 / 499).
 * Attempts to extract domain objects when possible.
 * Delivers either a response payload or a NetworkError.
 */
public abstract class ApiCallback<T extends BaseResponse> implements Callback<T> {
    /**
     * Log tag passed to Logger for the onFailure and onResponse traces.
     */
    private static final String TAG = "a";
    /**
     * Counts retried failures for this instance; onFailure increments it before comparing with 2,
     * so only the first eligible failure leads to a retry.
     */
    private int retryCount = 0;
    /**
     * Plain Gson used both to read error bodies and to rebuild typed responses from their data
     * object.
     */
    private Gson gson = new GsonBuilder().create();

    // region internal
    private ErrorData parseErrorData(Response apiResponse) {
        try {
            // Reads the raw error body as text; a missing body, non-JSON text or an absent
            // errorData member all end in the catch and return null.
            String inputStr = apiResponse.errorBody().string();
            JsonObject json = gson.fromJson(inputStr, JsonObject.class);
            // The errorData member is turned back into JSON text and parsed a second time into
            // ErrorData.
            ErrorData errorData = gson.fromJson(json.get("errorData").toString(), ErrorData.class);
            return errorData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // endregion

    // region Error Processing

    private void onApiError(ErrorData errorData) {
        // Every 555 reaches the subclass as a NetworkError built from the fixed values -1 and 555.
        NetworkError networkError = new NetworkError(null, -1, 555);
        deliverError(networkError);
    }

    private void onServerError(int code) {
        // The status code goes in as the second argument, with 500 as the third; onResponse only
        // calls this for 500.
        NetworkError networkError = new NetworkError(null, code, 500);
        deliverError(networkError);
    }

    /**
     * Delivers a 2xx result. A missing body, or a data object that Gson cannot map, becomes a
     * NetworkError; otherwise the subclass gets a response of the body's own runtime class.
     */
    private void handleSuccess(Response apiResponse, Call call) {
        if (apiResponse.body() != null) {
            // data is the generic JSON object carried by every BaseResponse; when it is null the
            // body is delivered unchanged.
            JsonObject data = ((BaseResponse) apiResponse.body()).getData();
            if (data != null)
                try {
                    // An exact BaseResponse has no extra fields to fill, so it is delivered as
                    // received.
                    if (((BaseResponse) apiResponse.body()).getClass().equals(BaseResponse.class)) {
                        deliverResponse((T) apiResponse.body());
                        return;
                    }
                    // For a subclass, Gson builds a new instance of the body's runtime class from
                    // the data object, so its fields come from data's members; e.g. a
                    // GetUserResponse body whose data holds user fields is returned as a fresh
                    // GetUserResponse built from them.
                    deliverResponse((T) gson.fromJson(data, ((BaseResponse) apiResponse.body()).getClass()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A mapping failure is reported as JsonSyntaxError with the call, response and
                    // exception before the error is delivered.
                    ErrorReporter.Companion.reportError(call, apiResponse, null, e, ErrorReporter.WebhookType.JsonSyntaxError);
                    // Uses the same -2 and -1 values as a transport failure in onFailure.
                    NetworkError networkError = new NetworkError(null, -2, -1);

                    deliverError(networkError);
                }
            else
                deliverResponse((T) apiResponse.body());

        } else {
            // a successful response has been delivered but without a body.
            NetworkError networkError = new NetworkError(null, -2, -1);
            deliverError(networkError);
        }
    }

    /**
     * Runs the auth side effects without delivering anything to the subclass: the 401 path clears
     * the search, location and session state and then shows the verification popup, while the 455
     * path only asks DeviceRegistrar for an FCM token.
     */
    private void handleUnauthorized(int statusCode, boolean isDeviceNotFound) {
        if (!isDeviceNotFound) {
            SearchFlow.getInstance().reset();
            LocationStore.getInstance().clear();
            UserProfile.getInstance().clearSession();
            DialogHelper.showVerificationRequiredPopup();
        } else {
            DeviceRegistrar.getInstance().requestFcmToken();
        }
    }

    /**
     * Receives the parsed body for status 499 and does nothing with it.
     */
    private void onErrorDataIgnored(ErrorData errorData) {
    }

    /**
     * Decides whether a failed call is eligible for automatic retry.
     * <p>
     * Excluded endpoints:
     * - jwt
     * - searchEngines POST
     *
     * @param call the relevant call instance
     * @return whether the call may be retried
     */
    private boolean shouldRetry(Call call) {
        // endpointParts: e.g. >users, {UserId}, jwt<  or   >config<
        try {
            String[] endpointParts = call.request().url().toString().split("/");

            if (endpointParts[endpointParts.length - 1].equalsIgnoreCase("jwt")) {
                return false;
            }

            // searchEngines is excluded only for POST; e.g. POST users/7/searchEngines returns
            // false, while GET searchEngines/42 ends in 42 and returns true.
            if (call.request().method().equals("POST") && endpointParts[endpointParts.length - 1].equalsIgnoreCase("searchEngines"))
                return false;
            return true;
        } catch (Exception e) {
            // Any exception while reading the request or URL makes the call non-retryable.
            return false;
        }
    }
    // endregion

    // region Callback implementation
    @Override
    public void onFailure(Call<T> apiCall, Throwable t) {
        // Transport failures, with no HTTP response, arrive here; the URL is logged and the
        // throwable reported as NetworkError.
        Logger.log(TAG, "onFailure: " + apiCall.request().url());
        ErrorReporter.Companion.reportError(apiCall, null, null, t, ErrorReporter.WebhookType.NetworkError);

        t.printStackTrace();

        NetworkError networkError = new NetworkError(null, -2, -1);
        // The error is delivered before any retry is enqueued, so the retried call's outcome
        // produces a second delivery to this same callback.
        deliverError(networkError);

        // The counter moves only when shouldRetry passes: starting at 0, the first failure makes
        // it 1 and re-enqueues, and a second makes it 2 and stops, so each instance retries at
        // most once.
        if (this.shouldRetry(apiCall))
            if (++retryCount < 2) {
                // A Retrofit Call runs only once, so a clone is enqueued, with this callback
                // receiving its outcome.
                apiCall.clone().enqueue(this);
            }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> apiResponse) {
        Logger.log(TAG, "onResponse: " + call.request().url());
        // isSuccessful covers the 2xx range; every other status falls through the code checks
        // below.
        if (apiResponse.isSuccessful()) {

            // successful response - parsing data
            handleSuccess(apiResponse, call);

        } else if (apiResponse.code() == 555) {
            // business logic error
            // error data is included in response body
            ErrorData errorData = parseErrorData(apiResponse);
            onApiError(errorData);
            ErrorReporter.Companion.reportError(call, apiResponse, null, null, ErrorReporter.WebhookType.ApiError);

        } else if (apiResponse.code() == 500) {
            // server error
            onServerError(500);
            ErrorReporter.Companion.reportError(call, apiResponse, null, null, ErrorReporter.WebhookType.ServerError);

        } else if (apiResponse.code() == 401) {
            // 401 and 455 are both reported as UnauthorizedError; the boolean picks session
            // clearing for 401 or the FCM token request for 455.
            handleUnauthorized(401, false);
            ErrorReporter.Companion.reportError(call, apiResponse, null, null, ErrorReporter.WebhookType.UnauthorizedError);

        } else if (apiResponse.code() == 455) {
            handleUnauthorized(455, true);
            ErrorReporter.Companion.reportError(call, apiResponse, null, null, ErrorReporter.WebhookType.UnauthorizedError);

        } else if (apiResponse.code() == 499) {
            // error data is ignored
            ErrorData errorData = parseErrorData(apiResponse);
            // For 499 the body is parsed and handed to the empty handler; nothing is reported or
            // delivered.
            onErrorDataIgnored(errorData);
        } else {
            // Any other non-2xx status, e.g. 404, is only reported; neither deliverError nor
            // deliverResponse runs.
            ErrorReporter.Companion.reportError(call, apiResponse, null, null, ErrorReporter.WebhookType.UndefinedHttpError);
        }
    }

    /**
     * Called with successfully deserialized backend response.
     */
    public abstract void deliverResponse(T baseResponse);

    /**
     * Called when an error occurred (network/API/server).
     */
    public abstract void deliverError(NetworkError error);
    // endregion
}
