package app.models;

import java.util.List;

public interface Account extends BaseModel {
    AccountDetails getAccountDetails();
    /**
     * Raw List; element type is unchecked, so callers must cast each entry.
     */
    List getLinkedVehicles();
}
