/*
 * JSON body holding one phoneNumber string, passed to the constructor and written by Gson
 * unchanged.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberRequest {

    @SerializedName("phoneNumber")
    private String phoneNumber;

    public PhoneNumberRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
