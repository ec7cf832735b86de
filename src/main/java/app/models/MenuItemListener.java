/*
 * Listener marker type called with a selected MenuItem2 entry.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface MenuItemListener extends ListenerMarker {
    void onMenuItemSelected(MenuItem2 menuItem);
}
