/*
 * Parcelable session model with an ID, session and refresh tokens, active and expired state, and
 * retry counters, plus setters for auto-renew and priority.
 */
package app.models;

import android.os.Parcelable;

public interface Session extends BaseModel, Parcelable {
    String getSessionId();
    String getSessionToken();
    String getRefreshToken();
    boolean isActive();
    boolean isExpired();
    int getRetryCount();
    int getMaxRetries();
    void setAutoRenew(boolean autoRenew);
    void setPriority(int priority);

}
