/*
 * Listener marker type with separate callbacks for a session starting, ending and being refreshed.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface SessionListener extends ListenerMarker {
    void onSessionStarted(Session session);
    void onSessionEnded(Session session);
    void onSessionRefreshed(Session session);
}
