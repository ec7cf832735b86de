// Stand-in for Google Play services tasks (play-services-tasks); Google Play services are not on this host.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/** A completed task: listeners run on the main looper, as the real ones do by default. */
public class Task<TResult> {
    final TResult result;
    final Exception exception;

    Task(TResult result, Exception exception) { this.result = result; this.exception = exception; }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
        return this;
    }
}
