/*
 * JSON body for cancelling a search, holding one integer cancelReason fixed at construction; Gson
 * writes it under cancelReason and toString repeats it.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class CancelSearchRequest {

    @SerializedName("cancelReason")
    private int cancelReason;

    @Override
    public String toString() {
        return
                "CancelSearchRequest{" +
                        "cancelReason = '" + cancelReason + '\'' +
                        "}";
    }

    public CancelSearchRequest(int cancelReason) {
        this.cancelReason = cancelReason;
    }
}
