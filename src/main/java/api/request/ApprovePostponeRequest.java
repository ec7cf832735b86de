/*
 * JSON body with a single approvePostpone flag, set once through the constructor and serialized by
 * Gson.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class ApprovePostponeRequest {

    @SerializedName("approvePostpone")
    private boolean approvePostpone;

    public ApprovePostponeRequest(boolean approvePostpone) {
        this.approvePostpone = approvePostpone;
    }
}
