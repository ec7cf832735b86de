/*
 * Routes lifecycle events to AppLifecycleListener by direct calls: ON_START calls onForeground,
 * ON_STOP calls onBackground, and every other event is ignored.
 */
package com.solvilio.user.utils.listeners;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested events.
 */
public class AppLifecycleListener_LifecycleAdapter implements GeneratedAdapter {

    final AppLifecycleListener listener;

    AppLifecycleListener_LifecycleAdapter(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The listener has no any-event handler, so the any-event pass returns at once.
        if(onAny){
            return;
        }
        if(event == Lifecycle.Event.ON_START) {
            // With a MethodCallsLogger present, the call proceeds only if approveCall allows it
            // for this name and call type 1; without one, it always proceeds.
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                listener.onForeground();
            }
            return;
        }
        if(event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                listener.onBackground();
            }
            return;
        }
    }
}
