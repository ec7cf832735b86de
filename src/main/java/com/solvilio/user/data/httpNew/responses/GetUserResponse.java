/*
 * Maps a user account response from JSON through Gson field names and makes it Parcelable so it
 * can be handed between Android components. The no-arg constructor serves Gson, while CREATOR and
 * the protected Parcel constructor rebuild an instance from a parcel. writeToParcel and that
 * constructor must read and write the same fields in the same order, because a parcel carries no
 * field names.
 */
package com.solvilio.user.data.httpNew.responses;

import model.Job;
import model.SearchEngine;
import model.UserAddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserResponse extends BaseResponse implements Parcelable {

    /**
     * Android finds this static CREATOR field by name when unparcelling, and createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<GetUserResponse> CREATOR = new Creator<GetUserResponse>() {
        @Override
        public GetUserResponse createFromParcel(Parcel source) {
            return new GetUserResponse(source);
        }

        @Override
        public GetUserResponse[] newArray(int size) {
            return new GetUserResponse[size];
        }
    };

    @SerializedName("addresses")
    private List<UserAddress> addresses;

    @SerializedName("defaultAddress")
    private UserAddress defaultAddress;

    @SerializedName("futureJobsNum")
    private int futureJobsNum;

    @SerializedName("activeSearch")
    private SearchEngine activeSearch;

    /**
     * The JSON key "activePaymentJob" differs from the field name, so renaming the field does not
     * change the wire format.
     */
    @SerializedName("activePaymentJob")
    private Job activePayment;

    @SerializedName("nextJob")
    private Job nextJob;

    @SerializedName("activated")
    private boolean activated;

    @SerializedName("searchBlocked")
    private boolean searchBlocked;

    @SerializedName("profileBlocked")
    private boolean profileBlocked;

    @SerializedName("testProfile")
    private boolean testProfile;

    public Job getActivePayment() {
        return activePayment;
    }

    public SearchEngine getActiveSearch() {
        return activeSearch;
    }

    public List<UserAddress> getAddresses() {
        return addresses;
    }

    public UserAddress getDefaultAddress() {
        return defaultAddress;
    }

    public int getFutureJobsNum() {
        return futureJobsNum;
    }

    public Job getNextJob() {
        return nextJob;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isProfileBlocked() {
        return profileBlocked;
    }

    public boolean isSearchBlocked() {
        return searchBlocked;
    }

    public boolean isTestProfile() {
        return testProfile;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setActivePayment(Job activePayment) {
        this.activePayment = activePayment;
    }

    public void setActiveSearch(SearchEngine activeSearch) {
        this.activeSearch = activeSearch;
    }

    public void setAddresses(List<UserAddress> addresses) {
        this.addresses = addresses;
    }

    public void setFutureJobsNum(int futureJobsNum) {
        this.futureJobsNum = futureJobsNum;
    }

    public void setNextJob(Job nextJob) {
        this.nextJob = nextJob;
    }

    public void setProfileBlocked(boolean profileBlocked) {
        this.profileBlocked = profileBlocked;
    }

    public void setSearchBlocked(boolean searchBlocked) {
        this.searchBlocked = searchBlocked;
    }

    public void setTestProfile(boolean testProfile) {
        this.testProfile = testProfile;
    }

    @Override
    public String toString() {
        return "GetUserResponse{" +
                "addresses=" + addresses +
                ", defaultAddress=" + defaultAddress +
                ", futureJobsNum=" + futureJobsNum +
                ", activeSearch=" + activeSearch +
                ", activePayment=" + activePayment +
                ", nextJob=" + nextJob +
                ", activated=" + activated +
                ", searchBlocked=" + searchBlocked +
                ", profileBlocked=" + profileBlocked +
                ", testProfile=" + testProfile +
                '}';
    }

    /**
     * Gson uses a no-arg constructor, when one exists, to create the object before it sets the
     * annotated fields.
     */
    public GetUserResponse() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order sets the parcel layout: the typed list, the default address, the job count,
        // the search, the two jobs, then four flags. A field added here must be read at the same
        // position in the Parcel constructor.
        dest.writeTypedList(this.addresses);
        dest.writeParcelable(this.defaultAddress, flags);
        dest.writeInt(this.futureJobsNum);
        dest.writeParcelable(this.activeSearch, flags);
        dest.writeParcelable(this.activePayment, flags);
        dest.writeParcelable(this.nextJob, flags);
        // Each boolean takes one byte, 1 for true and 0 for false, and the constructor turns it
        // back with != 0.
        dest.writeByte(this.activated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.searchBlocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.profileBlocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.testProfile ? (byte) 1 : (byte) 0);
    }

    protected GetUserResponse(Parcel in) {
        // This pairs with writeTypedList and builds the list through UserAddress.CREATOR, so a
        // list written as null reads back as null.
        this.addresses = in.createTypedArrayList(UserAddress.CREATOR);
        // The class loader is passed so readParcelable can resolve the nested type's CREATOR.
        this.defaultAddress = in.readParcelable(UserAddress.class.getClassLoader());
        this.futureJobsNum = in.readInt();
        this.activeSearch = in.readParcelable(SearchEngine.class.getClassLoader());
        this.activePayment = in.readParcelable(Job.class.getClassLoader());
        this.nextJob = in.readParcelable(Job.class.getClassLoader());
        this.activated = in.readByte() != 0;
        this.searchBlocked = in.readByte() != 0;
        this.profileBlocked = in.readByte() != 0;
        this.testProfile = in.readByte() != 0;
    }
}
