/*
 * Wraps one SearchEngine read from the "searchEngine" key, the same key CreateSearchResponse
 * reads, but stored here in a field named search. It moves between Android components as a
 * Parcelable with that single field.
 */
package com.solvilio.user.data.httpNew.responses;

import model.SearchEngine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetSearchResponse
    extends BaseResponse
    implements Parcelable {

    public SearchEngine getSearch() {
        return search;
    }
    public void setSearch(SearchEngine search) {
        this.search = search;
    }
    public GetSearchResponse() {}
    @SerializedName("searchEngine") private SearchEngine search;
    @Override
    public String toString() {
        return "GetSearchResponse{" +
                "search = '" + search + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The SearchEngine is written with its class name; a null value is written as null.
        parcel.writeParcelable(search, i);
    }

    protected GetSearchResponse(Parcel parcel) {
        // SearchEngine's class loader lets the Parcel find the CREATOR named in the stream; a null
        // written above reads back as null.
        search = parcel.readParcelable(SearchEngine.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name when it recreates the object from a Parcel.
     */
    public static final Creator<GetSearchResponse> CREATOR = new Creator<GetSearchResponse>() {
        @Override
        public GetSearchResponse createFromParcel(Parcel parcel) {
            return new GetSearchResponse(parcel);
        }

        @Override
        public GetSearchResponse[] newArray(int i) {
            return new GetSearchResponse[i];
        }
    };

}
