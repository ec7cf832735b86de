/*
 * Holds one page of business results: the businesses in the page, the counts that describe paging,
 * and a plural category name. Gson fills the fields from the annotated keys. The Parcelable half
 * writes and reads the five fields in a fixed order, so the page can be handed to another Android
 * component whole.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Business;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBusinessesResponse
    extends BaseResponse
    implements Parcelable {

    public GetBusinessesResponse() {}
    public List<Business> getBusinesses() {
        return businesses;
    }
    public int getBusinessesAmount() {
        return businessesAmount;
    }
    public int getBusinessesInPage() {
        return businessesInPage;
    }
    public int getTotalPages() {
        return totalPages;
    }
    public void setBusinesses(List<Business> businesses) {
        this.businesses = businesses;
    }
    public void setBusinessesAmount(int businessesAmount) {
        this.businessesAmount = businessesAmount;
    }
    public void setBusinessesInPage(int businessesInPage) {
        this.businessesInPage = businessesInPage;
    }
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
    /**
     * The key starts with an uppercase B, unlike the others; the JSON must use that exact case for
     * Gson to fill the field.
     */
    @SerializedName("BusinessesInPage") private int businessesInPage;
    @SerializedName("totalPages") private int totalPages;
    /**
     * Filled from the "totalBusinessesNum" key. It is a number separate from the size of the
     * businesses list, and nothing here keeps the two in step.
     */
    @SerializedName("totalBusinessesNum") private int businessesAmount;
    @SerializedName("businesses") private List<Business> businesses;
    /**
     * There is a getter but no setter, so only Gson or unparcelling sets this field.
     */
    @SerializedName("pluralCategoryName") private String pluralCategoryName;
    public String getPluralCategoryName() {
        return pluralCategoryName;
    }
    @Override
    public String toString() {
        return "GetBusinessesResponse{" +
                "businessesInPage=" + businessesInPage +
                ", totalPages=" + totalPages +
                ", businessesAmount=" + businessesAmount +
                ", businesses=" + businesses +
                ", pluralCategoryName='" + pluralCategoryName + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel format: three ints, the typed list, then the string. The
     * Parcel constructor reads them in the same sequence.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(businessesInPage);
        parcel.writeInt(totalPages);
        parcel.writeInt(businessesAmount);
        // writeTypedList writes the element count and then each Business through its own
        // writeToParcel, without class names. A null list is written as a count of -1.
        parcel.writeTypedList(businesses);
        parcel.writeString(pluralCategoryName);
    }

    protected GetBusinessesResponse(Parcel parcel) {
        businessesInPage = parcel.readInt();
        totalPages = parcel.readInt();
        businessesAmount = parcel.readInt();
        // Rebuilds an ArrayList through Business.CREATOR. A count of -1 from a null list gives
        // back null, not an empty list.
        businesses = parcel.createTypedArrayList(Business.CREATOR);
        pluralCategoryName = parcel.readString();
    }

    public static final Creator<GetBusinessesResponse> CREATOR = new Creator<GetBusinessesResponse>() {
        @Override
        public GetBusinessesResponse createFromParcel(Parcel parcel) {
            return new GetBusinessesResponse(parcel);
        }

        @Override
        public GetBusinessesResponse[] newArray(int i) {
            return new GetBusinessesResponse[i];
        }
    };

}
