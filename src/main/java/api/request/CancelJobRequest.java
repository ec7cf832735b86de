/*
 * JSON body carrying one integer cancelReason, fixed at construction; Gson writes it under the
 * cancelReason key and toString echoes it.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class CancelJobRequest {

    @SerializedName("cancelReason")
    private int cancelReason;

    @Override
    public String toString() {
        return
                "CancelJobRequest{" +
                        "cancelReason = '" + cancelReason + '\'' +
                        "}";
    }

    public CancelJobRequest(int cancelReason) {
        this.cancelReason = cancelReason;
    }
}
