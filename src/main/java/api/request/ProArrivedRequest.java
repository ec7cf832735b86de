/*
 * JSON body with one proArrived flag, fixed at construction for Gson.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class ProArrivedRequest {

    @SerializedName("proArrived")
    private boolean proArrived;

    public ProArrivedRequest(boolean proArrived) {
        this.proArrived = proArrived;
    }
}
