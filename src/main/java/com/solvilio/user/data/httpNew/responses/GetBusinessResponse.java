/*
 * Wraps one Business read from the "business" key, both for Gson deserialization and for passing
 * between Android components as a Parcelable.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Business;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetBusinessResponse
    extends BaseResponse
    implements Parcelable {

    public GetBusinessResponse() {
    }
    public Business getBusiness() {
        return business;
    }
    public void setBusiness(Business business) {
        this.business = business;
    }
    @SerializedName("business") private Business business;
    @Override
    public String toString() {
        return "GetBusinessResponse{" +
            "business = '" + business + '\'' +
            '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    /**
     * The Business is written with its class name so the Parcel constructor can rebuild it. A null
     * business is written as null and read back as null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(business, i);
    }

    protected GetBusinessResponse(Parcel parcel) {
        // Business's class loader lets the Parcel find the Business CREATOR named in the stream.
        business = parcel.readParcelable(Business.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name when it recreates the object from a Parcel.
     */
    public static final Creator<GetBusinessResponse> CREATOR = new Creator<GetBusinessResponse>() {
        @Override
        public GetBusinessResponse createFromParcel(Parcel parcel) {
            return new GetBusinessResponse(parcel);
        }

        @Override
        public GetBusinessResponse[] newArray(int i) {
            return new GetBusinessResponse[i];
        }
    };

}
