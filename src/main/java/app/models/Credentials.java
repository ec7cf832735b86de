/*
 * Parcelable base model carrying a single API key string.
 */
package app.models;

public interface Credentials extends BaseModel {
    String getApiKey();
}
