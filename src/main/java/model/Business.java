/*
 * Holds one business record that Gson fills from the JSON keys named in @SerializedName, and that
 * moves between Android components as a Parcelable. Besides its own getters, it answers the
 * overridden interface methods by returning its stored fields, so getPickupAddress gives the phone
 * number and getDistanceKm gives the average rank. Three fields have no @SerializedName key:
 * viewType, set by setVersionCode and read by getType; viewState; and flagged. refreshStatus
 * computes flagged from the two limit flags, reload acts on it, and isCancelable reports it.
 * Getters whose names end in Millis or Value multiply the stored time values by 1000.
 */
package model;

import app.model.BaseItem;
import app.models.BaseModel;
import app.models.SelectableItem;
import app.models.TripDetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Business extends BaseItem implements Parcelable, BaseModel, SelectableItem, TripDetails {
    @SerializedName("businessId")
    private long businessId;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("ownerName")
    private String ownerName;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("averageRank")
    private double averageRank;
    @SerializedName("reviewsNumber")
    private int reviewsNumber;
    /**
     * Held as the raw number from the JSON; getFormattedLastChecked multiplies it by 1000 before
     * building a Date, and treats zero or a negative value as "no date".
     */
    @SerializedName("lastChecked")
    private long lastChecked;
    @SerializedName("appProId")
    private int appProId;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("punctualityRank")
    private int punctualityRank;
    @SerializedName("professionalismRank")
    private int professionalismRank;
    @SerializedName("fairPriceRank")
    private int fairPriceRank;
    @SerializedName("description")
    private String description;
    @SerializedName("yearsInBusiness")
    private int yearsInBusiness;
    @SerializedName("registrationYear")
    private String registrationYear;
    @SerializedName("services")
    private List<String> services;
    @SerializedName("reviews")
    private Reviews reviews;
    @SerializedName("categoryId")
    private int categoryId;
    @SerializedName("newModelAndClosed")
    private boolean newModelAndClosed;
    @SerializedName("workingAreas")
    private List<String> workingAreas;
    @SerializedName("isOpen")
    private boolean isOpen;
    @SerializedName("reachedMaxConversions")
    private boolean reachedMaxConversions;
    @SerializedName("reachedMaxOriginal")
    private boolean reachedMaxOriginal;
    @SerializedName("displayRank")
    private boolean displayRank;
    /**
     * The Java name differs from the JSON key businessChosenMeetingTime. Keep the key if you
     * rename the field, or Gson stops filling it.
     */
    @SerializedName("businessChosenMeetingTime")
    private long chosenMeetingTime;
    /**
     * Zero means unset. getType then reports 4 instead of 0.
     */
    private int viewType;
    /**
     * Not written to the parcel. The Parcel constructor gets false from this initializer, so a
     * business rebuilt from a parcel loses any state set by refreshStatus or setFlagged.
     */
    private boolean flagged = false;
    private int viewState = 0;

    public Business() {
    }

    public long getBusinessIdValue() {
        return businessId;
    }

    public String getImageUrlValue() {
        return imageUrl;
    }

    public String getOwner() {
        return ownerName;
    }

    public String getBusinessTitle() {
        return businessName;
    }

    public double getAverageRank() {
        return averageRank;
    }

    public int getReviewCount() {
        return reviewsNumber;
    }

    public long getLastChecked() {
        return lastChecked;
    }

    public String getPhoneNumberValue() {
        return phoneNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPunctualityRank() {
        return punctualityRank;
    }

    public int getProfessionalismValue() {
        return professionalismRank;
    }

    public int getFairPrice() {
        return fairPriceRank;
    }

    public String getDescription() {
        return description;
    }

    public String getRegistrationYear() {
        return registrationYear;
    }

    /**
     * Returns the field itself, not a copy. Changes the caller makes to the list show in this
     * object and in any parcel written later.
     */
    public List getServices() {
        return services;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isNewModelAndClosed() {
        return newModelAndClosed;
    }

    public List getWorkingAreas() {
        return workingAreas;
    }

    public boolean isOpenStatus() {
        return isOpen;
    }

    public boolean isConversionLimitReached() {
        return reachedMaxConversions;
    }

    public boolean isDisplayRank() {
        return displayRank;
    }

    /**
     * Multiplies by 1000 in long arithmetic, for example 90 becomes 90,000. Zero, meaning the key
     * was absent, stays 0.
     */
    public long getMeetingTimeMillis() {
        return chosenMeetingTime * 1000;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServices(List services) {
        this.services = services;
    }

    public void setWorkingAreas(List workingAreas) {
        this.workingAreas = workingAreas;
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
    }

    public int getViewState() {
        return viewState;
    }

    public String getFormattedLastChecked() {
        // Builds a new formatter on each call with English symbols and the default time zone,
        // giving day/month/four-digit year. For lastChecked of 0 or less it returns an empty
        // string rather than a formatted epoch.
        return lastChecked > 0 ? new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(lastChecked * 1000)) : "";
    }

    @Override
    public int getType() {
        // A viewType of 0 maps to 4, so a business parsed from JSON reports 4 until setVersionCode
        // stores a non-zero value.
        return viewType != 0 ? viewType : 4;
    }

    @Override
    public void setVersionCode(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the phone number. Each override from here to getDurationMillis returns one stored
     * field unchanged, as the table in the overview shows.
     */
    @Override
    public String getPickupAddress() {
        return phoneNumber;
    }

    @Override
    public String getDropoffAddress() {
        return businessName;
    }

    @Override
    public String getVehicleId() {
        return imageUrl;
    }

    @Override
    public String getDriverName() {
        return ownerName;
    }

    @Override
    public int getPassengerCount() {
        return punctualityRank;
    }

    @Override
    public int getSeats() {
        return categoryId;
    }

    @Override
    public boolean isScheduled() {
        return displayRank;
    }

    @Override
    public boolean isActive() {
        return isOpen;
    }

    @Override
    public double getDistanceKm() {
        return averageRank;
    }

    @Override
    public long getDurationMillis() {
        return businessId;
    }

    @Override
    public void reload() {
        // Acts only when flagged is true, and then clears reachedMaxConversions, which also turns
        // isPaid false. Example: after setFlagged(true) with reachedMaxConversions true, reload
        // sets it to false; with flagged false, nothing changes.
        if (flagged) reachedMaxConversions = false;
    }

    @Override
    public void refreshStatus() {
        // flagged becomes true only for reachedMaxConversions false and reachedMaxOriginal true.
        // The pair (true, true) gives false. Run after a reload that cleared
        // reachedMaxConversions, it makes flagged equal reachedMaxOriginal.
        flagged = !reachedMaxConversions && reachedMaxOriginal;
    }

    @Override
    public boolean isCancelable() {
        return flagged;
    }

    @Override
    public int getStatus() {
        return reviewsNumber;
    }

    @Override
    public int getRating() {
        return fairPriceRank;
    }

    @Override
    public int getFareCents() {
        return professionalismRank;
    }

    @Override
    public boolean isPaid() {
        return reachedMaxConversions;
    }

    @Override
    public String toString() {
        // Some labels differ from field names: punctualityRank prints as timeArrivalRank,
        // yearsInBusiness as seniority, and chosenMeetingTime under its JSON key. flagged is not
        // printed.
        return "Business{" +
                "businessId=" + businessId +
                ", imageUrl='" + imageUrl + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", businessName='" + businessName + '\'' +
                ", averageRank=" + averageRank +
                ", reviewsNumber=" + reviewsNumber +
                ", lastChecked=" + lastChecked +
                ", appProId=" + appProId +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", timeArrivalRank=" + punctualityRank +
                ", professionalismRank=" + professionalismRank +
                ", fairPriceRank=" + fairPriceRank +
                ", description='" + description + '\'' +
                ", seniority=" + yearsInBusiness +
                ", registrationYear='" + registrationYear + '\'' +
                ", services=" + services +
                ", reviews=" + reviews +
                ", categoryId=" + categoryId +
                ", newModelAndClosed=" + newModelAndClosed +
                ", workingAreas=" + workingAreas +
                ", isOpen=" + isOpen +
                ", reachedMaxConversions=" + reachedMaxConversions +
                ", reachedMaxOriginal=" + reachedMaxOriginal +
                ", displayRank=" + displayRank +
                ", businessChosenMeetingTime=" + chosenMeetingTime +
                ", viewType=" + viewType +
                ", viewState=" + viewState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor must read the
        // same fields in the same order, and Job nests this object through writeParcelable, so any
        // added, removed or reordered field needs the matching change in the constructor. Each
        // boolean goes out as one byte, 1 or 0.
        dest.writeLong(this.businessId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.ownerName);
        dest.writeString(this.businessName);
        dest.writeDouble(this.averageRank);
        dest.writeInt(this.reviewsNumber);
        dest.writeLong(this.lastChecked);
        dest.writeInt(this.appProId);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.punctualityRank);
        dest.writeInt(this.professionalismRank);
        dest.writeInt(this.fairPriceRank);
        dest.writeString(this.description);
        dest.writeInt(this.yearsInBusiness);
        dest.writeString(this.registrationYear);
        dest.writeStringList(this.services);
        // Nested through its own Parcelable code. The constructor reads it back with the Reviews
        // class loader.
        dest.writeParcelable(this.reviews, flags);
        dest.writeInt(this.categoryId);
        dest.writeByte(this.newModelAndClosed ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.workingAreas);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reachedMaxConversions ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reachedMaxOriginal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayRank ? (byte) 1 : (byte) 0);
        dest.writeLong(this.chosenMeetingTime);
        dest.writeInt(this.viewType);
        dest.writeInt(this.viewState);
    }

    protected Business(Parcel in) {
        // Reads in exactly the order writeToParcel writes. A single mismatch shifts every later
        // read onto the wrong bytes.
        this.businessId = in.readLong();
        this.imageUrl = in.readString();
        this.ownerName = in.readString();
        this.businessName = in.readString();
        this.averageRank = in.readDouble();
        this.reviewsNumber = in.readInt();
        this.lastChecked = in.readLong();
        this.appProId = in.readInt();
        this.phoneNumber = in.readString();
        this.shareUrl = in.readString();
        this.punctualityRank = in.readInt();
        this.professionalismRank = in.readInt();
        this.fairPriceRank = in.readInt();
        this.description = in.readString();
        this.yearsInBusiness = in.readInt();
        this.registrationYear = in.readString();
        // createStringArrayList returns an ArrayList, or null when a null list was written, never
        // an empty list in place of null.
        this.services = in.createStringArrayList();
        this.reviews = in.readParcelable(Reviews.class.getClassLoader());
        this.categoryId = in.readInt();
        this.newModelAndClosed = in.readByte() != 0;
        this.workingAreas = in.createStringArrayList();
        this.isOpen = in.readByte() != 0;
        this.reachedMaxConversions = in.readByte() != 0;
        this.reachedMaxOriginal = in.readByte() != 0;
        this.displayRank = in.readByte() != 0;
        this.chosenMeetingTime = in.readLong();
        this.viewType = in.readInt();
        this.viewState = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Business from a
     * parcel. newArray supplies typed arrays for parcelled arrays.
     */
    public static final Creator<Business> CREATOR = new Creator<Business>() {
        @Override
        public Business createFromParcel(Parcel source) {
            return new Business(source);
        }

        @Override
        public Business[] newArray(int size) {
            return new Business[size];
        }
    };
}
