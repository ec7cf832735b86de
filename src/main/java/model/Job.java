/*
 * Holds one job record that Gson fills from JSON and that travels between components as a
 * Parcelable, with its Business, UserAddress, PaymentMethod and Review nested inside. The status
 * code drives isInProgress and getStatusLabelRes. isCreditPayment, getPriceInfo and getName
 * combine payType with whether a payment method is present. The ServiceInfo and BookingInfo
 * overrides return stored fields, several of them sharing one field, so getBookingId and
 * getIconRes both return warranty.
 */
package model;

import app.model.BaseItem;
import app.models.AddressInfo;
import app.models.BookingInfo;
import app.models.CardToken;
import app.models.ReviewInfo;
import app.models.ServiceInfo;
import app.models.TripDetails;

import domain.pro.PaymentType;

import resources.ResourceIdsSecondary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Job extends BaseItem implements Parcelable, ServiceInfo, BookingInfo {
    @SerializedName("jobId")
    private long jobId;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("proPhoneNumber")
    private String proPhoneNumber;
    @SerializedName("status")
    private int status;
    @SerializedName("userProblem")
    private String userProblem;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("categoryNameApp")
    private String categoryNameApp;
    @SerializedName("address")
    private UserAddress address;
    @SerializedName("isUrgent")
    private boolean urgent;
    @SerializedName("scheduledMeetingTime")
    private long scheduledMeetingTime;
    @SerializedName("token")
    private String token;
    @SerializedName("subStatus")
    private int subStatus;
    @SerializedName("subStatusText")
    private String subStatusText;
    @SerializedName("comments")
    private String comments;
    @SerializedName("installments")
    private int installments;
    @SerializedName("warranty")
    private int warranty;
    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;
    @SerializedName("business")
    private Business business;
    @SerializedName("payType")
    private int payType;
    @SerializedName("lastDigits")
    private String lastDigits;
    @SerializedName("proWorkTypes")
    private List<String> proWorkTypes;
    @SerializedName("price")
    private int price;
    @SerializedName("review")
    private Review review;
    @SerializedName("proCloseTime")
    private long proCloseTime;
    @SerializedName("isCreditDisabled")
    private boolean creditDisabled;
    private int viewType;

    public long getJobId() {
        return jobId;
    }

    /**
     * Multiplies the stored value by 1000, for example 3600 becomes 3,600,000. An absent key stays
     * 0.
     */
    public long getScheduledMeetingTimeMillis() {
        return scheduledMeetingTime * 1000;
    }

    public String getProPhoneNumber() {
        return proPhoneNumber;
    }

    public String getUserProblem() {
        return userProblem;
    }

    public String getCategoryAppName() {
        return categoryNameApp;
    }

    public UserAddress getAddressObject() {
        return address;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public String getSubStatusText() {
        return subStatusText;
    }

    public String getComments() {
        return comments;
    }

    public Business getBusinessObject() {
        return business;
    }

    public int getPayTypeValue() {
        return payType;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public int getPrice() {
        return price;
    }

    public boolean isCreditDisabled() {
        return creditDisabled;
    }

    public String getBusinessName() {
        return businessName;
    }

    public PaymentMethod getPaymentMethodObject() {
        return paymentMethod;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isInProgress() {
        // Only the codes 2, 3, 6 and 9 count; any other value, including 0 when the key is absent,
        // gives false.
        return status == 2 || status == 3 || status == 6 || status == 9;
    }

    public boolean isCreditPayment() {
        // Uses the same test as the payType 2 branch of getPriceInfo, but ignores whether a
        // payment method is present.
        return this.payType == 2;
    }

    public int getStatusLabelRes() {
        // Returns -1 when the job is not in progress. Because isInProgress admits only 2, 3, 6 and
        // 9, the default branch serves 9 alone. For example, status 6 gives jobStatusLabel6 and
        // status 5 gives -1. A code added to isInProgress without its own case here would get the
        // label for 9.
        int textRes = -1;
        if (isInProgress()) {
            switch (status) {
                case 2:
                    textRes = ResourceIdsSecondary.jobStatusLabel2;
                    break;
                case 3:
                    textRes = ResourceIdsSecondary.jobStatusLabel3;
                    break;
                case 6:
                    textRes = ResourceIdsSecondary.jobStatusLabel6;
                    break;
                default:
                    textRes = ResourceIdsSecondary.jobStatusLabel9;
                    break;
            }
        }
        return textRes;
    }

    public long getProCloseTimeValue() {
        return proCloseTime * 1000;
    }

    @Override
    public int getBookingId() {
        return warranty;
    }

    @Override
    public int getIconRes() {
        return warranty;
    }

    @Override
    public int getDisplayOrder() {
        return installments;
    }

    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public AddressInfo getAddress() {
        return address;
    }

    @Override
    public CardToken getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public PaymentType getPriceInfo() {
        // payType 1 gives Cash. payType 2 gives Credit when a payment method exists, otherwise
        // FutureCredit. Any other value gives Undefined.
        if (payType == 1) {
            return PaymentType.Cash;
        } else if (payType == 2) {
            return paymentMethod != null ? PaymentType.Credit : PaymentType.FutureCredit;
        }
        return PaymentType.Undefined;
    }

    @Override
    public List getStops() {
        return proWorkTypes;
    }

    @Override
    public String getName() {
        // Appends four asterisks to the payment method's value, for example "1234" becomes
        // "1234****". With no payment method it returns "****" alone.
        return paymentMethod != null ? String.format(Locale.ENGLISH, "%s****", paymentMethod.getValue()) : "****";
    }

    @Override
    public int getDurationMinutes() {
        return price;
    }

    @Override
    public ReviewInfo getPricing() {
        return review;
    }

    @Override
    public long getCreatedAt() {
        // Gives the same result as getProCloseTimeValue.
        return proCloseTime * 1000;
    }

    @Override
    public int getStatusCode() {
        return payType;
    }

    /**
     * Both getTripCount and getMaxCapacity return categoryId.
     */
    @Override
    public int getTripCount() {
        return categoryId;
    }

    @Override
    public String getNote() {
        return categoryNameApp;
    }

    @Override
    public TripDetails getTrip() {
        // Returns the nested Business as TripDetails, whose overrides then answer from the
        // business's own fields.
        return business;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getMaxCapacity() {
        return categoryId;
    }

    @Override
    public int getServiceType() {
        return price;
    }

    @Override
    public ArrayList getOptions() {
        // The cast needs proWorkTypes to be an ArrayList or null. Both the Parcel constructor
        // (createStringArrayList) and Gson's default handling of List fields produce an ArrayList.
        return (ArrayList) proWorkTypes;
    }

    @Override
    public String toString() {
        return "Job{" +
                "jobId=" + jobId +
                ", businessName='" + businessName + '\'' +
                ", proPhoneNumber='" + proPhoneNumber + '\'' +
                ", status=" + status +
                ", userProblem='" + userProblem + '\'' +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", categoryNameApp='" + categoryNameApp + '\'' +
                ", address=" + address +
                ", urgent=" + urgent +
                ", scheduledMeetingTime=" + scheduledMeetingTime +
                ", token='" + token + '\'' +
                ", subStatus=" + subStatus +
                ", subStatusText='" + subStatusText + '\'' +
                ", userComment='" + comments + '\'' +
                ", installments=" + installments +
                ", warranty=" + warranty +
                ", paymentMethod=" + paymentMethod +
                ", business=" + business +
                ", payType=" + payType +
                ", lastDigits='" + lastDigits + '\'' +
                ", proWorkTypes=" + proWorkTypes +
                ", price=" + price +
                ", review=" + review +
                ", proCloseTime=" + proCloseTime +
                ", isCreditDisabled=" + creditDisabled +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format, and the Parcel constructor reads it back field for
        // field. business is nested through Business.writeToParcel, so changing that class's
        // format also changes what this parcel holds.
        dest.writeLong(this.jobId);
        dest.writeString(this.businessName);
        dest.writeString(this.proPhoneNumber);
        dest.writeInt(this.status);
        dest.writeString(this.userProblem);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryNameApp);
        dest.writeParcelable(this.address, flags);
        dest.writeByte(this.urgent ? (byte) 1 : (byte) 0);
        dest.writeLong(this.scheduledMeetingTime);
        dest.writeString(this.token);
        dest.writeInt(this.subStatus);
        dest.writeString(this.subStatusText);
        dest.writeString(this.comments);
        dest.writeInt(this.installments);
        dest.writeInt(this.warranty);
        dest.writeParcelable(this.paymentMethod, flags);
        dest.writeParcelable(this.business, flags);
        dest.writeInt(this.payType);
        dest.writeString(this.lastDigits);
        dest.writeStringList(this.proWorkTypes);
        dest.writeInt(this.price);
        dest.writeParcelable(this.review, flags);
        dest.writeLong(this.proCloseTime);
        dest.writeByte(this.creditDisabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.viewType);
    }


    protected Job(Parcel in) {
        // Reads in exactly writeToParcel's order. Each nested object is rebuilt with its own class
        // loader.
        this.jobId = in.readLong();
        this.businessName = in.readString();
        this.proPhoneNumber = in.readString();
        this.status = in.readInt();
        this.userProblem = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.categoryNameApp = in.readString();
        this.address = in.readParcelable(UserAddress.class.getClassLoader());
        this.urgent = in.readByte() != 0;
        this.scheduledMeetingTime = in.readLong();
        this.token = in.readString();
        this.subStatus = in.readInt();
        this.subStatusText = in.readString();
        this.comments = in.readString();
        this.installments = in.readInt();
        this.warranty = in.readInt();
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.business = in.readParcelable(Business.class.getClassLoader());
        this.payType = in.readInt();
        this.lastDigits = in.readString();
        this.proWorkTypes = in.createStringArrayList();
        this.price = in.readInt();
        this.review = in.readParcelable(Review.class.getClassLoader());
        this.proCloseTime = in.readLong();
        this.creditDisabled = in.readByte() != 0;
        this.viewType = in.readInt();
    }

    public static final Creator<Job> CREATOR = new Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel source) {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };
}
