package app.network;

import A5.K_2;
import A5.d_2;
import A5.f_2;

import app.util.Logger;

import app.model.CustomServerError;
import app.slack.SlackNotifier;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;

/**
 * Abstract typed network callback.
 * <p>
 * Failures and error responses are passed to onError.
 */
public abstract class TypedApiCallback implements f_2 {
    private static final String TAG = "b";
    private int retryCount = 0;
    private Class<?> dataType;
    private Gson gson = new GsonBuilder().create();

    /**
     * The runtime class's generic superclass must be a ParameterizedType whose first argument is a
     * Class. Otherwise the casts throw ClassCastException during construction.
     */
    public TypedApiCallback() {
        // type argument of the subclass's generic superclass
        Class<?> parent = getClass();
        ParameterizedType pt = (ParameterizedType) parent.getGenericSuperclass();
        dataType = (Class<?>) pt.getActualTypeArguments()[0];
    }

    // region internal

    private void onRawResponse(d_2 call, K_2 apiResponse) {
        // no-op
    }

    private void onRawFailure(d_2 call, Throwable t) {
        // no-op
    }
    // endregion

    // region f_2 implementation


    /**
     * Decides whether a failed call is eligible for automatic retry.
     * <p>
     * Excluded endpoints:
     * - getCountProByCallIdBeta.asp
     *
     * @param call the relevant call instance
     * @return whether the call may be retried
     */
    private boolean isRetryable(d_2 call) {
        // endpointParts: the url path split by "/", the last part is the api method name
        String[] endpointParts = call.a().l().toString().split("/");

        // The match is case-insensitive and applies only to the last path segment.
        if (endpointParts[endpointParts.length - 1].equalsIgnoreCase("getCountProByCallIdBeta.asp")) {
            Logger.log(TAG, "isValidCallForRetry: no.");
            return false;
        }

        Logger.log(TAG, "isValidCallForRetry: yes");
        return true;
    }

    @Override
    public void a(d_2 call, Throwable t) {
        onRawFailure(call, t);
        t.printStackTrace();
        // onError fires with "-2" before any retry, so a retried call reports an error first.
        onError(call, t, "-2", "Error");
        // At most one retry happens, because retryCount is shared with the clone.
        if (this.isRetryable(call))
            if (++retryCount < 2)
                call.clone().Y(this);
    }

    @Override
    public void b(d_2 call, K_2 apiResponse) {
        if (apiResponse.a() != null) {
            // a response with a body ends in a NullPointerException
            android.support.v4.media.session.b_2.a(apiResponse.a());
            throw null;
        } else {
            // 500 responses are also sent to SlackNotifier before onError runs.
            if (apiResponse.g().g() == 500) {
                onRawResponse(call, apiResponse);
                new SlackNotifier(new CustomServerError(call, apiResponse)).send();
            }
            // errorCode and the Throwable message both hold the status code as text.
            onError(call, new Throwable(apiResponse.b() + ""), String.valueOf(apiResponse.b()), apiResponse.g().n());
            Logger.log("***** ERROR *****", "EMPTY DATA " + apiResponse.toString());
        }
    }

    public abstract void onError(d_2 call, Throwable t, String errorCode, String errorMessage);
    // endregion
}
