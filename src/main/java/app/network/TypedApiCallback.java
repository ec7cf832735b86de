package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
public abstract class TypedApiCallback<T> implements Callback<T> {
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

    private void onRawResponse(Call call, Response apiResponse) {
        // no-op
    }

    private void onRawFailure(Call call, Throwable t) {
        // no-op
    }
    // endregion

    // region Callback implementation


    /**
     * Decides whether a failed call is eligible for automatic retry.
     * <p>
     * Excluded endpoints:
     * - getCountProByCallIdBeta.asp
     *
     * @param call the relevant call instance
     * @return whether the call may be retried
     */
    private boolean isRetryable(Call call) {
        // endpointParts: the url path split by "/", the last part is the api method name
        String[] endpointParts = call.request().url().toString().split("/");

        // The match is case-insensitive and applies only to the last path segment.
        if (endpointParts[endpointParts.length - 1].equalsIgnoreCase("getCountProByCallIdBeta.asp")) {
            Logger.log(TAG, "isValidCallForRetry: no.");
            return false;
        }

        Logger.log(TAG, "isValidCallForRetry: yes");
        return true;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onRawFailure(call, t);
        t.printStackTrace();
        // onError fires with "-2" before any retry, so a retried call reports an error first.
        onError(call, t, "-2", "Error");
        // At most one retry happens, because retryCount is shared with the clone.
        if (this.isRetryable(call))
            if (++retryCount < 2)
                call.clone().enqueue(this);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> apiResponse) {
        if (apiResponse.body() != null) {
            // the body is handed on as the subclass's type argument
            onSuccess(call, (T) gson.fromJson(gson.toJson(apiResponse.body()), dataType));
        } else {
            // 500 responses are also sent to SlackNotifier before onError runs.
            if (apiResponse.raw().code() == 500) {
                onRawResponse(call, apiResponse);
                new SlackNotifier(new CustomServerError(call, apiResponse)).send();
            }
            // errorCode and the Throwable message both hold the status code as text.
            onError(call, new Throwable(apiResponse.code() + ""), String.valueOf(apiResponse.code()), apiResponse.raw().message());
            Logger.log("***** ERROR *****", "EMPTY DATA " + apiResponse.toString());
        }
    }

    public void onSuccess(Call call, T data) {
    }

    public abstract void onError(Call call, Throwable t, String errorCode, String errorMessage);
    // endregion
}
