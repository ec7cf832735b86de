/*
 * Holds the card details sent when adding a payment method. Gson writes each field under its
 * @SerializedName key, and the class is also a Parcelable so it can be passed between Android
 * components. Callers create it with the no-argument constructor and fill it through the setters.
 * customerId has no setter in this class, so it stays 0 unless Gson or a Parcel fills it. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order,
 * because Parcel data carries no field names.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class AddPaymentMethodRequest implements Parcelable {

    @SerializedName("expMonth")
    private String expMonth;

    @SerializedName("holderName")
    private String holderName;

    @SerializedName("expYear")
    private String expYear;

    @SerializedName("transId")
    private String transId;

    /**
     * Being a primitive int, customerId is never null; Gson writes 0 when it was never assigned.
     */
    @SerializedName("customerId")
    private int customerId;

    @SerializedName("cardBrandId")
    private int cardBrandId;

    @SerializedName("holderId")
    private String holderId;

    @SerializedName("email")
    private String email;

    @SerializedName("lastDigits")
    private String lastDigits;

    public void setEmail(String s) {
        this.email = s;
    }

    public void setLastDigits(String s) {
        this.lastDigits = s;
    }

    public void setExpMonth(String s) {
        this.expMonth = s;
    }

    public void setHolderName(String s) {
        this.holderName = s;
    }

    public void setExpYear(String s) {
        this.expYear = s;
    }

    public void setTransId(String s) {
        this.transId = s;
    }

    public int getCardBrandId() {
        return cardBrandId;
    }

    public void setCardBrandId(int cardBrandId) {
        this.cardBrandId = cardBrandId;
    }

    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }

    @Override
    public String toString() {
        // The brand is labelled "cardBrand" here, while the JSON key is "cardBrandId", so logs and
        // wire payloads use different names for the same value.
        return
                "AddPaymentMethodRequest{" +
                        "expMonth = '" + expMonth + '\'' +
                        ",holderName = '" + holderName + '\'' +
                        ",expYear = '" + expYear + '\'' +
                        ",transId = '" + transId + '\'' +
                        ",customerId = '" + customerId + '\'' +
                        ",cardBrand = '" + cardBrandId + '\'' +
                        ",holderId = '" + holderId + '\'' +
                        ",email = '" + email + '\'' +
                        ",lastDigits = '" + lastDigits + '\'' +
                        "}";
    }

    public AddPaymentMethodRequest() {
        super();
    }

    /**
     * Reads four strings, two ints, then three strings, exactly mirroring writeToParcel. Changing
     * the order on only one side shifts values into the wrong fields without raising any error.
     */
    protected AddPaymentMethodRequest(Parcel parcel) {
        this.expMonth = parcel.readString();
        this.holderName = parcel.readString();
        this.expYear = parcel.readString();
        this.transId = parcel.readString();
        this.customerId = parcel.readInt();
        this.cardBrandId = parcel.readInt();
        this.holderId = parcel.readString();
        this.email = parcel.readString();
        this.lastDigits = parcel.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expMonth);
        dest.writeString(this.holderName);
        dest.writeString(this.expYear);
        dest.writeString(this.transId);
        dest.writeInt(this.customerId);
        dest.writeInt(this.cardBrandId);
        dest.writeString(this.holderId);
        dest.writeString(this.email);
        dest.writeString(this.lastDigits);
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the protected Parcel constructor, and newArray allocates a typed array of the
     * requested size.
     */
    public static final Creator<AddPaymentMethodRequest> CREATOR = new Creator<AddPaymentMethodRequest>() {
        @Override
        public AddPaymentMethodRequest createFromParcel(Parcel in) {
            return new AddPaymentMethodRequest(in);
        }

        @Override
        public AddPaymentMethodRequest[] newArray(int size) {
            return new AddPaymentMethodRequest[size];
        }
    };
}
