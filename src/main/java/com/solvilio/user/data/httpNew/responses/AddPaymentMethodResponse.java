/*
 * Holds the one token string that Gson reads from the "token" key, and lets it move between
 * Android components as a Parcelable. Gson fills the field through the no-arg constructor. The
 * Parcel constructor and CREATOR rebuild an instance from what writeToParcel wrote.
 */
package com.solvilio.user.data.httpNew.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddPaymentMethodResponse 
    extends BaseResponse 
    implements Parcelable {

    public AddPaymentMethodResponse() {}
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
    @SerializedName("token")
    private String token;
    @Override
    public String toString() {
        return "AddPaymentMethodResponse{" +
                "token='" + token + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    /**
     * Only the token is written, so the data and errorData fields inherited from BaseResponse are
     * not part of the parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(token);
    }

    /**
     * Reads back the single string that writeToParcel wrote.
     */
    protected AddPaymentMethodResponse(Parcel parcel) {
        token = parcel.readString();
    }

    /**
     * Android finds this static field by its name when unparcelling; newArray backs typed arrays
     * of this class.
     */
    public static final Creator<AddPaymentMethodResponse> CREATOR = new Creator<AddPaymentMethodResponse>() {
        @Override
        public AddPaymentMethodResponse createFromParcel(Parcel parcel) {
            return new AddPaymentMethodResponse(parcel);
        }

        @Override
        public AddPaymentMethodResponse[] newArray(int i) {
            return new AddPaymentMethodResponse[i];
        }
    };

}
