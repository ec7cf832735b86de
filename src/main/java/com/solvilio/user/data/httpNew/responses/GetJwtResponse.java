/*
 * Holds a JWT string and a device id, read from the "jwt" and "deviceId" keys, and moves them
 * across Android components as a Parcelable. The no-arg constructor serves Gson, and the Parcel
 * constructor rebuilds an instance from the string and int that writeToParcel wrote.
 */
package com.solvilio.user.data.httpNew.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetJwtResponse
    extends BaseResponse
    implements Parcelable {

    public GetJwtResponse() {
    }
    public String getJwt() {
        return jwt;
    }
    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
    @SerializedName("jwt") private String jwt;
    /**
     * A primitive int, so a missing key leaves it 0.
     */
    @SerializedName("deviceId") private int deviceId;

    @Override
    public String toString() {
        return "GetJwtResponse{" +
                "jwt='" + jwt + '\'' +
                ", deviceId=" + deviceId +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the string, then the int; the Parcel constructor reads jwt and then deviceId in
     * this same order.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(jwt);
        parcel.writeInt(deviceId);
    }

    protected GetJwtResponse(Parcel parcel) {
        jwt = parcel.readString();
        deviceId = parcel.readInt();
    }

    /**
     * Android finds this static field by its name to recreate an instance from a Parcel.
     */
    public static final Creator<GetJwtResponse> CREATOR = new Creator<GetJwtResponse>() {
        @Override
        public GetJwtResponse createFromParcel(Parcel parcel) {
            return new GetJwtResponse(parcel);
        }

        @Override
        public GetJwtResponse[] newArray(int i) {
            return new GetJwtResponse[i];
        }
    };

}
