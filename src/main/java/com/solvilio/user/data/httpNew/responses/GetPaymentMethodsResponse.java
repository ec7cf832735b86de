/*
 * Holds the payment methods read from the "paymentMethods" key, and builds a display list that
 * places them between two extra entries. Only the raw list is parcelled. The display list is built
 * anew on each call and never stored.
 */
package com.solvilio.user.data.httpNew.responses;

import model.PaymentMethod;

import app.model.DisplayItem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPaymentMethodsResponse
    extends BaseResponse
    implements Parcelable {

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
    /**
     * Builds a new list on each call: a PaymentMethod flagged as cash first, then every method
     * from the server in order, then one flagged as add-credit. For example, two saved methods
     * give four items: cash, method 1, method 2, add-credit. An empty list still gives the two
     * extra entries, while a null list makes addAll throw.
     */
    public ArrayList<DisplayItem> getListPaymentMethods() {
        ArrayList<DisplayItem> items = new ArrayList<>();
        PaymentMethod paymentMethodCash = new PaymentMethod();
        paymentMethodCash.setCash(true);
        PaymentMethod paymentMethodAddCredit = new PaymentMethod();
        paymentMethodAddCredit.setAddCredit(true);
        items.add(paymentMethodCash);
        // These adds compile only because PaymentMethod is a DisplayItem.
        items.addAll(paymentMethods);
        items.add(paymentMethodAddCredit);
        return items;
    }
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
    public GetPaymentMethodsResponse() {}
    @SerializedName("paymentMethods") private List<PaymentMethod> paymentMethods;
    @Override
    public String toString() {
        return "GetPaymentMethodsResponse{" +
                "paymentMethods = '" + paymentMethods + '\'' +
                '}';
    }
    // Parcelling part
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // A typed list is written without class names, so the reader needs PaymentMethod.CREATOR;
        // a null list is written as a count of -1.
        parcel.writeTypedList(paymentMethods);
    }

    protected GetPaymentMethodsResponse(Parcel parcel) {
        // Rebuilds an ArrayList through PaymentMethod.CREATOR; a count of -1 gives back null.
        paymentMethods = parcel.createTypedArrayList(PaymentMethod.CREATOR);
    }

    public static final Creator<GetPaymentMethodsResponse> CREATOR = new Creator<GetPaymentMethodsResponse>() {
        @Override
        public GetPaymentMethodsResponse createFromParcel(Parcel parcel) {
            return new GetPaymentMethodsResponse(parcel);
        }

        @Override
        public GetPaymentMethodsResponse[] newArray(int i) {
            return new GetPaymentMethodsResponse[i];
        }
    };

}
