/*
 * Carries the result of creating a search: a message, a numeric id read from the "searchEngineId"
 * key, and a nested SearchEngine object. Gson fills it through the no-arg constructor.
 * writeToParcel and the Parcel constructor move the same three fields in the same order, so an
 * instance can be passed between Android components.
 */
package com.solvilio.user.data.httpNew.responses;

import model.SearchEngine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateSearchResponse 
    extends BaseResponse 
    implements Parcelable {

    public CreateSearchResponse() {}
    @SerializedName("message") private String message;
    /**
     * The JSON key differs from the field name: "searchEngineId" lands in searchId.
     */
    @SerializedName("searchEngineId") private long searchId;
    /**
     * There is no setter for this field, so only Gson or unparcelling sets it.
     */
    @SerializedName("searchEngine") private SearchEngine searchEngine;
    public String getMessage() {
        return message;
    }
    public SearchEngine getSearchEngine() {
        return searchEngine;
    }
    public long getSearchId() {
        return searchId;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }
    @Override
    public String toString() {
        return "CreateSearchResponse{" +
                "message='" + message + '\'' +
                ", searchId=" + searchId +
                ", searchEngine=" + searchEngine +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        // The payload holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * The order is message, searchId, searchEngine. The Parcel constructor must read in exactly
     * this order, or values shift into the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeLong(searchId);
        // writeParcelable stores the object's class name before its fields; a null searchEngine is
        // written as null.
        parcel.writeParcelable(searchEngine, i);
    }

    protected CreateSearchResponse(Parcel parcel) {
        message = parcel.readString();
        searchId = parcel.readLong();
        // The SearchEngine class loader lets the Parcel resolve the class name that
        // writeParcelable stored, and find its CREATOR.
        searchEngine = parcel.readParcelable(SearchEngine.class.getClassLoader());
    }

    public static final Creator<CreateSearchResponse> CREATOR = new Creator<CreateSearchResponse>() {
        @Override
        public CreateSearchResponse createFromParcel(Parcel parcel) {
            return new CreateSearchResponse(parcel);
        }

        @Override
        public CreateSearchResponse[] newArray(int i) {
            return new CreateSearchResponse[i];
        }
    };

}
