/*
 * Listener marker type receiving duration changes as a long millisecond count.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface DurationListener extends ListenerMarker {
    void onDurationChanged(long millis);
}
