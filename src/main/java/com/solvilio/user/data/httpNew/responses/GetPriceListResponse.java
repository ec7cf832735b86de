/*
 * Holds the work types read from the "workTypes" key and passes them between Android components as
 * a Parcelable typed list. Gson fills the list through the no-arg constructor, and CREATOR
 * rebuilds it from a Parcel.
 */
package com.solvilio.user.data.httpNew.responses;

import model.WorkType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPriceListResponse
    extends BaseResponse
    implements Parcelable {

    public List<WorkType> getWorkTypes() {
        return workTypes;
    }
    public void setWorkTypes(List<WorkType> workTypes) {
        this.workTypes = workTypes;
    }
    public GetPriceListResponse() {}
    /**
     * The list Gson returns stays as it is: no copy is made and no default is set, so the field is
     * null when the key is absent.
     */
    @SerializedName("workTypes") private List<WorkType> workTypes;
    @Override
    public String toString() {
        return "GetPriceListResponse{" +
                "workTypes = '" + workTypes + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the count and then each WorkType's own fields, without class
        // names; null is written as a count of -1.
        parcel.writeTypedList(workTypes);
    }

    protected GetPriceListResponse(Parcel parcel) {
        // createTypedArrayList reads that count and builds each element with WorkType.CREATOR,
        // returning null for -1.
        workTypes = parcel.createTypedArrayList(WorkType.CREATOR);
    }

    public static final Creator<GetPriceListResponse> CREATOR = new Creator<GetPriceListResponse>() {
        @Override
        public GetPriceListResponse createFromParcel(Parcel parcel) {
            return new GetPriceListResponse(parcel);
        }

        @Override
        public GetPriceListResponse[] newArray(int i) {
            return new GetPriceListResponse[i];
        }
    };

}
