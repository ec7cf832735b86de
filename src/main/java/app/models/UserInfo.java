/*
 * Parcelable user model with email, first and last names, numeric ID and phone.
 */
package app.models;

public interface UserInfo extends BaseModel {
    String getEmail();
    String getLastName();
    long getUserId();
    String getFirstName();
    String getPhone();

}
