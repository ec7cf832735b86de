/*
 * Observer for process-wide start and stop that mirrors them into ProApp's foreground and
 * background flags and, on stop, also sets SessionState's first-run flag.
 */
package com.solvilio.user.utils.listeners;

import analytics.SessionState;

import app.util.Logger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.solvilio.user.utils.ProApp;

public class AppLifecycleListener implements LifecycleObserver {

    private static final String logTag = "a";

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        Logger.log(logTag,"onBackground: ");
        // This call has no effect while ProApp's current activity is an excluded screen, unlike
        // the setInBackground call after it.
        ProApp.getInstance().setInForeground(false);
        ProApp.getInstance().setInBackground(true);
        SessionState.getInstance().setFirstRun(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
       Logger.log(logTag,"onForeground: ");
        ProApp.getInstance().setInForeground(true);
        ProApp.getInstance().setInBackground(false);
    }

}
