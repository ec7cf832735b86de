/*
 * Combines two availability flags from JSON, isWeb and isOnline, with a category id, a plural
 * category name and a nested GetBusinessesResponse. The last three have no @SerializedName, so
 * Gson matches them by field name, and callers can also set them through setters. Only the two
 * flags and the nested response go through writeToParcel, and the Parcel constructor reads those
 * three back in the same order.
 */
package com.solvilio.user.data.httpNew.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetAvailabilityResponse
    extends BaseResponse
    implements Parcelable {

    public GetAvailabilityResponse() {
    }

    public int getCategoryId() {
        return categoryId;
    }
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
    /**
     * Without an annotation, Gson matches this field to the JSON key "categoryId".
     */
    private int categoryId;
    public GetBusinessesResponse getGetBusinessesResponse() {
        return getBusinessesResponse;
    }

    public void setGetBusinessesResponse(GetBusinessesResponse getBusinessesResponse) {
        this.getBusinessesResponse = getBusinessesResponse;
    }
    /**
     * Holds a full page object, with its own Parcelable support, rather than a plain list.
     */
    private GetBusinessesResponse getBusinessesResponse;

    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(boolean web) {
        isWeb = web;
    }

    @SerializedName("isWeb") private boolean isWeb;
    @SerializedName("isOnline") private boolean isOnline;

    public String getPluralCategoryName() {
        return pluralCategoryName;
    }

    public void setPluralCategoryName(String pluralCategoryName) {
        this.pluralCategoryName = pluralCategoryName;
    }

    /**
     * Without an annotation, Gson matches this field to the key "pluralCategoryName".
     */
    private String pluralCategoryName;

    @Override
    public String toString() {
        return "GetAvailabilityResponse{" +
            "isWeb=" + isWeb +
            ", isOnline=" + isOnline +
            ", getBusinessesResponse=" + getBusinessesResponse +
            '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is written as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte maps back to true.
        parcel.writeByte(isWeb ? (byte) 1 : (byte) 0);
        parcel.writeByte(isOnline ? (byte) 1 : (byte) 0);
        // Written with its class name, so the reader needs GetBusinessesResponse's class loader to
        // rebuild it.
        parcel.writeParcelable(getBusinessesResponse, i);
    }

    /**
     * Must read in writeToParcel's order: isWeb, isOnline, then the nested response.
     */
    protected GetAvailabilityResponse(Parcel parcel) {
        isWeb = parcel.readByte() != 0;
        isOnline = parcel.readByte() != 0;
        getBusinessesResponse = parcel.readParcelable(GetBusinessesResponse.class.getClassLoader());
    }

    public static final Creator<GetAvailabilityResponse> CREATOR = new Creator<GetAvailabilityResponse>() {
        @Override
        public GetAvailabilityResponse createFromParcel(Parcel parcel) {
            return new GetAvailabilityResponse(parcel);
        }

        @Override
        public GetAvailabilityResponse[] newArray(int i) {
            return new GetAvailabilityResponse[i];
        }
    };

}
