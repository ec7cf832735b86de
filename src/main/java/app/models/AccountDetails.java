/*
 * Parcelable account details: a name, a numeric level and a verified flag.
 */
package app.models;

public interface AccountDetails extends BaseModel {
    String getAccountName();
    int getAccountLevel();
    boolean isVerified();
}
