package com.solvilio.user.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Starts the app in its host, Robolectric, from a plain main (see README). */
public final class AppHost {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHostSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
