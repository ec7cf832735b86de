/*
 * Listener marker type with one callback receiving loaded account details.
 */
package app.models;

import com.solvilio.user.utils.listeners.ListenerMarker;

public interface AccountListener extends ListenerMarker {
    void onAccountDetailsLoaded(AccountDetails accountDetails);
}
