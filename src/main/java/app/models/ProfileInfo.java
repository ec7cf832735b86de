/*
 * Parcelable base model exposing only a display name string.
 */
package app.models;

public interface ProfileInfo extends BaseModel {
    String getDisplayName();
}
