/*
 * Listener marker type called with a selected Option.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface OptionListener extends ListenerMarker {
    void onOptionSelected(Option option);
}
