/*
 * Listener marker type notified with the new ProfileInfo when a profile changes.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface ProfileListener extends ListenerMarker {
    void onProfileChanged(ProfileInfo profileInfo);
}
