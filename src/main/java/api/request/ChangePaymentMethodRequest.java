/*
 * Wraps the id of the payment method to switch to, for Gson serialization and for passing between
 * components as a Parcelable. The id is a boxed Long, so it may be null, and Gson omits null
 * fields by default.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePaymentMethodRequest implements Parcelable {

    @SerializedName("paymentMethodId")
    private Long paymentMethodId;

    public ChangePaymentMethodRequest(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public String toString() {
        return
                "ChangePaymentMethodRequest{" +
                        "paymentMethodId='" + paymentMethodId + '\'' +
                        '}';
    }

    protected ChangePaymentMethodRequest(Parcel in) {
        // readValue and writeValue store a type tag together with the value, so a null id survives
        // the round trip as null. A primitive readLong/writeLong pair would not allow that.
        paymentMethodId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paymentMethodId);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android locates CREATOR by name; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ChangePaymentMethodRequest> CREATOR = new Creator<ChangePaymentMethodRequest>() {
        @Override
        public ChangePaymentMethodRequest createFromParcel(Parcel in) {
            return new ChangePaymentMethodRequest(in);
        }

        @Override
        public ChangePaymentMethodRequest[] newArray(int size) {
            return new ChangePaymentMethodRequest[size];
        }
    };
}
