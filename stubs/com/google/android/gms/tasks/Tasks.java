// Stand-in for Google Play services tasks (play-services-tasks); Google Play services are not on this host.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) { return new Task<>(result, null); }

    public static <TResult> Task<TResult> forException(Exception e) { return new Task<>(null, e); }

    /** The task is already complete: its result, or its failure wrapped as the real await throws it. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        if (task.exception != null) throw new ExecutionException(task.exception);
        return task.result;
    }
}
