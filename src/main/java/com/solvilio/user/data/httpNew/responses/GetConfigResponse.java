/*
 * Wraps one Config object read from the "config" key and lets it cross Android components as a
 * Parcelable. The no-arg constructor serves Gson, and the Parcel constructor serves CREATOR.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetConfigResponse
    extends BaseResponse
    implements Parcelable {

    public Config getConfig() {
        return config;
    }
    public void setConfig(Config config) {
        this.config = config;
    }
    public GetConfigResponse() {}
    @SerializedName("config") private Config config;
    @Override
    public String toString() {
        return "GetConfigResponse{" +
                ",config = '" + config + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Only config is written, with its class name, so the Parcel constructor can rebuild it.
        parcel.writeParcelable(config, i);
    }

    protected GetConfigResponse(Parcel parcel) {
        // Config's class loader lets the Parcel locate the CREATOR named in the stream.
        config = parcel.readParcelable(Config.class.getClassLoader());
    }

    public static final Creator<GetConfigResponse> CREATOR = new Creator<GetConfigResponse>() {
        @Override
        public GetConfigResponse createFromParcel(Parcel parcel) {
            return new GetConfigResponse(parcel);
        }

        @Override
        public GetConfigResponse[] newArray(int i) {
            return new GetConfigResponse[i];
        }
    };

}
