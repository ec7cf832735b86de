/*
 * Parcelable account model exposing its details and a list of linked-vehicle details.
 */
package app.models;

import java.util.List;

public interface Account extends BaseModel {
    AccountDetails getAccountDetails();
    List<? extends AccountDetails> getLinkedVehicles();
}
