/*
 * Callback that gets either a loaded CancelReason or a failure signal with no details.
 */
package com.solvilio.user.utils.listeners;

import ui.format.CancelReason;

public interface DataListener {
    void onDataLoaded(CancelReason data);
    void onDataError();
}
