/*
 * Gson target that adds an integer "deviceId" to the base fields; there is a getter but no setter,
 * so only deserialization fills it.
 */
package com.solvilio.user.data.httpNew.responses;

import com.google.gson.annotations.SerializedName;

public class CreateDeviceResponse extends BaseResponse {

    public CreateDeviceResponse() {
    }
    public int getDeviceId() {
        return deviceId;
    }
    /**
     * A primitive, so it stays 0 when the key is absent.
     */
    @SerializedName("deviceId") private int deviceId;
    @Override
    public String toString() {
        return "CreateDeviceResponse{" +
                "SerializedDeviceId=" + deviceId +
                '}';
    }
}
