/*
 * Plain callback interface for online-state changes and account detail changes.
 */
package app.models;

public interface StatusListener {
    void onOnlineChanged(boolean isOnline);
    void onAccountChanged(AccountDetails accountDetails);
}
